package com.zallero.findmee.call.event;

/**
 * Posted when a call screen must end its call at once (the microphone or camera was refused).
 */
public class CallEndEvent {

    private final boolean end;

    public CallEndEvent(boolean end) {
        this.end = end;
    }

    public boolean isEnd() {
        return end;
    }
}
