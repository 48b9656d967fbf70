package com.zallero.findmee.utils;

import android.os.SystemClock;

/**
 * True for a tap that comes within the given milliseconds of the last one that went through.
 */
public class FastClickUtil {

    private static long last;

    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - last < intervalMillis) {
            return true;
        }
        last = now;
        return false;
    }
}
