package com.zallero.findmee.chat.event;

/**
 * Posted by the chat partner's card when the follow or blacklist state changed.
 */
public class MiChatMoreInfoEvent {
    private Boolean follow;
    private Boolean black;

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    /** null when this event is not about following. */
    public Boolean getFollow() {
        return follow;
    }

    /** null when this event is not about the blacklist. */
    public Boolean getBlack() {
        return black;
    }
}
