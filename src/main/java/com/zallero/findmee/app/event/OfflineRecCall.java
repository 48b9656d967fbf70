package com.zallero.findmee.app.event;

/**
 * Start-up flag for calls that arrived while the app was closed: initFlag turns true
 * appLunchTime ms after the deferred set-up, so calls replayed at launch are told apart.
 */
public class OfflineRecCall {

    public static volatile boolean initFlag = false;
    public static long appLunchTime = 5 * 1000;
}
