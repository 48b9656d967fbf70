/*
 * Wraps AndPermission. If every permission is already granted, OnOpen runs at once with no dialog.
 * Otherwise it starts a request: a rationale dialog lets the user continue or cancel, and the
 * denial handler chooses between OnCancel and a settings hint that ends in OnClose.
 */
package com.zallero.findmee.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.AndPermission;

/**
 * Asks for runtime permissions with the reason shown first. All granted (at once or after asking):
 * OnOpen. The reason or the request refused: OnCancel. Refused for good: the settings hint is
 * shown, then OnClose.
 */
public class PermissionUtil {

    public interface OnResultListener {
        void OnCancel();

        void OnOpen();

        void OnClose();
    }

    public static void requestPermission(Activity activity, String reason, String settingHint,
                                         OnResultListener listener, String... permissions) {
        // With an empty permissions array the check finds nothing missing, so OnOpen runs straight
        // away.
        if (granted(activity, permissions)) {
            listener.OnOpen();
            return;
        }
        AndPermission.with(activity)
                .permission(permissions)
                .rationale((context, denied, executor) -> new AlertDialog.Builder(context)
                        .setMessage(reason)
                        .setCancelable(false)
                        .setPositiveButton("确定", (d, w) -> executor.execute())
                        .setNegativeButton("取消", (d, w) -> executor.cancel())
                        .show())
                .onGranted(list -> listener.OnOpen())
                .onDenied(list -> {
                    // Permissions that were not refused for good can still be asked for later, so
                    // only OnCancel is reported.
                    if (!AndPermission.hasAlwaysDeniedPermission(activity, list)) {
                        listener.OnCancel();
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setMessage(settingHint)
                            .setCancelable(false)
                            .setPositiveButton("去设置", (d, w) -> {
                                // Opens the app's system settings page. OnClose fires right away,
                                // not when the user comes back.
                                AndPermission.permissionSetting(activity).execute();
                                listener.OnClose();
                            })
                            .setNegativeButton("取消", (d, w) -> listener.OnClose())
                            .show();
                })
                .start();
    }

    /**
     * Checks each entry in turn and returns false at the first one that is not granted.
     */
    private static boolean granted(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
