package com.zallero.findmee.utils;

/**
 * Drops a second tap that comes within MIN_INTERVAL of the one before.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 800;
    private static long lastClick;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < MIN_INTERVAL;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }
}
