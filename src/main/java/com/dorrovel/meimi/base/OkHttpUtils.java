/*
 * HTTP layer over BaseOkHttp. Constructing an instance writes the library's static settings: base
 * URL, debug mode, global headers with the user id and password, and the interceptors. That state
 * is shared by every request in the app, and the last construction wins. post, get, toJson and
 * upLoadRequest each build a request on the stored context and parse the reply as a JSON object.
 * They report to ResponseCallBack with a success flag, a text and an errno, using -1 when the
 * transport fails or the body is not a JSON object.
 */
package com.dorrovel.meimi.base;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ParameterInterceptListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.baseokhttp.util.Parameter;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.utils.AppUtil;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

import java.io.File;
import java.util.Map;

public class OkHttpUtils {

    private Context context;

    /**
     * Credentials are read from preferences at this moment, so a later login takes effect only
     * once a new instance is constructed.
     */
    public OkHttpUtils(Context context) {
        this.context = context;

        BaseOkHttp.DEBUGMODE = false;

        // 请求接口
        BaseOkHttp.serviceUrl = "https://api.app.example";

        String user_password = (String) SharedPreferencesUtil.getData("user_password", "");
        String user_id = (String) SharedPreferencesUtil.getData("user_uuid", "");

        BaseOkHttp.overallHeader = new Parameter()
                .add("User-Agent", getUserAgent())
                .add("X-API-PASSWORD", user_password)
                .add("X-API-USERID", user_id)
                .add("XDEBUG_SESSION_START", "F7EDF33B7DD3A49B426C65F3C3EF5F08")
                .add("language", "cn");

        // Both interceptors are replaced on every construction; the lambdas of the newest instance
        // are the ones in effect.
        BaseOkHttp.parameterInterceptListener = (ParameterInterceptListener<JsonMap>) (context1, url, parameter) -> null;
        BaseOkHttp.responseInterceptListener = (context13, url, res, e) -> true;
    }

    /**
     * Same setup as the other constructor, but it uses the passed credentials instead of stored
     * ones and turns debug mode on.
     */
    public OkHttpUtils(Context context, String userId, String password) {
        this.context = context;

        BaseOkHttp.DEBUGMODE = true;

        // 请求接口
        BaseOkHttp.serviceUrl = "https://api.app.example";

        BaseOkHttp.overallHeader = new Parameter()
                .add("User-Agent", getUserAgent())
                .add("X-API-PASSWORD", password)
                .add("X-API-USERID", userId)
                .add("XDEBUG_SESSION_START", "F7EDF33B7DD3A49B426C65F3C3EF5F08")
                .add("language", "cn");

        BaseOkHttp.parameterInterceptListener = (ParameterInterceptListener<JsonMap>) (context12, url, parameter) -> null;
        BaseOkHttp.responseInterceptListener = (context1, url, res, e) -> true;
    }

    public static String getUserAgent() {
        IndexConfig indexConfig = IndexConfig.getInstance();
        // When the installed version name is exactly "1.0.0", Ver reports 5.2.1; otherwise it
        // reports the real version name. A result looks like "Sys/android OS/28 Model/...
        // Ver/5.2.1 PKG/... SCR/1080x2340 Ca/huawei".
        if ("1.0.0".equals(AppUtil.getAppVersionName(indexConfig))) {
            return "Sys/android OS/" + Build.VERSION.SDK + " Model/" + AppUtil.getSystemInfo() + " Ver/5.2.1 PKG/" + AppUtil.getAppPackageName(indexConfig) + " SCR/" + DimenUtil.getScreenWidth(indexConfig) + "x" + DimenUtil.getScreenHeight(indexConfig) + " Ca/huawei";
        } else {
            return "Sys/android OS/" + Build.VERSION.SDK + " Model/" + AppUtil.getSystemInfo() + " Ver/" + AppUtil.getAppVersionName(indexConfig) + " PKG/" + AppUtil.getAppPackageName(indexConfig) + " SCR/" + DimenUtil.getScreenWidth(indexConfig) + "x" + DimenUtil.getScreenHeight(indexConfig) + " Ca/huawei";
        }
    }

    // 常规发送请求
    public void post(String url, Map<String, Object> params, ResponseCallBack callBack) {

        HttpRequest http = HttpRequest.build(context, url);

        // A null or empty map adds no parameters; the request is still sent.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                http.addParameter(key, params.get(key));
            }
        }

        http.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null && !response.isEmpty()) {


                    // A body that is not a JSON object stops the request and reports failure with
                    // errno -1 and the raw body.
                    JsonObject json = parseObject(response);
                    if (json == null) {
                        http.stop();
                        callBack.setResponseListener(false, response, -1);
                        return;
                    }

                    // A reply without errno is treated as 0, that is, success.
                    int code = 0;
                    String result = "";
                    if (json.has("errno")) {
                        code = json.get("errno").getAsInt();
                    }

                    // content is taken only when it is a primitive; an object or array under
                    // content leaves result empty.
                    if (json.has("content") && json.get("content").isJsonPrimitive()) {
                        result = json.get("content").getAsString();
                    }


                    // errno 0 gives success with the whole body. errno 1 and 612 give failure with
                    // the whole body. Any other code gives failure with only the content text; for
                    // example, errno 403 with content "denied" calls back (false, "denied", 403).
                    switch (code) {
                        case 612:
                        case 1:
                            callBack.setResponseListener(false, response, code);
                            break;

                        case 0:
                            callBack.setResponseListener(true, response, code);
                            break;

                        default:
                            callBack.setResponseListener(false, result, code);

                            break;
                    }

                } else {
                    // Covers a transport error or an empty body: shows a top toast reading "null"
                    // and reports -1, with a null response turned into "".
                    ToastUtils.showLongToastTop("null");
                    callBack.setResponseListener(false, response == null ? "" : response, -1);
                }
            }
        }).doPost();
    }


    // 发送get请求
    public void get(String url, Map<String, Object> params, ResponseCallBack callBack) {

        HttpRequest http = HttpRequest.build(context, url);

        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                http.addParameter(key, params.get(key));
            }
        }

        http.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                if (error == null) {
                    JsonObject json = parseObject(response);
                    if (json == null) {
                        callBack.setResponseListener(false, response, -1);
                        return;
                    }

                    int code = 0;
                    if (json.has("errno")) {
                        code = json.get("errno").getAsInt();
                    }

                    // Unlike post, success is true for any JSON-object reply whatever its errno,
                    // so callers must check errno themselves.
                    callBack.setResponseListener(true, response, code);
                }else{
                    LogUtils.e("请求异常");
                    // Passes the response through unchanged, so it may be null here.
                    callBack.setResponseListener(false, response, -1);
                }
            }
        }).doGet();

    }

    // 发送json对象
    public void toJson(String url, String jsonString, ResponseCallBack callBack) {

        HttpRequest http = HttpRequest.build(context, url);

        http.setJsonParameter(jsonString).setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                if (error == null) {
                    JsonObject json = parseObject(response);
                    if (json == null) {
                        callBack.setResponseListener(false, response, -1);
                        return;
                    }

                    int code = 0;
                    if (json.has("errno")) {
                        code = json.get("errno").getAsInt();
                    }

                    callBack.setResponseListener(true, response, code);
                }else{
                    LogUtils.e("请求异常");
                    callBack.setResponseListener(false, response, -1);
                }
            }
        }).doPost();
    }


    //上传文件接口
    public void upLoadRequest(String url, File file, Map<String, Object> params, ResponseCallBack callBack) {

        HttpRequest http = HttpRequest.build(context, url);

        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                http.addParameter(key, params.get(key));
            }
        }

        // The file goes under the fixed field name "file1" alongside the map parameters. An empty
        // reply body counts as failure with -1.
        http.addHeaders("Charset", "UTF-8")
                .addParameter("file1", file)
                .setResponseListener(new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null && !response.isEmpty()) {

                            JsonObject json = parseObject(response);
                            if (json == null) {
                                callBack.setResponseListener(false, response, -1);
                                return;
                            }

                            int code = 0;
                            if (json.has("errno")) {
                                code = json.get("errno").getAsInt();
                            }

                            callBack.setResponseListener(true, response, code);
                        } else {
                            callBack.setResponseListener(false, response, -1);
                        }
                    }
                }).doPost();
    }

    /** The reply as a JSON object, or null when it is none (an error page, plain text, an array). */
    private static JsonObject parseObject(String response) {
        try {
            return new JsonParser().parse(response).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
