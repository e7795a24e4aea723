/*
 * Writes IM logs at error level, with a switch that silences only e.
 */
package com.pelvavex.live.im.util;

import android.util.Log;

/**
 * IM 日志：e 只在打开日志时输出，ee 总是输出（错误）。
 */
public class ZGLLogUtils {
    /**
     * volatile so a change made on one thread is seen by loggers on other threads; logging starts
     * enabled.
     */
    private static volatile boolean sLogEnabled = true;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled) {
            // String.valueOf writes a null message as "null".
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void ee(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
