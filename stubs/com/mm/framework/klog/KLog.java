package com.mm.framework.klog;

import android.util.Log;

/**
 * Stands in for the maker's KLog: writes through android.util.Log with the calling class as tag,
 * and the caller's method and line in front of the message. init(false) turns logging off.
 */
public final class KLog {
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void w(Object msg) {
        print(Log.WARN, null, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, Object msg) {
        if (!showLog) {
            return;
        }
        // [0] is print itself, [1] the d/w/e overload, [2] the caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        String where = "[" + simpleName + "." + caller.getMethodName() + ":" + caller.getLineNumber() + "] ";
        Log.println(priority, tag != null ? tag : simpleName, where + String.valueOf(msg));
    }
}
