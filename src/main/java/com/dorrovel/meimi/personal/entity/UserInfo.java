package com.dorrovel.meimi.personal.entity;

/**
 * The IM account id of the signed-in user, kept in memory.
 */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private String id;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
