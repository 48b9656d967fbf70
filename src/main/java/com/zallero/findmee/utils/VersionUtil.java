package com.zallero.findmee.utils;

/**
 * Call-protocol versions. newSDKVersion is the version a caller announces with its call
 * ("app_version"); a peer at NEW_SDK or later writes its own call records.
 */
public class VersionUtil {

    public static final String NEW_SDK = "5.6.0";

    public static String newSDKVersion = NEW_SDK;

    /** True when version is NEW_SDK or later ("5.5.9" is older, "5.6.0" and "5.10.0" are not). */
    public static boolean isNewSDK(String version) {
        if (version == null || version.isEmpty()) {
            return false;
        }
        String[] a = version.split("\\.");
        String[] b = NEW_SDK.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
