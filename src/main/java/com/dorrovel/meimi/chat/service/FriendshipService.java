package com.dorrovel.meimi.chat.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.base.BaseHttpService;

import java.util.HashMap;
import java.util.Map;

/**
 * Follow and blacklist another user; each answers the backend's message.
 */
public class FriendshipService extends BaseHttpService {

    public void followUser(String userid, ReqCallback<String> callback) {
        send(HttpApi.Friendship.FOLLOW, userid, callback);
    }

    public void cancelFollowUser(String userid, ReqCallback<String> callback) {
        send(HttpApi.Friendship.CANCEL_FOLLOW, userid, callback);
    }

    private void send(String path, String userid, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("touserid", userid);
        post(path, params, null, result -> result.getContent(), callback);
    }
}
