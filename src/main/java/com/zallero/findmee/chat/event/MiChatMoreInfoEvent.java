package com.zallero.findmee.chat.event;

/**
 * Posted by the chat partner's card when the follow or blacklist state of that partner changed.
 */
public class MiChatMoreInfoEvent {
    private String userid;
    private Boolean follow;
    private Boolean black;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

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
