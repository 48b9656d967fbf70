package com.zallero.findmee.impush;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zallero.findmee.R;

/**
 * Keeps the process (and with it the IM connection) alive while the screen is locked or the app
 * is in the background: a started and bound service in the foreground with a quiet notification
 * on the "zallero" channel that MiChatApplication makes.
 */
public class IMEventService extends Service {

    private static final int NOTIFICATION_ID = 102;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat.Builder(this, "zallero")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在接收消息")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
