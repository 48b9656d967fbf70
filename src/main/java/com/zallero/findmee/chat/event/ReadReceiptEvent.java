package com.zallero.findmee.chat.event;

/**
 * Posted when peers have read this user's messages: the ids of those peers.
 */
public class ReadReceiptEvent {

    private final String[] peers;

    public ReadReceiptEvent(String[] peers) {
        this.peers = peers;
    }
}
