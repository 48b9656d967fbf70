package com.zallero.findmee.call.event;

/**
 * The peer's call heartbeat arrived (ok) or was missed.
 */
public class CallHeartEvent {

    private final boolean ok;

    public CallHeartEvent(boolean ok) {
        this.ok = ok;
    }

    public boolean isOK() {
        return ok;
    }
}
