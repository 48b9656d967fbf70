package com.zallero.findmee.chat.entity;

import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * A plain text chat message.
 */
public class TextMessage extends ChatMessage {

    public TextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message = new TIMMessage();
        message.addElement(elem);
    }
}
