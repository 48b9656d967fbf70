package com.mob;

import android.content.Context;

/** Stand-in for MobSDK: its init only names the app to Mob's services, none of which are reached from here. */
public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
    }
}
