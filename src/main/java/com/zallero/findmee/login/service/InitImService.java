package com.zallero.findmee.login.service;

import android.content.Context;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.StringUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.speed_call.entity.SpeedInfo;

/**
 * Signs the signed-in user into the IM (user id and IM signature from UserSession); the result is
 * kept in MiChatApplication.isLoginngIM / isLoginOk. Once signed in, calls can reach the user, so the
 * speed calls' free seconds are asked for then: the call screens read them when they are built.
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
                UserService.getInstance().getSpeedInfo(MiChatApplication.SPEEDVIDEO, new ReqCallback<SpeedInfo>() {
                    @Override
                    public void onSuccess(SpeedInfo info) {
                    }

                    @Override
                    public void onFail(int errno, String errmsg) {
                    }
                });
            }
        });
    }
}
