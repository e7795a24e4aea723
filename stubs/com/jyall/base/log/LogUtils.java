/*
 * Stand-in for com.jyall.base.log.LogUtils (the in-house base library, not served): error log lines
 * through android.util.Log, switchable.
 */
package com.jyall.base.log;

import android.util.Log;

public final class LogUtils {
    private static volatile boolean sEnabled = true;

    private LogUtils() {
    }

    public static void setLogEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sEnabled) Log.e(tag, String.valueOf(msg));
    }
}
