package com.dorrovel.meimi.home.event;

/**
 * The unread counts changed; RefreshPersonalFragment asks the profile page to reload.
 */
public class RefreshUnReadEvent {

    public static class RefreshPersonalFragment {
    }
}
