/*
 * Maps the ext bytes of the message's first element to a fixed bracketed label for summaries; an
 * ext outside the table falls back to the element's description.
 */
package com.zallero.findmee.chat.entity;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * A received custom message; its summary tells the kind by the message's ext.
 */
public class CustomMessage extends ChatMessage {

    public static final String SUMMARY_SYSTEM_MSG = "[系统消息]";
    public static final String SUMMARY_AUDIO = "[语音通话]";
    public static final String SUMMARY_VIDEO = "[视频通话]";
    public static final String SUMMARY_GIFT = "[礼物]";
    public static final String SUMMARY_CUPID = "[缘分]";

    public CustomMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        // Element 0 must be a TIMCustomElem, otherwise the cast throws.
        String ext = new String(((TIMCustomElem) message.getElement(0)).getExt());
        switch (ext) {
            case "system":
                return SUMMARY_SYSTEM_MSG;
            // "1" and "4" (the speed voice ext) both show as an audio call.
            case "1":
            case "4":
                return SUMMARY_AUDIO;
            case "2":
            case "3":
                return SUMMARY_VIDEO;
            case "gift":
                return SUMMARY_GIFT;
            case "say_hi":
                return SUMMARY_CUPID;
            default:
                return getDesc();
        }
    }
}
