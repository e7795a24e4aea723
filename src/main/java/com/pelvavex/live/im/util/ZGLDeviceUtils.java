/*
 * Reads device facts for request headers, returning "" or 0 instead of failing when the context or
 * the value is missing.
 */
package com.pelvavex.live.im.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息（IM 接口的公共请求头）。
 */
public class ZGLDeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "", so callers always get a non-null string.
        return id == null ? "" : id;
    }

    public static String getPhoneType() {
        // Manufacturer and model joined by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}
