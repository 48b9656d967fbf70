package com.zallero.findmee.chat.entity;

import com.tencent.TIMMessage;

/**
 * Base of the app's IM message entities; remove deletes a message from the local IM store (call
 * signalling and heartbeats are not kept in the conversation).
 */
public class ChatMessage {

    public static void remove(TIMMessage message) {
        if (message != null) {
            message.remove();
        }
    }
}
