package com.mm.qcloud.tlslib.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Stand-in for the maker's TLS account module's QQ sign-in: a tap on the button starts it through
 * the QQ connect SDK (its stand-in here, which cannot reach QQ and reports an error).
 */
public class QQLoginService {
    private static final String APP_ID = "";
    private final Activity activity;
    private final Tencent tencent;
    private final OnQQLoginListener listener;
    private final IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            listener.onComplete(json.optString("access_token"), json.optString("openid"), tencent);
        }

        @Override
        public void onError(UiError uiError) {
            listener.onError();
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }
    };

    public QQLoginService(Activity activity, View button, final LoginCallBack callBack, OnQQLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.tencent = Tencent.createInstance(APP_ID, activity);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.login(true, "QQ");
                tencent.login(QQLoginService.this.activity, "all", uiListener);
            }
        });
    }

    /** The QQ authorisation screen's answer (request 11101). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
