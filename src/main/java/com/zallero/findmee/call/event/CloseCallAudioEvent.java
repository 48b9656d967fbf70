package com.zallero.findmee.call.event;

/**
 * Posted when a matching call screen closes, so the floating call view closes with it.
 */
public class CloseCallAudioEvent {

    private final boolean close;

    public CloseCallAudioEvent(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
