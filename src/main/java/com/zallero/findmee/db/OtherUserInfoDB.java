package com.zallero.findmee.db;

import com.dorrovel.meimi.utils.SPUtil;

/**
 * What this device knows of other users: whether the signed-in user follows them ("Y"/"N").
 */
public class OtherUserInfoDB {

    private static final String SP_NAME = "other_user_info";

    public static boolean isFollowFriend(String userid) {
        return "Y".equals(new SPUtil(SP_NAME).getString("isfollow_" + userid, "N"));
    }

    public static void updateOtherUserInfoReqParamIsfollow(String userid, String isfollow) {
        new SPUtil(SP_NAME).put("isfollow_" + userid, isfollow);
    }
}
