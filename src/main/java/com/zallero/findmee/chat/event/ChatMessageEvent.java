package com.zallero.findmee.chat.event;

import com.zallero.findmee.chat.entity.ChatMessage;

/**
 * A chat message arrived for the open screen.
 */
public class ChatMessageEvent {

    private final ChatMessage chatMessage;

    public ChatMessageEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
