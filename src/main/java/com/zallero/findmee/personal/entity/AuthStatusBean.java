package com.zallero.findmee.personal.entity;

/**
 * The user's verification state (2: not verified, url leads to the check).
 */
public class AuthStatusBean {

    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
