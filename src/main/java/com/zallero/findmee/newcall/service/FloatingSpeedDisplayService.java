package com.zallero.findmee.newcall.service;

/**
 * The floating bubble of speed voice matching; isStarted tells the call screens and the IM routing
 * that it is up (an incoming call then gets a busy answer).
 */
public class FloatingSpeedDisplayService extends FloatingSpeedService {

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
    String callType() {
        return "4";
    }

    @Override
    String label() {
        return "缘分电话匹配中";
    }
}
