package com.zallero.findmee.home.event;

/**
 * Posted when a page of a pager becomes visible; position is its page.
 */
public class isVisibleToUserEvent {
    private final int position;

    public isVisibleToUserEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
