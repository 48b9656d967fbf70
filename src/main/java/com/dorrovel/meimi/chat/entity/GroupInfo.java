package com.dorrovel.meimi.chat.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM groups of the signed-in user, kept in memory; cleared when another user signs in.
 */
public class GroupInfo {
    private static final GroupInfo INSTANCE = new GroupInfo();
    private final List<String> groups = new ArrayList<>();

    public static GroupInfo getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        groups.clear();
    }
}
