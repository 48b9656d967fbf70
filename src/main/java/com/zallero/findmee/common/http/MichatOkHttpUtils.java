package com.zallero.findmee.common.http;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.common.share.ThreadManager;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP client of the other-version services (set up by MiChatApplication's deferred set-up)
 * and the one way they send: a form POST to a path on the current host, signed with the user's
 * id and password as the program's own requests are; the answer comes back on the main thread.
 */
public class MichatOkHttpUtils {

    private static OkHttpClient client;

    public interface StringCallback {
        void onResponse(String body);

        void onError(String message);
    }

    public static synchronized void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Before the deferred set-up has run, a client with the same settings is made here.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(25, TimeUnit.SECONDS)
                    .readTimeout(25, TimeUnit.SECONDS)
                    .addInterceptor(new RetryAndChangeIpInterceptor(currentHost(), Collections.singletonList(HttpApi.YUEPAOHOST)))
                    .build();
        }
        return client;
    }

    /**
     * The host in use: the one saved in "sys_setting" (MiChatApplication's HOST), else YUEPAOHOST.
     */
    public static String currentHost() {
        return new SPUtil("sys_setting").getString(SPUtil.KEY_CURRENTHOST, HttpApi.YUEPAOHOST);
    }

    public static void post(String path, Map<String, String> params, final StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(path, form.build(), callback);
    }

    /**
     * A multipart POST: the fields of params and, when file is not null, the file under fileKey.
     */
    public static void postFile(String path, Map<String, String> params, String fileKey, File file, final StringCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        if (file != null) {
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(path, body.build(), callback);
    }

    private static void send(String path, RequestBody body, final StringCallback callback) {
        Request request = new Request.Builder()
                .url(currentHost() + path)
                .header("X-API-USERID", UserSession.getUserid())
                .header("X-API-PASSWORD", UserSession.getPassword())
                .post(body)
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadManager.runOnUiThread(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                ThreadManager.runOnUiThread(() -> {
                    if (code == 200) {
                        callback.onResponse(body);
                    } else {
                        callback.onError("HTTP " + code);
                    }
                });
            }
        });
    }
}
