package com.zallero.findmee.utils;

import android.util.Log;

/**
 * The call screens' trace log.
 */
public class WriteLogFileUtil {

    public static void writeFileToSD(String tag, String text) {
        Log.d(tag, text);
    }
}
