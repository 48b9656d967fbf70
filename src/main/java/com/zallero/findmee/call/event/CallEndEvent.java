package com.zallero.findmee.call.event;

/**
 * Asks the open call screen to end the call (end = true), e.g. when the call permissions are refused.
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
