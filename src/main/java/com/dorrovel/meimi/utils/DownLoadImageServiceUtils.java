package com.dorrovel.meimi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrovel.meimi.chat.event.ImageDownLoadCallBack;
import com.zallero.findmee.common.http.MichatOkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture into the app's cache as soon as it is made; the callback runs on the main
 * thread with the file, or with the failure.
 */
public class DownLoadImageServiceUtils {

    public DownLoadImageServiceUtils(final Context context, final String url, final ImageDownLoadCallBack callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(context.getCacheDir(), "download_" + Integer.toHexString(String.valueOf(url).hashCode()));
            try (Response response = MichatOkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                main.post(() -> callback.onDownLoadSuccess(file));
            } catch (Exception e) {
                main.post(callback::onDownLoadFailed);
            }
        }).start();
    }
}
