package com.zallero.findmee.chat.model;

/**
 * Element of MiChatApplication's missed-call list; the list is kept, its entries carry nothing yet.
 */
public class MissCallRecordBean {
}
