package com.dorrovel.meimi.login;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.dorrovel.meimi.personal.service.UserService;

/**
 * The sign-in SDKs' keys, as the backend hands them out (SMS code service, one-key login), and
 * what a sign-in leaves behind.
 */
public class LoginConfigUtils {
    public static String MOB_APPKEY = "";
    public static String MOB_APPSECRET = "";
    public static String SY_APP_ID = "";
    public static String SY_APP_KEY = "";

    /** The one-key login page's look. */
    public static ShanYanUIConfig getCJSConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }

    /** Forgets the account a sign-in or sign-up was working with. */
    public static void clearAllData() {
        UserService.userOldID = null;
        UserService.oldPwd = null;
        UserService.phoneNo = null;
        UserService.code = null;
    }
}
