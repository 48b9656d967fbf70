/*
 * Routes callers to the soul pages. It starts SoulGirlActivity or SoulManActivity, sometimes with
 * an "action" extra that names the fragment to open, or shows HomeSoulDialog over an activity's
 * support fragment manager.
 */
package com.zallero.findmee.soul;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.zallero.findmee.soul.girl.HomeSoulDialog;
import com.zallero.findmee.soul.girl.SoulGirlActivity;
import com.zallero.findmee.soul.man.SoulManActivity;

public class SoulIntentManager {

    /**
     * No action extra is passed, so SoulGirlActivity falls back to its select-label fragment.
     */
    public static void toSoul(Context context) {
        Intent intent = new Intent(context, SoulGirlActivity.class);
        context.startActivity(intent);
    }

    /**
     * 0: girl no-result page, 1: man page, 2: home dialog, other: man matching-success page
     * */
    public static void toSoul(Context context, int key) {
        // Any key other than 0, 1 or 2 (for example 3 or -1) reaches the last branch and opens the
        // man page with the matching-success action.
        if (key == 0) {
            Intent intent = new Intent(context, SoulGirlActivity.class);
            intent.putExtra("action", "SoulGirlLabelNoResultFragment");
            context.startActivity(intent);
        } else if (key == 1) {
            Intent intent = new Intent(context, SoulManActivity.class);
            context.startActivity(intent);
        } else if (key == 2) {
            // Key 2 needs an AppCompatActivity for its support fragment manager. With any other
            // context, such as an application context, the call does nothing.
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                showSoulHomeDialog(activity.getSupportFragmentManager());
            }
        } else {
            Intent intent = new Intent(context, SoulManActivity.class);
            intent.putExtra("action", "SoulManMatchingSuccessFragment");
            context.startActivity(intent);
        }
    }

    public static void showSoulHomeDialog(FragmentManager fm) {
        HomeSoulDialog dialog = new HomeSoulDialog();
        // Made non-cancelable, so the dialog is meant to close through its own close and submit
        // buttons rather than by back press or an outside touch.
        dialog.setCancelable(false);
        dialog.showDialog(fm, "HomeSoulDialog");
    }

}
