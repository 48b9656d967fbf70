package com.tencent.ilivesdk.view;

/** Stand-in for iLive's AVVideoView, one video slot of AVRootView: its member id, empty while unbound. */
public class AVVideoView {

    private final String identifier = "";

    public String getIdentifier() {
        return identifier;
    }
}
