package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMOfflinePushNotification (never produced in one process). */
public class TIMOfflinePushNotification {
}
