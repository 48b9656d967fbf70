package com.zallero.findmee.utils.rom;

import android.os.Build;

/**
 * Tells the phone makers whose systems hold back background pop-ups.
 */
public class RomUtils {

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String maker) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(maker);
    }
}
