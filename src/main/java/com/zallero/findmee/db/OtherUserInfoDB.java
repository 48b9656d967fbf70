package com.zallero.findmee.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovel.meimi.IndexConfig;

/**
 * What the app keeps locally about other users: whether the signed-in user follows them ("Y"/"N").
 */
public class OtherUserInfoDB {

    private static SharedPreferences sp() {
        return IndexConfig.getInstance().getSharedPreferences("other_userinfo_follow", Context.MODE_PRIVATE);
    }

    public static void updateOtherUserInfoReqParamIsfollow(String userid, String isfollow) {
        sp().edit().putString(userid, isfollow).apply();
    }

    public static boolean isFollowFriend(String userid) {
        return "Y".equals(sp().getString(userid, "N"));
    }
}
