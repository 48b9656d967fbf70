package com.mm.qcloud.tlslib.service;

/**
 * Stand-in for the maker's TLS account module: told when a third-party sign-in starts ("QQ" or "WX").
 */
public interface LoginCallBack {
    void login(boolean islogin, String type);
}
