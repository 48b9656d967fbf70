package com.zallero.findmee.common.base;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallero.findmee.common.http.MichatOkHttpUtils;

import java.util.Map;

/**
 * Base of the other-version services: posts to a backend path, reads the answer's envelope and
 * hands the data on, parsed, to the caller's ReqCallback (errno != 0 goes to onFail with the
 * backend's message, a failed request to onFail(-1, ...)). An answer can also be kept whole in
 * the "michat_systemsetting" preferences, where screens read it before the next call returns.
 */
public class BaseHttpService {

    public static final String CACHE_SP = "michat_systemsetting";

    public interface DataParser<T> {
        T parse(ResponseResult result) throws Exception;
    }

    public static ResponseResult parseResponseResult(String body) {
        ResponseResult result = new ResponseResult();
        try {
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            if (json.has("errno")) {
                result.setErrno(json.get("errno").getAsInt());
            }
            if (json.has("content") && !json.get("content").isJsonNull()) {
                result.setContent(json.get("content").getAsString());
            }
            JsonElement data = json.get("data");
            if (data != null && !data.isJsonNull()) {
                result.setJsonData(data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
        } catch (Exception e) {
            result.setErrno(-1);
            result.setContent("数据解析失败");
        }
        return result;
    }

    protected static <T> void post(String path, Map<String, String> params, final String cacheKey,
                                   final DataParser<T> parser, final ReqCallback<T> callback) {
        MichatOkHttpUtils.post(path, params, new MichatOkHttpUtils.StringCallback() {
            @Override
            public void onResponse(String body) {
                ResponseResult result = parseResponseResult(body);
                if (!result.isOk()) {
                    callback.onFail(result.getErrno(), result.getContent());
                    return;
                }
                T data;
                try {
                    data = parser.parse(result);
                } catch (Exception e) {
                    callback.onFail(-1, "数据解析失败");
                    return;
                }
                if (cacheKey != null) {
                    new SPUtil(CACHE_SP).put(cacheKey, body);
                }
                callback.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                callback.onFail(-1, message);
            }
        });
    }

    /**
     * For answers whose bean carries the envelope itself: the whole answer goes to onSuccess,
     * whatever its errno; only a failed request or an unreadable answer goes to onFail.
     */
    protected static <T> void postWhole(String path, Map<String, String> params, final Class<T> type,
                                        final ReqCallback<T> callback) {
        MichatOkHttpUtils.post(path, params, new MichatOkHttpUtils.StringCallback() {
            @Override
            public void onResponse(String body) {
                T data;
                try {
                    data = new Gson().fromJson(body, type);
                } catch (RuntimeException e) {
                    callback.onFail(-1, "数据解析失败");
                    return;
                }
                callback.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                callback.onFail(-1, message);
            }
        });
    }

    /**
     * The data part of an answer as a String (its JSON text, or the bare value).
     */
    protected static final DataParser<String> DATA_STRING = ResponseResult::getJsonData;

    /**
     * A parser of the data part into a Gson bean.
     */
    protected static <T> DataParser<T> bean(final Class<T> type) {
        return result -> new Gson().fromJson(result.getJsonData(), type);
    }
}
