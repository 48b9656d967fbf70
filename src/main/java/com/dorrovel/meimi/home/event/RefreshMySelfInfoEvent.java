package com.dorrovel.meimi.home.event;

/**
 * The signed-in user's profile changed; the own profile page reads it again.
 */
public class RefreshMySelfInfoEvent {
}
