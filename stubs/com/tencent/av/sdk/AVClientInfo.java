package com.tencent.av.sdk;

import android.app.ActivityThread;

/** Stand-in for the AV SDK's AVClientInfo: the package name of the app it runs in. */
public class AVClientInfo {

    public static String getPackageName() {
        return ActivityThread.currentPackageName();
    }
}
