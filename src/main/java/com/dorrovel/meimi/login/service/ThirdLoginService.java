/*
 * Talks to WeChat's sign-in API over the shared OkHttp client. Both public calls build a GET URL
 * and hand it to get, which sends the request asynchronously, parses the body with Gson into the
 * requested type and delivers success or failure on the UI thread. getWxUserinfo takes the openid
 * and access token that the token answer carries.
 */
package com.dorrovel.meimi.login.service;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.login.entity.WxOpenInfo;
import com.dorrovel.meimi.login.entity.WxUserInfo;
import com.google.gson.Gson;
import com.zallero.findmee.common.http.MichatOkHttpUtils;
import com.zallero.findmee.common.share.ThreadManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls WeChat's sign-in API: trades a code for an access token, and reads the user's profile.
 */
public class ThirdLoginService {
    private static final String WX_API = "https://api.weixin.qq.com/sns/";
    private static final String WX_APP_ID = "";
    private static final String WX_SECRET = "";

    public void getWxAccessToken(String code, ReqCallback<WxOpenInfo> callback) {
        get(WX_API + "oauth2/access_token?appid=" + WX_APP_ID + "&secret=" + WX_SECRET + "&code=" + code
                + "&grant_type=authorization_code", WxOpenInfo.class, callback);
    }

    public void getWxUserinfo(String openid, String accessToken, ReqCallback<WxUserInfo> callback) {
        get(WX_API + "userinfo?access_token=" + accessToken + "&openid=" + openid, WxUserInfo.class, callback);
    }

    private <T> void get(String url, final Class<T> type, final ReqCallback<T> callback) {
        MichatOkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error reaches the callback as code -1 with the exception message, or
                // the text "null" when the exception has no message.
                ThreadManager.runOnUiThread(() -> callback.onFail(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's callback thread, and only the resulting text
                // is passed on to the UI thread.
                String body = response.body() == null ? "" : response.body().string();
                ThreadManager.runOnUiThread(() -> {
                    try {
                        // Success depends only on parsing: a body Gson cannot turn into the type
                        // is reported as code -1 with the raw body as the message, and an
                        // exception thrown from onSuccess itself also ends up in onFail.
                        callback.onSuccess(new Gson().fromJson(body, type));
                    } catch (Exception e) {
                        callback.onFail(-1, body);
                    }
                });
            }
        });
    }
}
