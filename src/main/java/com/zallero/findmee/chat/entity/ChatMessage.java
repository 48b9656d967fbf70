package com.zallero.findmee.chat.entity;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * Base of the app's IM message entities; remove deletes a message from the local IM store (call
 * signalling and heartbeats are not kept in the conversation). An entity wraps its IM message:
 * who sent it, its text (desc) and the line a list shows for it (summary).
 */
public class ChatMessage {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    public String getSender() {
        return message.getSender();
    }

    public String getDesc() {
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            return new String(((TIMCustomElem) elem).getData());
        }
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
    }

    public String getSummary() {
        TIMElem elem = message.getElement(0);
        return elem instanceof TIMCustomElem ? ((TIMCustomElem) elem).getDesc() : getDesc();
    }

    public static void remove(TIMMessage message) {
        if (message != null) {
            message.remove();
        }
    }
}
