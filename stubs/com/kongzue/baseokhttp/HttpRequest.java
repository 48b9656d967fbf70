/*
 * Replacement for BaseOkHttp's HttpRequest (com.kongzue.baseokhttp, not served for the support library): a form,
 * multipart (when a parameter is a File) or JSON request sent through okhttp on its own thread, answered to the
 * ResponseListener on the main thread.
 */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String url;
    private Parameter parameter = new Parameter();
    private final Parameter headers = new Parameter();
    private String jsonParameter;
    private ResponseListener responseListener;
    private Call call;

    private HttpRequest(Context context, String url) {
        this.context = context;
        this.url = url.startsWith("http") ? url : BaseOkHttp.serviceUrl + url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(context, url);
    }

    public HttpRequest addParameter(String key, Object value) {
        parameter.add(key, value);
        return this;
    }

    public HttpRequest addHeaders(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public HttpRequest setJsonParameter(String json) {
        jsonParameter = json;
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener listener) {
        responseListener = listener;
        return this;
    }

    public void doPost() {
        send(true);
    }

    public void doGet() {
        send(false);
    }

    public void stop() {
        if (call != null) {
            call.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    private void send(boolean post) {
        if (BaseOkHttp.parameterInterceptListener != null) {
            Object replaced = BaseOkHttp.parameterInterceptListener.onIntercept(context, url, parameter);
            if (replaced instanceof Parameter) {
                parameter = (Parameter) replaced;
            }
        }
        Request.Builder builder = new Request.Builder();
        Parameter allHeaders = new Parameter();
        if (BaseOkHttp.overallHeader != null) {
            allHeaders.putAll(BaseOkHttp.overallHeader);
        }
        allHeaders.putAll(headers);
        for (Map.Entry<String, Object> e : allHeaders.entrySet()) {
            builder.header(e.getKey(), String.valueOf(e.getValue()));
        }
        if (post) {
            builder.url(url).post(body());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : parameter.entrySet()) {
                query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(query.build()).get();
        }
        if (BaseOkHttp.DEBUGMODE) {
            Log.d("BaseOkHttp", (post ? "POST " : "GET ") + url + " " + parameter);
        }
        call = CLIENT.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                answer(null, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                answer(body, response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
            }
        });
    }

    private RequestBody body() {
        if (jsonParameter != null) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParameter);
        }
        boolean multipart = false;
        for (Object value : parameter.values()) {
            multipart |= value instanceof File;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : parameter.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : parameter.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                parts.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                parts.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return parts.build();
    }

    private void answer(final String body, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (BaseOkHttp.responseInterceptListener != null
                        && !BaseOkHttp.responseInterceptListener.onResponse(context, url, body, error)) {
                    return;
                }
                if (responseListener != null) {
                    responseListener.onResponse(body, error);
                }
            }
        });
    }
}
