/*
 * Static entry points for the TLS SDK: init applies the app id, account type and timeout through
 * TLSConfiguration before asking the TLSService singleton to initialise with the given context,
 * and logout clears the stored info for one user id.
 */
package com.zallero.findmee.qcloud.tlslib.service;

import android.content.Context;

import com.zallero.findmee.qcloud.sdk.TLSConfiguration;

public class TlsBusiness {

    private TlsBusiness() {}

    /**
     * 初始化腾云sdk
     * */
    public static void init(Context context) {
        TLSConfiguration.setSdkAppid(0L);
        TLSConfiguration.setAccountType(0);
        TLSConfiguration.setTimeout(8000);
        TLSService.getInstance().initTlsSdk(context);
    }

    /**
     * 退出登录,清除腾云登录状态
     * */
    public static void logout(String uid) {
        TLSService.getInstance().clearUserInfo(uid);
    }
}
