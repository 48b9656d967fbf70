package com.zallero.findmee.chat.bean;

/**
 * Element of one of MiChatApplication's static call lists; the list is kept, its entries carry
 * nothing yet.
 */
public class CallUserListBean {
}
