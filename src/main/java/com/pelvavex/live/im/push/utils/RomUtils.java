/*
 * Each check returns true when the vendor's ROM version property is non-empty, or when the
 * lower-cased manufacturer or brand matches one of the vendor's names exactly. Properties are read
 * from the non-public SystemProperties class by reflection.
 */
package com.pelvavex.live.im.push.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 判断手机系统（厂商推送的前提）：系统属性有厂商 ROM 的版本号，或厂商名相符。
 */
public class RomUtils {

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui")) || isMaker("huawei", "honor");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name")) || isMaker("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version")) || isMaker("vivo");
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom")) || isMaker("oppo", "realme", "oneplus");
    }

    private static boolean isMaker(String... names) {
        // A null manufacturer or brand becomes "", and Locale.ROOT folds case the same way on
        // every device, so "HUAWEI" matches "huawei"; the match is exact, so "huawei inc" would
        // not match.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (maker.equals(name) || brand.equals(name)) return true;
        }
        return false;
    }

    /** A system property, "" when unset or unreadable. */
    private static String getProp(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure,
            // such as the class or method not being found, lands in the catch and reads as unset.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The receiver is null because get is static; the second argument is the default
            // returned for an unset key.
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
