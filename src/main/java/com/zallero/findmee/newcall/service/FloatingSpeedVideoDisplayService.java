package com.zallero.findmee.newcall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating window of a speed video call moved to the background; isStarted tells whether it
 * runs (the call screens and MiChatApplication stop it). The window itself comes with the speed
 * calls.
 */
public class FloatingSpeedVideoDisplayService extends Service {

    public static boolean isStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
    }

    @Override
    public void onDestroy() {
        isStarted = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
