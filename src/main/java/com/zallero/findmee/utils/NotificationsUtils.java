/*
 * Builds a high-importance notification on the call channel, whose tap runs the given Intent, and
 * posts it under id. cancel removes the notification posted under the same id, using the
 * application context instead of the caller's.
 */
package com.zallero.findmee.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zallero.findmee.R;
import com.dorrovel.meimi.IndexConfig;

/**
 * Posts and cancels the app's status-bar notifications; a tap opens the given Intent.
 */
public class NotificationsUtils {

    private static final String CHANNEL_ID = "michat_call";

    public static void createNotification(String title, String content, Context context, Intent intent, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every post. Creating a channel whose id already exists adds no second
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "来电", NotificationManager.IMPORTANCE_HIGH));
        }
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no mutability flag.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // id also serves as the request code, so notifications with different ids keep separate
        // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of a matching one.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true);
        // Posting again with the same id replaces the notification already shown instead of adding
        // another.
        manager.notify(id, builder.build());
    }

    public static void cancel(int id) {
        NotificationManager manager = (NotificationManager) IndexConfig.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
