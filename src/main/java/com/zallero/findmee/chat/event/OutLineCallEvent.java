package com.zallero.findmee.chat.event;

/**
 * A user in a call went offline.
 */
public class OutLineCallEvent {

    public String userId;

    public OutLineCallEvent(String userId) {
        this.userId = userId;
    }
}
