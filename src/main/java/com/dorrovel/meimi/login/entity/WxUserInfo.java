package com.dorrovel.meimi.login.entity;

/**
 * A WeChat user's profile as WeChat's user info API answers it.
 */
public class WxUserInfo {
    public String nickname;
    public String headimgurl;
}
