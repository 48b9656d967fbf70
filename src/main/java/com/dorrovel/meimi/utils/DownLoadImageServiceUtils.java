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
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture into the app's cache as soon as it is made; the callback runs on the main
 * thread with the file, or with the failure.
 */
public class DownLoadImageServiceUtils {

    /** By context, the downloads whose callback has not run yet and the tasks waiting for them (see whenDone). */
    private static final Map<Context, Integer> running = new WeakHashMap<>();
    private static final Map<Context, List<Runnable>> waiting = new WeakHashMap<>();

    public DownLoadImageServiceUtils(final Context context, final String url, final ImageDownLoadCallBack callback) {
        synchronized (DownLoadImageServiceUtils.class) {
            running.put(context, running.getOrDefault(context, 0) + 1);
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
                main.post(() -> done(context, () -> callback.onDownLoadSuccess(file)));
            } catch (Exception e) {
                main.post(() -> done(context, callback::onDownLoadFailed));
            }
        }).start();
    }

    /**
     * Runs task once every download context started so far has run its callback (at once when
     * none is running, else on the main thread after the last one).
     */
    public static void whenDone(Context context, Runnable task) {
        synchronized (DownLoadImageServiceUtils.class) {
            if (running.containsKey(context)) {
                waiting.computeIfAbsent(context, k -> new ArrayList<>()).add(task);
                return;
            }
        }
        task.run();
    }

    private static void done(Context context, Runnable callback) {
        try {
            callback.run();
        } finally {
            List<Runnable> tasks = new ArrayList<>();
            synchronized (DownLoadImageServiceUtils.class) {
                int left = running.remove(context) - 1;
                if (left > 0) {
                    running.put(context, left);
                } else if (waiting.containsKey(context)) {
                    tasks.addAll(waiting.remove(context));
                }
            }
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}
