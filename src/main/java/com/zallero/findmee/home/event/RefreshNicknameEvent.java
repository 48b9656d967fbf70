package com.zallero.findmee.home.event;

/**
 * A user's shown name changed (a new remark name).
 */
public class RefreshNicknameEvent {
    private final String nickname;

    public RefreshNicknameEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
