package com.zallero.findmee.home.event;

/**
 * A user was followed ("Y") or unfollowed ("N"); lists showing that user refresh its button.
 */
public class RefreshUserFollowEvent {
    private final String userid;
    private final String isFollow;

    public RefreshUserFollowEvent(String userid, String isFollow) {
        this.userid = userid;
        this.isFollow = isFollow;
    }

    public String getUserid() {
        return userid;
    }

    public String getIsFollow() {
        return isFollow;
    }
}
