/*
 * Stand-in for com.jyall.base.util.DeviceUtils (the in-house base library, not served): device model,
 * a stable device id (ANDROID_ID, else a random id kept in preferences) and the screen size.
 */
package com.jyall.base.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {
    private static final String KEY_UNIQUE_ID = "jyall_device_unique_id";

    private DeviceUtils() {
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        id = (String) SharedPrefUtils.getParam(context, KEY_UNIQUE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPrefUtils.setParam(context, KEY_UNIQUE_ID, id);
        }
        return id;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
