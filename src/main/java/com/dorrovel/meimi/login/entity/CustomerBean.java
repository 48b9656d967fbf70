package com.dorrovel.meimi.login.entity;

/**
 * The answer for a blocked account: the account to sign in as for the customer service chat, the
 * message to show and the service's link.
 */
public class CustomerBean {
    private String userid;
    private String pwd;
    private String sex;
    private String usersig;
    private String message;
    private String gotourl;

    public String getUserid() {
        return userid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSex() {
        return sex;
    }

    public String getUsersig() {
        return usersig;
    }

    public String getMessage() {
        return message;
    }

    public String getGotourl() {
        return gotourl;
    }
}
