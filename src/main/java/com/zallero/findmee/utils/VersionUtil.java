package com.zallero.findmee.utils;

/**
 * The call-SDK version this app speaks (sent with a call), and whether a peer's version is the
 * new one, which has heartbeats and call records.
 */
public class VersionUtil {

    public static String newSDKVersion = "2";

    public static boolean isNewSDK(String version) {
        try {
            return version != null && Integer.parseInt(version.trim()) >= 2;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
