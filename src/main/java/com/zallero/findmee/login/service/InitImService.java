package com.zallero.findmee.login.service;

import android.content.Context;

import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.StringUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.zallero.findmee.app.MiChatApplication;

/**
 * Signs the signed-in user into the IM (user id and IM signature from UserSession); the result is
 * kept in MiChatApplication.isLoginngIM / isLoginOk.
 */
public class InitImService {

    public static void start(Context context) {
        String userid = UserSession.getUserid();
        if (StringUtil.isEmpty(userid) || MiChatApplication.isLoginngIM || MiChatApplication.isLoginOk) {
            return;
        }
        MiChatApplication.isLoginngIM = true;
        TIMManager.getInstance().login(userid, UserSession.getUsersig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                MiChatApplication.isLoginngIM = false;
                MiChatApplication.isLoginOk = false;
            }

            @Override
            public void onSuccess() {
                MiChatApplication.isLoginngIM = false;
                MiChatApplication.isLoginOk = true;
            }
        });
    }
}
