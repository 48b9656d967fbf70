package com.zallero.findmee.app.event;

/**
 * Network state posted on EventBus: openNet when a network appears or is lost, connect when a
 * network reports internet access.
 */
public class NetWorkEvent {

    private boolean openNet;
    private boolean connect;

    public void setOpenNet(boolean openNet) {
        this.openNet = openNet;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
