package com.zallero.findmee.newcall.service;

/**
 * The floating bubble of speed video matching; isStarted tells the call screens and the IM routing
 * that it is up (an incoming call then gets a busy answer).
 */
public class FloatingSpeedVideoDisplayService extends FloatingSpeedService {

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
        return "3";
    }

    @Override
    String label() {
        return "缘分视频匹配中";
    }
}
