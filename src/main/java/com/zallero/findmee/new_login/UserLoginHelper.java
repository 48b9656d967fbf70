package com.zallero.findmee.new_login;

import android.content.Context;
import android.content.Intent;

import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.ui.activity.SplashActivity;

/**
 * Sign-in questions of the other-version screens, answered from UserSession (the program's one
 * sign-in).
 */
public class UserLoginHelper {

    public static final String KEY_SPEED_FREE_TIME = "speed_free_time";

    /**
     * The review build switch (AppConstants.IS_MI).
     */
    public static boolean IS_MI() {
        return AppConstants.IS_MI;
    }

    /**
     * A fresh install has no signed-in user yet; call messages that reach it are stale.
     */
    public static boolean isFirstInstall() {
        return StringUtil.isEmpty(UserSession.getUserid());
    }

    public static boolean isVisitor() {
        return StringUtil.isEmpty(UserSession.getUserid()) || StringUtil.isEmpty(UserSession.getPassword());
    }

    /**
     * True when a user is signed in; otherwise the start screen (and its sign-in) opens.
     */
    public static boolean isLogin(Context context) {
        if (!isVisitor()) {
            return true;
        }
        if (context != null) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return false;
    }

    /**
     * Seconds of a speed call that are still free, as the speed-call service last reported them.
     */
    public static String getSpeedFreeTime() {
        return new SPUtil("sys_setting").getString(KEY_SPEED_FREE_TIME, "0");
    }
}
