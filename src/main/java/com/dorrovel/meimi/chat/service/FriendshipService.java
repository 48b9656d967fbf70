package com.dorrovel.meimi.chat.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallero.findmee.base.BaseResultBean;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.common.base.ResponseResult;
import com.zallero.findmee.home.entity.RandSendUserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows between users: the signed-in user follows or unfollows another (the answer's message
 * goes to the callback), and lists the users of a relation.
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

    /** A page (from 1) of the signed-in user's relations: "follow", "follower" or "all" (friends). */
    public void getFriendList(String type, int page, ReqCallback<List<UserlistInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        post(HttpApi.Home.GET_FRIEND_LIST, params, null, result -> new Gson().fromJson(result.getJsonData(),
                new TypeToken<List<UserlistInfo>>() { }.getType()), callback);
    }

    /** Puts userid on the signed-in user's blacklist. */
    public void denialUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friendship.DENIAL, params(userid), null, ResponseResult::getContent, callback);
    }

    /** Takes userid off the signed-in user's blacklist. */
    public void revertDenial(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friendship.REVERT_DENIAL, params(userid), null, ResponseResult::getContent, callback);
    }

    /** The signed-in user's blacklist. */
    public void getDenialList(ReqCallback<List<UserlistInfo>> callback) {
        post(HttpApi.Friendship.DENIAL_LIST, new HashMap<>(), null, result -> new Gson().fromJson(result.getJsonData(),
                new TypeToken<List<UserlistInfo>>() { }.getType()), callback);
    }

    /** A batch of users to greet at once, with the greeting to send. */
    public void getRandSendUserList(ReqCallback<RandSendUserBean> callback) {
        post(HttpApi.Friendship.RAND_SEND_USER_LIST, new HashMap<>(), null, bean(RandSendUserBean.class), callback);
    }

    /** Counts the signed-in user's batch greeting (one a day); the greetings go out over IM. */
    public void randSendUser(ReqCallback<BaseResultBean> callback) {
        post(HttpApi.Friendship.RAND_SEND_USER, new HashMap<>(), null, result -> {
            BaseResultBean bean = new BaseResultBean();
            bean.content = result.getContent();
            return bean;
        }, callback);
    }

    private static Map<String, String> params(String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        return params;
    }
}
