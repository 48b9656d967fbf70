/*
 * Gets an upload token for an action/type/name triple from the backend, caches it under that
 * triple, and puts a file into the picture store through one lazily built UploadManager.
 * qiniuUpload chains the steps: fetch a token, build a key under the token's save path, upload,
 * and turn the reply into one QiniuUploadParams. A 401 from the store drops the token from the
 * cache and starts the whole chain again. getInstance returns one shared instance, and every read
 * or write of the map or the manager holds that instance's lock.
 */
package com.dorrovel.meimi.home.service;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.entity.QiniuToken;
import com.dorrovel.meimi.personal.model.QiniuUploadParams;
import com.dorrovel.meimi.utils.MD5Utils;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.common.http.MichatOkHttpUtils;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads pictures through the Qiniu SDK: the backend hands out the upload token (kept here until
 * it expires) and takes the upload itself, on the app's current host.
 */
public class QiniuService extends BaseHttpService {
    public static final String GET_TOKEN = "/michat/qiniu/get_token.php";
    private static final QiniuService INSTANCE = new QiniuService();
    /**
     * Keyed by action + "/" + type + "/" + name, so action a, type b and name c give key "a/b/c";
     * the value is the last token fetched for that key.
     */
    private final Map<String, QiniuToken> tokens = new HashMap<>();
    /**
     * Null until uploadManager() first runs, then reused for every upload.
     */
    private UploadManager uploadManager;

    public interface IQiniuToken {
        void onFailure();

        void onResponse(QiniuToken qiniuToken);
    }

    public interface IQiniuUpload {
        void onFailure(ResponseInfo info);

        void onSuccess(ResponseInfo info, JSONObject response);

        void onTokenExpired();
    }

    public interface IQiniuUploadRes {
        void onFailure(ResponseInfo info);

        void onSuccess(QiniuToken qiniuToken, ResponseInfo info, JSONObject response, List<QiniuUploadParams> paramsList);
    }

    public static QiniuService getInstance() {
        return INSTANCE;
    }

    /** The token last fetched for this use, or null when there is none yet. */
    public synchronized QiniuToken getQiNiuToken(String action, String type, String name) {
        // Reads under the same lock as the put in getQiNiuToken and the remove in upload.
        return tokens.get(action + "/" + type + "/" + name);
    }

    /**
     * Always asks the backend, even when a token is cached; a success replaces the cache entry
     * before the callback runs.
     */
    public void getQiNiuToken(final String action, final String type, final String name, final IQiniuToken callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("type", type);
        params.put("name", name);
        post(GET_TOKEN, params, null, result -> new Gson().fromJson(result.getJsonData(), QiniuToken.class),
                new ReqCallback<QiniuToken>() {
                    @Override
                    public void onSuccess(QiniuToken token) {
                        // Cached before notifying, so a callback that looks up the same triple
                        // already finds this token.
                        synchronized (QiniuService.this) {
                            tokens.put(action + "/" + type + "/" + name, token);
                        }
                        callback.onResponse(token);
                    }

                    @Override
                    public void onFail(int error, String message) {
                        // The error code and message are dropped; the caller only learns that no
                        // token came.
                        callback.onFailure();
                    }
                });
    }

    /** Uploads file under key; an expired token is dropped from the cache and reported. */
    public void upload(File file, String key, final QiniuToken token, final IQiniuUpload callback) {
        uploadManager().put(file, key, token.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Checked before isOK: the store refused the token, so it leaves the cache before
                // the caller hears of it, and the cache lookup for its triple returns null
                // afterwards.
                if (info.statusCode == 401) {
                    synchronized (QiniuService.this) {
                        // Removed by value because the key is not known here; remove on values()
                        // drops one map entry holding this exact object.
                        tokens.values().remove(token);
                    }
                    callback.onTokenExpired();
                } else if (info.isOK()) {
                    callback.onSuccess(info, response);
                } else {
                    callback.onFailure(info);
                }
            }
        }, null);
    }

    /**
     * Fetches a token, then uploads file under the token's save path; the answer lists the upload
     * as the album and head services take it (null info: no token).
     */
    public void qiniuUpload(final File file, String action, String type, String name, final IQiniuUploadRes callback) {
        getQiNiuToken(action, type, name, new IQiniuToken() {
            @Override
            public void onFailure() {
                // A null info tells the caller that the token request failed, not the upload.
                callback.onFailure(null);
            }

            @Override
            public void onResponse(final QiniuToken token) {
                // The key is the save path followed by MD5Utils.encrypt16 of the current millis
                // plus the file name; the time part gives repeat uploads of one file different
                // keys.
                final String key = token.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + file.getName());
                upload(file, key, token, new IQiniuUpload() {
                    @Override
                    public void onFailure(ResponseInfo info) {
                        callback.onFailure(info);
                    }

                    @Override
                    public void onSuccess(ResponseInfo info, JSONObject response) {
                        QiniuUploadParams params = new QiniuUploadParams();
                        params.setType(type);
                        params.setSize(String.valueOf(file.length()));
                        // The key the store reports takes precedence, and the locally built key is
                        // the fallback when the reply lacks one.
                        params.setName(response.optString("key", key));
                        params.setHash(response.optString("hash"));
                        // cdnhost and key are joined with no separator, so any slash between them
                        // must come from one of the two.
                        params.setImgUrl(token.getCdnhost() + response.optString("key", key));
                        callback.onSuccess(token, info, response, Collections.singletonList(params));
                    }

                    @Override
                    public void onTokenExpired() {
                        // Starts over from the token request with the same file and arguments, so
                        // the retry gets a new token and, through the time part, a new key.
                        qiniuUpload(file, action, type, name, callback);
                    }
                });
            }
        });
    }

    /**
     * Synchronized so two uploads that both arrive before the first build cannot create two
     * managers.
     */
    private synchronized UploadManager uploadManager() {
        if (uploadManager == null) {
            // The host is read only here, on first use; the manager keeps it for all later
            // uploads.
            URI host = URI.create(MichatOkHttpUtils.currentHost());
            // The zone is pinned to the app host's name, and HTTPS is used only when that host's
            // scheme is https.
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host.getHost()}))
                    .useHttps("https".equals(host.getScheme()))
                    .build());
        }
        return uploadManager;
    }
}
