/*
 * Offers a three-thread pool, created on first use, and a handler on the main looper for
 * immediate, delayed and cancelled UI work.
 */
package com.zallero.findmee.common.share;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small pool for short background jobs and the main-thread handler for delayed and UI work.
 */
public class ThreadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService shortPool;

    public static synchronized ExecutorService getShortPool() {
        if (shortPool == null) {
            shortPool = Executors.newFixedThreadPool(3);
        }
        return shortPool;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Cancels only pending posts of this same Runnable instance.
     */
    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
