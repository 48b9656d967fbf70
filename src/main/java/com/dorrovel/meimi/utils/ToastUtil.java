package com.dorrovel.meimi.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dorrovel.meimi.IndexConfig;

/**
 * Centred toasts of the other-version screens; without a context the application's is used.
 */
public class ToastUtil {

    public static void showShortToastCenter(String text) {
        showShortToastCenter(IndexConfig.getInstance(), text);
    }

    public static void showShortToastCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToastCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Makes the toast without showing it; the caller calls show().
     */
    public static Toast showToast(Context context, String text, int duration) {
        return Toast.makeText(context == null ? IndexConfig.getInstance() : context, text, duration);
    }

    private static void show(Context context, String text, int duration) {
        Toast toast = showToast(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
