/*
 * Logs at error level: e only when BuildConfig.IS_LOG is set, eas always, with a null message
 * printed as "null".
 */
package com.pelvavex.live.util;

import android.util.Log;

import com.pelvavex.live.BuildConfig;

/**
 * 直播日志：e 只在 BuildConfig.IS_LOG 时输出，eas 总是输出（错误与关键流程）。
 */
public class ZGLLogUtils {

    public static void e(String tag, String msg) {
        if (BuildConfig.IS_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void eas(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
