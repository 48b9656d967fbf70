package com.zallero.findmee.chat.entity;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * An IM message as the app shows it: its sender, its text (or a custom message's description)
 * and a one-line summary. remove deletes a message from the local IM store (call signalling and
 * heartbeats are not kept in the conversation).
 */
public class ChatMessage {

    protected final TIMMessage message;

    public ChatMessage(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public String getSender() {
        return message.getSender();
    }

    public String getDesc() {
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            return ((TIMCustomElem) elem).getDesc();
        }
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
    }

    public String getSummary() {
        return getDesc();
    }

    public static void remove(TIMMessage message) {
        if (message != null) {
            message.remove();
        }
    }
}
