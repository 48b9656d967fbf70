package com.zallero.findmee.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions of the call screens: granted ones go straight to OnOpen; otherwise the hint
 * and the way to the settings are shown (OnClose when the user goes there, OnCancel when not).
 */
public class PermissionUtil {

    public interface OnResultListener {
        void OnCancel();

        void OnOpen();

        void OnClose();
    }

    public static void requestPermission(final Activity activity, String hint, String deniedHint,
                                         final OnResultListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.OnOpen();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(hint)
                .setMessage(deniedHint)
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName())));
                    listener.OnClose();
                })
                .setNegativeButton("取消", (dialog, which) -> listener.OnCancel())
                .show();
    }
}
