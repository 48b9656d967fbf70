package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/** Stand-in for the QQ connect SDK's Tencent: QQ sign-in is not available here, so login reports an error. */
public class Tencent {

    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new UiError(-1, "QQ login is not available", null)));
        return -1;
    }

    public QQToken getQQToken() {
        return token;
    }
}
