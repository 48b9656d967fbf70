package com.zallero.findmee.personal.event;

/**
 * Trend events: a trend was posted, or the follow state of a poster changed.
 */
public class TrendEvent {

    public static class addTrendEvent {
    }

    public static class followEvent {
        private final String userId;
        private final boolean follow;

        public followEvent(String userId, boolean follow) {
            this.userId = userId;
            this.follow = follow;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isFollow() {
            return follow;
        }
    }
}
