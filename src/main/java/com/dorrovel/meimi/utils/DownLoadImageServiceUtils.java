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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture into the app's cache as soon as it is made; the callback runs on the main
 * thread with the file, or with the failure.
 */
public class DownLoadImageServiceUtils {

    /** Downloads whose callback has not run yet, and the tasks waiting for them (see whenDone). */
    private static int running;
    private static final List<Runnable> waiting = new ArrayList<>();

    public DownLoadImageServiceUtils(final Context context, final String url, final ImageDownLoadCallBack callback) {
        synchronized (DownLoadImageServiceUtils.class) {
            running++;
        }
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
                main.post(() -> done(() -> callback.onDownLoadSuccess(file)));
            } catch (Exception e) {
                main.post(() -> done(callback::onDownLoadFailed));
            }
        }).start();
    }

    /**
     * Runs task once every download started so far has run its callback (at once when none is
     * running, else on the main thread after the last one).
     */
    public static void whenDone(Runnable task) {
        synchronized (DownLoadImageServiceUtils.class) {
            if (running > 0) {
                waiting.add(task);
                return;
            }
        }
        task.run();
    }

    private static void done(Runnable callback) {
        try {
            callback.run();
        } finally {
            List<Runnable> tasks = new ArrayList<>();
            synchronized (DownLoadImageServiceUtils.class) {
                if (--running == 0) {
                    tasks.addAll(waiting);
                    waiting.clear();
                }
            }
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}
