package com.zallero.findmee.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Whether a late callback may still touch a screen: the activity is not finishing or destroyed,
 * the fragment is attached.
 */
public class LifeCycleUtil {

    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAttach(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null;
    }
}
