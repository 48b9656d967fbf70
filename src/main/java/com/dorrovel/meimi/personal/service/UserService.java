package com.dorrovel.meimi.personal.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.douyin.entity.SResult;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.personal.entity.AuthStatusBean;
import com.zallero.findmee.speed_call.entity.SpeedAccept;
import com.zallero.findmee.speed_call.entity.SpeedInfo;
import com.zallero.findmee.speed_call.entity.SpeedShow;
import com.zallero.findmee.speed_call.entity.Speedpeoples;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user service of the other versions: profiles, the verification state, the check before a
 * call and the speed-call pool. The sign-up screens keep the user they are making in the static
 * fields.
 */
public class UserService extends BaseHttpService {

    public static String userOldID;
    public static String oldPwd;
    public static String phoneNo;
    public static String code;

    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    /**
     * The profile of param.userid (parts asked by the get*header flags); the signed-in user's
     * own answer is also cached under User.GET_USERINFO_BYSELF.
     */
    public void getUserinfo(OtherUserInfoReqParam param, ReqCallback<OtherUserInfoReqParam> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", param.userid);
        params.put("getphotoheader", param.getphotoheader);
        params.put("gettrendheader", param.gettrendheader);
        params.put("gethonorheader", param.gethonorheader);
        params.put("getgiftheader", param.getgiftheader);
        String cacheKey = param.userid != null && param.userid.equals(UserSession.getUserid()) ? HttpApi.User.GET_USERINFO_BYSELF : null;
        post(HttpApi.User.GET_USERINFO, params, cacheKey, bean(OtherUserInfoReqParam.class), callback);
    }

    public void getAuthStatus(ReqCallback<AuthStatusBean> callback) {
        post(HttpApi.User.GET_AUTH_STATUS, new HashMap<>(), null, bean(AuthStatusBean.class), callback);
    }

    /**
     * Whether the caller can call the peer now; the data (CallCheck JSON) on success, the reason
     * (CallCheck JSON or a text) on failure.
     */
    public void getBeforCallCheck(String scene, String selfId, String peerId, String info, String getUserInfo, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("scene", scene);
        params.put("userid", selfId);
        params.put("touserid", peerId);
        params.put("info", info);
        params.put("getuserinfo", getUserInfo);
        post(HttpApi.Call.BEFORE_CALL_CHECK, params, null, DATA_STRING, callback);
    }

    public void getSpeedInfo(String mode, ReqCallback<SpeedInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mode", mode);
        postWhole(HttpApi.Speed.GET_INFO, params, SpeedInfo.class, new ReqCallback<SpeedInfo>() {
            @Override
            public void onSuccess(SpeedInfo info) {
                // The free seconds are kept for the call screens (UserLoginHelper.getSpeedFreeTime).
                if (info.getData() != null && info.getData().getFree_time() != null) {
                    new SPUtil("sys_setting").put(UserLoginHelper.KEY_SPEED_FREE_TIME, info.getData().getFree_time());
                }
                callback.onSuccess(info);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                callback.onFail(errno, errmsg);
            }
        });
    }

    public void getShow(String mode, String userid, ReqCallback<SpeedShow> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mode", mode);
        params.put("userid", userid);
        postWhole(HttpApi.Speed.GET_SHOW, params, SpeedShow.class, callback);
    }

    public void acceptSpeed(String type, String userid, String mode, ReqCallback<SpeedAccept> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("userid", userid);
        params.put("mode", mode);
        postWhole(HttpApi.Speed.ACCEPT, params, SpeedAccept.class, callback);
    }

    public void reject(String scene, String mode, String userid, String reason, ReqCallback<SResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("scene", scene);
        params.put("mode", mode);
        params.put("userid", userid);
        params.put("reason", reason);
        postWhole(HttpApi.Speed.REJECT, params, SResult.class, callback);
    }

    /**
     * The men in the pool for mode, leaving out the ids already tried.
     */
    public void speedPeoples(String action, String mode, List<String> exclude, ReqCallback<Speedpeoples> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("mode", mode);
        params.put("exclude", String.join(",", exclude));
        postWhole(HttpApi.Speed.PEOPLES, params, Speedpeoples.class, callback);
    }

    public void boyStop(ReqCallback<SResult> callback, String mode, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("mode", mode);
        params.put("scene", scene);
        postWhole(HttpApi.Speed.BOY_STOP, params, SResult.class, callback);
    }
}
