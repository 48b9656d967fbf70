package com.zallero.findmee.utils;

import java.util.Locale;

/**
 * Times of the call screens.
 */
public class TimeUtil {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * A duration in ms as H:MM:SS from an hour on, else MM:SS.
     */
    public static String getHMStime(long ms) {
        long s = ms / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
