package com.zallero.findmee.chat.event;

/**
 * Told by HeadsetReceiver when a headset is plugged in (1) or out (0).
 */
public interface HeadsetCallback {

    void setMode(int mode);
}
