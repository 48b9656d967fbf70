package com.dorrovel.meimi.utils;

import android.util.Log;

/**
 * Error-level logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "meimi";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
