/*
 * Wraps the backend's user calls as asynchronous methods that report through a ReqCallback. Each
 * builds a map of string parameters and hands it, with a parser, to the base class's post or
 * postWhole or to one of the two private helpers. signIn passes the raw body on; when the answer
 * carries an account id and password, it first stores them in UserSession. postFile sends one file
 * along with the form. One shared instance is reached through getInstance, and the static fields
 * carry values between the sign-up screens; quickRegister reads phoneNo and code from them.
 */
package com.dorrovel.meimi.personal.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.common.base.BaseHttpService;
import com.dorrovel.meimi.personal.model.QiniuUploadParams;
import com.google.gson.Gson;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.google.gson.reflect.TypeToken;
import com.zallero.findmee.home.entity.SearchResultBean;
import com.zallero.findmee.personal.entity.UserConfigInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallero.findmee.common.base.ResponseResult;
import com.zallero.findmee.common.http.MichatOkHttpUtils;
import com.zallero.findmee.personal.entity.AddPhotoCallbackBean;
import com.zallero.findmee.douyin.entity.SResult;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.personal.entity.AuthStatusBean;
import com.zallero.findmee.speed_call.entity.SpeedAccept;
import com.zallero.findmee.speed_call.entity.SpeedInfo;
import com.zallero.findmee.speed_call.entity.SpeedShow;
import com.zallero.findmee.speed_call.entity.Speedpeoples;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user service of the other versions: profiles, the verification state, the check before a
 * call and the speed-call pool. The sign-up screens keep the user they are making in the static
 * fields.
 */
public class UserService extends BaseHttpService {

    /**
     * These fields are shared across the whole process and are never cleared here; the screen that
     * verified the phone must set phoneNo and code before quickRegister is called.
     */
    public static String userOldID;
    public static String oldPwd;
    public static String phoneNo;
    public static String code;

    /**
     * The instance is created when the class loads, so getInstance needs no locking and every
     * caller gets the same object.
     */
    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    /**
     * The profile of param.userid (parts asked by the get*header flags); the signed-in user's
     * own answer is also cached under User.GET_USERINFO_BYSELF.
     */
    public void getUserinfo(OtherUserInfoReqParam param, ReqCallback<OtherUserInfoReqParam> callback) {
        Map<String, String> params = profileParams(param);
        // Only the signed-in user's own profile gets a cache key: for userid "123" while
        // UserSession holds "123", the answer is cached under GET_USERINFO_BYSELF; another id or a
        // null userid gets a null key. The null check comes first because equals is called on
        // param.userid.
        String cacheKey = param.userid != null && param.userid.equals(UserSession.getUserid()) ? HttpApi.User.GET_USERINFO_BYSELF : null;
        post(HttpApi.User.GET_USERINFO, params, cacheKey, bean(OtherUserInfoReqParam.class), callback);
    }

    /** The user and the parts of the profile (photos, trends, honors, gifts) asked for. */
    private static Map<String, String> profileParams(OtherUserInfoReqParam param) {
        Map<String, String> params = new HashMap<>();
        // The four header flags are copied as they are; a flag the caller left null goes into the
        // map as a null value.
        params.put("userid", param.userid);
        params.put("getphotoheader", param.getphotoheader);
        params.put("gettrendheader", param.gettrendheader);
        params.put("gethonorheader", param.gethonorheader);
        params.put("getgiftheader", param.getgiftheader);
        return params;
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
        // postWhole parses the whole answer into SpeedInfo, and the callback is wrapped so the
        // free time can be stored before the caller sees the result.
        postWhole(HttpApi.Speed.GET_INFO, params, SpeedInfo.class, new ReqCallback<SpeedInfo>() {
            @Override
            public void onSuccess(SpeedInfo info) {
                // The free seconds are kept for the call screens (UserLoginHelper.getSpeedFreeTime).
                if (info.getData() != null && info.getData().getFree_time() != null) {
                    // It is written only when both data and its free_time are present; an answer
                    // without them leaves the stored value as it was.
                    new SPUtil("sys_setting").put(UserLoginHelper.KEY_SPEED_FREE_TIME, info.getData().getFree_time());
                }
                callback.onSuccess(info);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                // Failures pass through unchanged and store nothing.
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
        // The tried ids go as one comma-separated value: ["12", "34"] becomes "12,34" and an empty
        // list becomes an empty string. exclude must not be null, because String.join throws on a
        // null list.
        params.put("exclude", String.join(",", exclude));
        postWhole(HttpApi.Speed.PEOPLES, params, Speedpeoples.class, callback);
    }

    public void boyStop(ReqCallback<SResult> callback, String mode, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("mode", mode);
        params.put("scene", scene);
        postWhole(HttpApi.Speed.BOY_STOP, params, SResult.class, callback);
    }

    /** The profile of the user whose user number is param.userid (the home search). */
    public void getUserinfoByUserNum(OtherUserInfoReqParam param, ReqCallback<OtherUserInfoReqParam> callback) {
        // Uses the same header flags as getUserinfo through profileParams, but here userid carries
        // the user number and the cache key is null.
        post(HttpApi.Profile.GET_USERINFO_BYNUM, profileParams(param), null, bean(OtherUserInfoReqParam.class), callback);
    }

    /** Sets one of the signed-in user's switches (key, "1"/"0"); the backend's message comes back. */
    public void setUserConfig(String key, String value, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("value", value);
        post(HttpApi.Profile.SET_USER_CONFIG, params, null, DATA_STRING, callback);
    }

    /** Makes url (an uploaded picture) the signed-in user's head picture. */
    public void setUserHeadPic(String url, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("headpho", url);
        post(HttpApi.Profile.SET_HEADPHO, params, null, DATA_STRING, callback);
    }

    /** Adds file to the signed-in user's album, locked when islock is "Y". */
    public void addMyPhoto(String islock, File file, ReqCallback<AddPhotoCallbackBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("islock", islock);
        // The picture goes up as a multipart file next to the islock field, through postFile.
        postFile(HttpApi.Profile.ADD_PHOTO, params, file, bean(AddPhotoCallbackBean.class), callback);
    }

    /** Adds pictures already in the picture store to the signed-in user's album. */
    public void UploadPhoto(List<QiniuUploadParams> photos, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // The whole list is serialized to one JSON array string under "photos", not one field per
        // picture.
        params.put("photos", new Gson().toJson(photos));
        post(HttpApi.Profile.UPLOAD_PHOTO, params, null, DATA_STRING, callback);
    }

    /**
     * Makes the new user of the sign-up screen: for the phone just verified (phoneNo, code) or the
     * third-party account (thirdType, thirdId, token); data is {userid, password, headpho}.
     */
    public void quickRegister(String sex, String nickname, File head, String headUrl, String thirdType, String thirdId,
                              String token, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // phoneNo and code come from the static fields set by the earlier sign-up screens, not
        // from the arguments.
        params.put("mobile", phoneNo);
        params.put("code", code);
        params.put("sex", sex);
        params.put("nickname", nickname);
        params.put("headurl", headUrl);
        params.put("thirdtype", thirdType);
        params.put("thirdid", thirdId);
        params.put("token", token);
        // Because the head file goes through postFile, a non-ok answer reaches onFail with the
        // backend's errno and content text.
        postFile(HttpApi.Profile.QUICK_REGISTER, params, head, DATA_STRING, callback);
    }

    /*
     * The sign-in calls answer the whole {errno, content, data} text, which the screens read
     * themselves: errno 0 is a known account, signed in here at once; 1 a new one, for sign-up.
     */

    public void smsRigsterVerify(String phone, String code, String sign, ReqCallback<String> callback) {
        signIn(HttpApi.Login.SMS_REGISTER_VERIFY, phoneParams(phone, code, sign), callback);
    }

    public void smsBXRigsterVerify(String phone, String code, String sign, ReqCallback<String> callback) {
        signIn(HttpApi.Login.SMS_BX_REGISTER_VERIFY, phoneParams(phone, code, sign), callback);
    }

    public void getBaiXianSMS_Code(String phone, String sign, ReqCallback<String> callback) {
        // Asking for a code uses the same three parameters with an empty code.
        signIn(HttpApi.Login.GET_BX_SMS_CODE, phoneParams(phone, "", sign), callback);
    }

    public void getSY_AppID_AppKey(String sign, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", sign);
        signIn(HttpApi.Login.GET_SY_CONFIG, params, callback);
    }

    public void syRigsterVerify(String appId, String accessToken, String telecom, String timestamp, String randoms,
                                String sign, String version, String device, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("accessToken", accessToken);
        params.put("telecom", telecom);
        params.put("timestamp", timestamp);
        params.put("randoms", randoms);
        params.put("sign", sign);
        params.put("version", version);
        params.put("device", device);
        signIn(HttpApi.Login.SY_REGISTER_VERIFY, params, callback);
    }

    public void checkQQ_WX_IsOldUser(String openid, String type, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("type", type);
        signIn(HttpApi.Login.CHECK_THIRD_USER, params, callback);
    }

    private static Map<String, String> phoneParams(String phone, String code, String sign) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("sign", sign);
        return params;
    }

    /**
     * The caller gets the raw body through onSuccess whatever errno says; only a transport error
     * reaches onFail, with -1.
     */
    private static void signIn(String path, Map<String, String> params, final ReqCallback<String> callback) {
        MichatOkHttpUtils.post(path, params, new MichatOkHttpUtils.StringCallback() {
            @Override
            public void onResponse(String body) {
                ResponseResult result = parseResponseResult(body);
                // The session is touched only when errno is 0 and data is present, which is the
                // known-account case.
                if (result.getErrno() == 0 && result.getJsonData() != null) {
                    JsonObject data = new JsonParser().parse(result.getJsonData()).getAsJsonObject();
                    // The account id is read from "username" when present, otherwise from
                    // "userid"; with neither, or with no "password", nothing is stored and the
                    // body is still passed on.
                    String userid = data.has("username") ? data.get("username").getAsString()
                            : data.has("userid") ? data.get("userid").getAsString() : null;
                    if (userid != null && data.has("password")) {
                        UserSession.setUserid(userid);
                        UserSession.savePassword(data.get("password").getAsString());
                        // Sex is stored only when the answer has it; otherwise the previously set
                        // value stays.
                        if (data.has("sex")) {
                            UserSession.setUserSex(data.get("sex").getAsString());
                        }
                        // The id, password and sex are all set before the session is saved and
                        // initialized, so both calls work on the new account.
                        UserSession.saveSession();
                        UserSession.initSession();
                    }
                }
                // This runs after the session is stored, so a screen that sees errno 0 can go
                // straight on as signed in.
                callback.onSuccess(body);
            }

            @Override
            public void onError(String message) {
                callback.onFail(-1, message);
            }
        });
    }

    private static <T> void postFile(String path, Map<String, String> params, File file, final DataParser<T> parser,
                                     final ReqCallback<T> callback) {
        // The file is attached under the form field "file" next to the string parameters.
        MichatOkHttpUtils.postFile(path, params, "file", file, new MichatOkHttpUtils.StringCallback() {
            @Override
            public void onResponse(String body) {
                ResponseResult result = parseResponseResult(body);
                // A non-ok answer is reported with the backend's own errno and content text, and
                // the parser is not run.
                if (!result.isOk()) {
                    callback.onFail(result.getErrno(), result.getContent());
                    return;
                }
                // A parser that throws, for example on data of an unexpected shape, becomes onFail
                // with -1 and a fixed message instead of an exception inside the callback.
                try {
                    callback.onSuccess(parser.parse(result));
                } catch (Exception e) {
                    callback.onFail(-1, "数据解析失败");
                }
            }

            @Override
            public void onError(String message) {
                callback.onFail(-1, message);
            }
        });
    }

    /** A page (from 0) of userid's trends, newest first. */
    public void getTrendsList(String userid, int page, ReqCallback<List<TrendsModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // The page number is sent as text; trends pages start at 0, while the search pages start
        // at 1.
        params.put("page", String.valueOf(page));
        // The anonymous TypeToken subclass keeps the List<TrendsModel> element type, which erasure
        // would drop, so Gson builds TrendsModel objects rather than maps.
        post(HttpApi.Social.GET_USER_TRENDS, params, null, result -> new Gson().fromJson(result.getJsonData(),
                new TypeToken<List<TrendsModel>>() { }.getType()), callback);
    }

    /** A page (from 1) of the users matching the filters (number, age range "18-25", area, married, canxxoo). */
    public void getSearchUserResult(String page, String userid, String age, String address, String married,
                                    String canxxoo, ReqCallback<SearchResultBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("userid", userid);
        params.put("age", age);
        params.put("address", address);
        params.put("married", married);
        params.put("canxxoo", canxxoo);
        post(HttpApi.Social.SEARCH_USER, params, null, result -> {
            // The answer's data is a bare list, so it is parsed as List<DataBean> and wrapped in a
            // new SearchResultBean for the caller.
            SearchResultBean bean = new SearchResultBean();
            bean.setData(new Gson().fromJson(result.getJsonData(), new TypeToken<List<SearchResultBean.DataBean>>() { }.getType()));
            return bean;
        }, callback);
    }

    /** The signed-in user's server switches; the whole answer is kept for the settings' next start. */
    public void getUserConfig(ReqCallback<UserConfigInfo> callback) {
        // The path also serves as the cache key, so the stored answer can be read back under the
        // same name.
        post(HttpApi.UserConfig.GET_USER_CONFIG, new HashMap<>(), HttpApi.UserConfig.GET_USER_CONFIG,
                bean(UserConfigInfo.class), callback);
    }

    /** Makes the uploaded picture (large, small, middle sizes) the signed-in user's head picture. */
    public void setUserHeadpho(String url, String smallUrl, String midleUrl, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("headpho", url);
        params.put("smallheadpho", smallUrl);
        params.put("midleheadpho", midleUrl);
        // Uses the same path as setUserHeadPic but also sends the small and middle sizes.
        post(HttpApi.Profile.SET_HEADPHO, params, null, DATA_STRING, callback);
    }

    /** The face check's verdict (status "1" passed) with its live photo and the head picture checked. */
    public void sendFaceAuthOk(String userid, String sessionId, String livePhoto, String headpho, String smallHeadpho,
                               String midleHeadpho, String status, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("session_id", sessionId);
        params.put("live_image", livePhoto);
        params.put("profile_image", headpho);
        params.put("profile_small_image", smallHeadpho);
        params.put("profile_medium_image", midleHeadpho);
        // The backend's field name is spelled "statu".
        params.put("statu", status);
        // The parser returns the answer's content text rather than its data, so the caller gets
        // the backend's message.
        post(HttpApi.Social.SEND_FACE_AUTH, params, null, ResponseResult::getContent, callback);
    }
}
