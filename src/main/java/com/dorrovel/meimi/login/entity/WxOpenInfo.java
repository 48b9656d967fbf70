/*
 * Gson fills this from WeChat's token answer, mapping access_token onto accessToken.
 */
package com.dorrovel.meimi.login.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's access token answer.
 */
public class WxOpenInfo {
    @SerializedName("access_token")
    public String accessToken;
    public String openid;
}
