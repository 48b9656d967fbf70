package com.quatetia;

/**
 * Posted when the follow state of a user changes on the profile screen: the new state ("Y" / "N"),
 * the user and the list position the profile was opened from.
 */
public class EventBusBean {
    private String follow;
    private String userId;
    private int position;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
