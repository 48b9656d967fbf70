package com.zallero.findmee.chat.entity;

import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * A text message to send; type names where it comes from ("2": a greeting), which the
 * message itself does not carry.
 */
public class TextMessage extends ChatMessage {

    public TextMessage(String text) {
        this(text, "");
    }

    public TextMessage(String text, String type) {
        super(new TIMMessage());
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }
}
