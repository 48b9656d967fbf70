package com.dorrovel.meimi.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: show, retitle, close.
 */
public class ProgressDialogUtils {

    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String msg) {
        closeProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showProgressDialog2(Activity activity, String msg) {
        if (activity.isFinishing()) {
            return;
        }
        showProgressDialog(activity, msg);
    }

    /** A caller that holds only a Context: an Activity one is checked as above. */
    public static void showProgressDialog2(Context context, String msg) {
        if (context instanceof Activity) {
            showProgressDialog2((Activity) context, msg);
        } else {
            showProgressDialog(context, msg);
        }
    }

    public static void changeProgressTitle(String msg) {
        if (dialog != null) {
            dialog.setMessage(msg);
        }
    }

    public static void closeProgressDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window was already gone with the activity
            }
            dialog = null;
        }
    }
}
