/*
 * Builds and shows toasts on the main looper. Each one is posted, so a background thread can call
 * any of the four entry points. Each uses the application instance from IndexConfig, so it does
 * not depend on a screen still being open.
 */
package com.dorrovel.meimi.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.dorrovel.meimi.IndexConfig;

/**
 * Toasts from any thread, shown on the main thread.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static void show(final String msg, final int duration, final int gravity) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(IndexConfig.getInstance(), msg, duration);
                // 0 means no gravity here and leaves the system's default position; the plain
                // short and long variants pass it.
                if (gravity != 0) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        });
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showShortToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG, 0);
    }

    public static void showLongToastTop(String msg) {
        show(msg, Toast.LENGTH_LONG, Gravity.TOP);
    }
}
