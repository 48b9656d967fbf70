package com.dorrovel.meimi.chat.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM friend list of the signed-in user, kept in memory; cleared when another user signs in.
 */
public class FriendshipInfo {
    private static final FriendshipInfo INSTANCE = new FriendshipInfo();
    private final List<String> friends = new ArrayList<>();

    public static FriendshipInfo getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        friends.clear();
    }
}
