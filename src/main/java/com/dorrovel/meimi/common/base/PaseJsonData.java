package com.dorrovel.meimi.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dorrovel.meimi.utils.StringUtil;

/**
 * Opens what a server-given link names: a web address in the browser, "in://sendmsg?userid=X"
 * the chat with X, "in://power?type=window" the overlay permission settings. Other in:// tags
 * name screens this app does not have and are ignored.
 */
public class PaseJsonData {

    public static void parseWebViewTag(String url, Context context) {
        if (StringUtil.isEmpty(url) || context == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = null;
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else if ("in".equalsIgnoreCase(uri.getScheme())) {
            String tag = uri.getHost();
            if ("sendmsg".equals(tag) && !StringUtil.isEmpty(uri.getQueryParameter("userid"))) {
                // the program's chat screen
                intent = new Intent().setClassName(context, "com.dorrovel.meimi.ui.activity.CharActivity");
                intent.putExtra("userid", uri.getQueryParameter("userid"));
            } else if ("power".equals(tag) && "window".equals(uri.getQueryParameter("type"))
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName()));
            }
        }
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
