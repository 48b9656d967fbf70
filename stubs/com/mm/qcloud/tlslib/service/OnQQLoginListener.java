package com.mm.qcloud.tlslib.service;

import com.tencent.tauth.Tencent;

/**
 * Stand-in for the maker's TLS account module: the end of a QQ sign-in.
 */
public interface OnQQLoginListener {
    void onComplete(String accessToken, String openid, Tencent tencent);

    void onError();

    void onCancel();
}
