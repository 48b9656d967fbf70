package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK's TIMConversation: one owner's conversation with a peer, kept in this process. */
public class TIMConversation {

    final String owner;
    final String peer;
    private final TIMConversationType type;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Up to count messages before lastMsg (from the newest when null), newest first, as the SDK's getMessage. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> list = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                list.add(messages.get(i));
            }
        }
        TIMManager.post(() -> callback.onSuccess(list));
    }

    /** When the newest message came, for ordering the conversation list. */
    long lastTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).time;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    /** Reports the peer's messages as read (the SDK reads up to msg; here the whole conversation). */
    public void setReadMessage(TIMMessage msg, TIMCallBack callback) {
        TIMManager.getInstance().read(this, callback);
    }
}
