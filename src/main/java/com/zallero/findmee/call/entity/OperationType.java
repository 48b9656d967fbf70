package com.zallero.findmee.call.entity;

/**
 * What a control of the audio call panels asks for.
 */
public enum OperationType {
    LoudSpeaker, QuickReply, Muted, Hangup, Reject, SendGift, Accept
}
