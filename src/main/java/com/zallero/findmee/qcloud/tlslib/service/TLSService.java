package com.zallero.findmee.qcloud.tlslib.service;

import android.content.Context;

import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

/**
 * The IM account login (TLS): made ready once; clearUserInfo forgets the IM signature of a user
 * who signs out, so the next sign-in gets a new one.
 */
public class TLSService {

    private static final TLSService INSTANCE = new TLSService();
    private Context context;

    public static TLSService getInstance() {
        return INSTANCE;
    }

    public void initTlsSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public void clearUserInfo(String uid) {
        if (uid != null && uid.equals(UserSession.getUserid())) {
            SharedPreferencesUtil.putData("usersig", "");
        }
    }
}
