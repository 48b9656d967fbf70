package com.zallero.findmee.qcloud.sdk;

/**
 * Settings of the IM account login (TLS): the app's IM id and account type, the request timeout.
 */
public class TLSConfiguration {

    private static long sdkAppid;
    private static int accountType;
    private static int timeout;

    public static void setSdkAppid(long appid) {
        sdkAppid = appid;
    }

    public static void setAccountType(int type) {
        accountType = type;
    }

    public static void setTimeout(int millis) {
        timeout = millis;
    }
}
