package com.dorrovel.meimi.chat.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallero.findmee.common.base.BaseHttpService;

import java.util.HashMap;
import java.util.List;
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

    /** A page (from 1) of the signed-in user's relations: "follow", "follower" or "all" (friends). */
    public void getFriendList(String type, int page, ReqCallback<List<UserlistInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        post(HttpApi.Home.GET_FRIEND_LIST, params, null, result -> new Gson().fromJson(result.getJsonData(),
                new TypeToken<List<UserlistInfo>>() { }.getType()), callback);
    }

    private void send(String path, String userid, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("touserid", userid);
        post(path, params, null, result -> result.getContent(), callback);
    }
}
