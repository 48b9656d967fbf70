package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK's TIMMessage: a list of elements, its sender and the conversation it is in. */
public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    String sender = "";
    /** When the message was stored, in a strictly increasing order. */
    long time;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Deletes the message from its conversation's local store. */
    public boolean remove() {
        synchronized (TIMManager.getInstance()) {
            return conversation != null && conversation.messages.remove(this);
        }
    }

    TIMMessage copy(TIMConversation into) {
        TIMMessage m = new TIMMessage();
        m.elements.addAll(elements);
        m.sender = sender;
        m.time = time;
        m.conversation = into;
        return m;
    }
}
