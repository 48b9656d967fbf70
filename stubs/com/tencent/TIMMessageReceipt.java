package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMMessageReceipt: the peer of this conversation has read its messages. */
public class TIMMessageReceipt {

    private final TIMConversation conversation;

    TIMMessageReceipt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
