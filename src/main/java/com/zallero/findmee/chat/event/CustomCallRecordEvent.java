package com.zallero.findmee.chat.event;

/**
 * Asks the chat to write a call record for the peer: the call's userAction code and its text.
 */
public class CustomCallRecordEvent {

    public final int userAction;
    public final String desc;
    public final String userId;

    public CustomCallRecordEvent(int userAction, String desc, String userId) {
        this.userAction = userAction;
        this.desc = desc;
        this.userId = userId;
    }
}
