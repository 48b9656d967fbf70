package com.zallero.findmee.utils;

import java.util.Locale;

/**
 * Time helpers of the call screens: the current time in milliseconds, and a duration as
 * hours:minutes:seconds.
 */
public class TimeUtil {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /** 65000 ms gives "00:01:05". */
    public static String getHMStime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
