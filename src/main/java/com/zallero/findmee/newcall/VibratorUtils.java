/*
 * Static helpers start a vibration pattern and cancel it, each fetching the vibrator service from
 * the passed context.
 */
package com.zallero.findmee.newcall;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates with a pattern (repeating from its start when asked) until stop.
 */
public class VibratorUtils {

    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // Repeat index 0 loops the pattern from its first entry until cancel; -1 plays it
            // once.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }

    public static void stop(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
