/*
 * Posts the hall's three match requests to fixed paths and shapes each answer: a list of users
 * parsed from the JSON, or the raw JSON string for starting and stopping. The list and start calls
 * send the same two flags, which flags builds.
 */
package com.zallero.findmee.home.service;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.home.entity.MatchUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hall's matching: a woman goes on the match queue for audio and/or video calls and off it
 * again; a man gets the women matching now as cards.
 */
public class HallService extends BaseHttpService {
    public static final String GET_MATCH_USER_LIST = "/michat/hall/get_match_user_list.php";
    public static final String START_MATCH = "/michat/hall/start_match.php";
    public static final String STOP_MATCH = "/michat/hall/stop_match.php";

    public void getMatchUserList(boolean sound, boolean video, ReqCallback<List<MatchUserInfo>> callback) {
        // A TypeToken carries the element type, because a plain List class would leave Gson
        // without MatchUserInfo to build.
        post(GET_MATCH_USER_LIST, flags(sound, video), null, result -> new Gson().fromJson(result.getJsonData(),
                new TypeToken<List<MatchUserInfo>>() { }.getType()), callback);
    }

    public void startMatch(boolean sound, boolean video, ReqCallback<String> callback) {
        post(START_MATCH, flags(sound, video), null, result -> result.getJsonData(), callback);
    }

    public void stopMatch(ReqCallback<String> callback) {
        post(STOP_MATCH, new HashMap<>(), null, result -> result.getJsonData(), callback);
    }

    private static Map<String, String> flags(boolean sound, boolean video) {
        Map<String, String> params = new HashMap<>();
        // Each flag is sent as "1" or "0". For example, sound true and video false sends sound=1,
        // video=0.
        params.put("sound", sound ? "1" : "0");
        params.put("video", video ? "1" : "0");
        return params;
    }
}
