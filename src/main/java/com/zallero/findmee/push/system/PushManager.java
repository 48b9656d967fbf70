/*
 * Creates the notification channel that pushed messages are posted on. It is a one-shot set-up
 * call and keeps no state between calls.
 */
package com.zallero.findmee.push.system;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dorrovel.meimi.IndexConfig;

/**
 * Push set-up: the channel that pushed messages are shown on (Android 8+).
 */
public class PushManager {

    public static final String CHANNEL_ID = "michat_push";

    public static void initPush() {
        // Channels exist only from Android 8 (API 26), so earlier systems skip the step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) IndexConfig.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists adds no second channel, so repeated calls
            // do no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
