package com.dorrovel.meimi.chat.service;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.common.base.ResponseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows between users: the signed-in user follows or unfollows another. The answer's message
 * goes to the callback.
 */
public class FriendshipService extends BaseHttpService {

    public static final String FOLLOW_USER = "/michat/friendship/follow_user.php";
    public static final String CANCEL_FOLLOW_USER = "/michat/friendship/cancel_follow_user.php";

    public void followUser(String userid, ReqCallback<String> callback) {
        post(FOLLOW_USER, params(userid), null, ResponseResult::getContent, callback);
    }

    public void cancelFollowUser(String userid, ReqCallback<String> callback) {
        post(CANCEL_FOLLOW_USER, params(userid), null, ResponseResult::getContent, callback);
    }

    private static Map<String, String> params(String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        return params;
    }
}
