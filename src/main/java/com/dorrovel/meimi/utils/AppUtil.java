/*
 * Reads the app's version name and package name, builds a device label from the build manufacturer
 * and model, and checks whether another package is installed.
 */
package com.dorrovel.meimi.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Package and device facts for the User-Agent.
 */
public class AppUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup throws a checked exception, and the method returns an empty version name
            // instead of passing it on.
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSystemInfo() {
        // For example, manufacturer "Google" and model "Pixel 5" give "Google Pixel 5".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // PackageManager reports a package that is not installed by throwing this exception,
            // so catching it is how the method answers false.
            return false;
        }
    }
}
