package com.dorrovel.meimi.entity;

/**
 * The signed-in user the SMS-code login returns.
 */
public class UserInfoTo {

    private String user_Id;
    private String password;

    public String getUser_Id() {
        return user_Id;
    }

    public String getPassword() {
        return password;
    }
}
