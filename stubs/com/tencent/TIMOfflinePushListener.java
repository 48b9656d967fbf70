package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMOfflinePushListener. */
public interface TIMOfflinePushListener {

    void handleNotification(TIMOfflinePushNotification notification);
}
