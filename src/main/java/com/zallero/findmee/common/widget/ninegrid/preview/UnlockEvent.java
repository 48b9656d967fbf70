package com.zallero.findmee.common.widget.ninegrid.preview;

/**
 * A locked trend (trends true) or photo was unlocked; id is the trend's or photo's id.
 */
public class UnlockEvent {
    private final boolean trends;
    private final String id;

    public UnlockEvent(boolean trends, String id) {
        this.trends = trends;
        this.id = id;
    }

    public boolean isTrends() {
        return trends;
    }

    public String getId() {
        return id;
    }
}
