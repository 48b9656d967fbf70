package com.dorrovel.meimi.home.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.params.UserlistReqParam;
import com.google.gson.Gson;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.home.entity.FollowRecommendUserBean;
import com.zallero.findmee.home.entity.UserVisitBean;
import com.zallero.findmee.home.params.UserTrendsReqParam;

import java.util.HashMap;
import java.util.Map;

/**
 * The home pages' lists: the user grid of a tab, the trends feeds, the visit record and the users
 * recommended to follow.
 */
public class HomeService extends BaseHttpService {

    /** A page of the tab's users; the answer fills dataList, ad_banner and home_top_menu. */
    public void getUserList(UserlistReqParam param, ReqCallback<UserlistReqParam> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tab", param.tab);
        params.put("page", String.valueOf(param.page));
        params.put("lasttime", String.valueOf(param.lasttime));
        params.put("latitude", param.latitude);
        params.put("longitude", param.longitude);
        post(HttpApi.Home.GET_USERLIST, params, null, bean(UserlistReqParam.class), callback);
    }

    /** A page of the feed param.type names ("follow": the followed users' posts). */
    public void getTrendsList(UserTrendsReqParam param, ReqCallback<UserTrendsReqParam> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pagenum", String.valueOf(param.pagenum));
        params.put("type", param.type);
        post(HttpApi.Home.GET_TRENDS_LIST, params, null, bean(UserTrendsReqParam.class), callback);
    }

    public void getUserVisitList(int page, ReqCallback<UserVisitBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        post(HttpApi.Home.GET_USER_VISIT_LIST, params, null,
                result -> new Gson().fromJson("{\"data\":" + result.getJsonData() + "}", UserVisitBean.class), callback);
    }

    public void getFollowRecommendUserList(ReqCallback<FollowRecommendUserBean> callback) {
        post(HttpApi.Home.GET_FOLLOW_RECOMMEND_USER_LIST, new HashMap<>(), null,
                result -> new Gson().fromJson("{\"data\":" + result.getJsonData() + "}", FollowRecommendUserBean.class), callback);
    }
}
