/*
 * Wraps one IM conversation, looked up once at construction, and sends ChatMessage objects through
 * it, turning the SDK callback into the app's ReqCallback.
 */
package com.zallero.findmee.chat.service;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.zallero.findmee.chat.entity.ChatMessage;

/**
 * Sends messages in one IM conversation.
 */
public class ChatService {

    private final TIMConversation conversation;

    public ChatService(String peer, TIMConversationType type) {
        conversation = TIMManager.getInstance().getConversation(type, peer);
    }

    public void sendMessage(final ChatMessage message, final ReqCallback<ChatMessage> callback) {
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // The SDK's error code and description are passed on unchanged.
                callback.onFail(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // Reports the caller's own ChatMessage wrapper, not the SDK's message, so the
                // caller gets back the instance it sent.
                callback.onSuccess(message);
            }
        });
    }
}
