package com.zallero.findmee.chat.event;

/**
 * Element of MiChatApplication's fate-call list; the list is kept, its entries carry nothing yet.
 */
public class FateCallBoyEvent {
}
