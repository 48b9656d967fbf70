package com.zallero.findmee.app;

/**
 * EventBus message of the start sequence: "event_init" asks MiChatApplication for its deferred
 * set-up, "event_init_success" reports that it ran.
 */
public class InitEvent {

    private final String event;

    public InitEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
