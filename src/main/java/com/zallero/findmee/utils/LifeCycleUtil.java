package com.zallero.findmee.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Guards for callbacks that arrive late: is the activity going away, is the fragment still on a
 * live activity.
 */
public class LifeCycleUtil {

    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAttach(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !isFinishing(fragment.getActivity());
    }
}
