package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's TIMManager (v2-style API in package com.tencent). There is no IM server: the
 * conversations of every user live in this process, keyed by their owner. A message sent to a peer is stored in both
 * sides' conversations; messages and read receipts meant for the signed-in user reach the registered listeners on the
 * main thread, as the real SDK's do. {@link #deliver} is the way in for a message from a peer (an incoming call is
 * one).
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile TIMMessageReceiptListener receiptListener;
    private volatile boolean readReceipt;
    private volatile String loginUser = "";
    private long clock;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** A message from {@code peer} to the signed-in user: stored on both sides, then handed to the listeners. */
    public static void deliver(String peer, TIMMessage msg) {
        INSTANCE.transfer(peer, signedIn(), TIMConversationType.C2C, Collections.singletonList(msg));
    }

    /** Messages from {@code peer} that reach the signed-in user together, in one batch to the listeners. */
    public static void deliver(String peer, List<TIMMessage> batch) {
        INSTANCE.transfer(peer, signedIn(), TIMConversationType.C2C, batch);
    }

    /** A fresh process (for tests): no conversations, listeners or signed-in user. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.conversations.clear();
        }
        INSTANCE.messageListeners.clear();
        INSTANCE.receiptListener = null;
        INSTANCE.readReceipt = false;
        INSTANCE.loginUser = "";
    }

    private static String signedIn() {
        if (INSTANCE.loginUser.isEmpty()) {
            throw new IllegalStateException("no IM user is signed in (TIMManager.login)");
        }
        return INSTANCE.loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty()) {
            post(() -> cb.onError(6017, "invalid identifier"));
            return;
        }
        loginUser = identifier;
        post(cb::onSuccess);
    }

    public void enableReadReceipt() {
        readReceipt = true;
    }

    public void setMessageReceiptListener(TIMMessageReceiptListener listener) {
        receiptListener = listener;
    }

    /** Nothing is pushed offline in one process: the listener is accepted and never called. */
    public void setOfflinePushListener(TIMOfflinePushListener listener) {
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, type, peer);
    }

    /** The signed-in user's conversations that hold messages, the one with the newest message first. */
    public synchronized List<TIMConversation> getConversionList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conv : conversations.values()) {
            if (conv.owner.equals(loginUser) && !conv.messages.isEmpty()) {
                list.add(conv);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        return list;
    }

    synchronized TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        String key = owner + "/" + type + "/" + peer;
        TIMConversation conv = conversations.get(key);
        if (conv == null) {
            conv = new TIMConversation(owner, type, peer);
            conversations.put(key, conv);
        }
        return conv;
    }

    void send(TIMConversation from, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        if (loginUser.isEmpty() || !loginUser.equals(from.owner)) {
            post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        transfer(from.owner, from.peer, from.getType(), Collections.singletonList(msg));
        post(() -> cb.onSuccess(msg));
    }

    /** Stores each message in the sender's conversation and a copy in the receiver's; the receiver, if signed in, is
     *  told of the copies in one batch. */
    private void transfer(String sender, String receiver, TIMConversationType type, List<TIMMessage> msgs) {
        List<TIMMessage> list = new ArrayList<>();
        synchronized (this) {
            for (TIMMessage msg : msgs) {
                msg.sender = sender;
                msg.time = ++clock;
                msg.conversation = conversation(sender, type, receiver);
                msg.conversation.messages.add(msg);
                TIMMessage copy = msg.copy(conversation(receiver, type, sender));
                copy.conversation.messages.add(copy);
                list.add(copy);
            }
        }
        if (receiver.equals(loginUser)) {
            post(() -> {
                for (TIMMessageListener l : messageListeners) {
                    if (l.onNewMessages(list)) {
                        break;
                    }
                }
            });
        }
    }

    /** The owner of conv has read the peer's messages: with receipts on, a signed-in peer gets a receipt. */
    void read(TIMConversation conv, TIMCallBack cb) {
        TIMMessageReceiptListener l = receiptListener;
        if (readReceipt && l != null && conv.peer.equals(loginUser)) {
            TIMMessageReceipt receipt = new TIMMessageReceipt(conversation(loginUser, conv.getType(), conv.owner));
            post(() -> l.onRecvReceipt(new ArrayList<>(Collections.singletonList(receipt))));
        }
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
