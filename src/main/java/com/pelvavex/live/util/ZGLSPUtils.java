/*
 * Static wrappers over SharedPrefUtils. They store a sensitive-word version string and per-key
 * "already in room" flags.
 */
package com.pelvavex.live.util;

import android.content.Context;

import com.jyall.base.util.SharedPrefUtils;

public class ZGLSPUtils {
    private final static String Sensitive_Version = "sensitive_version";

    public static void setSensitive_Version(Context context,
                                            String sensitive_version) {
        SharedPrefUtils.setParam(context, Sensitive_Version, sensitive_version);
    }

    public static String getSensitive_Version(Context context) {
        // Returns an empty string when nothing has been stored.
        return String.valueOf(SharedPrefUtils.getParam(context, Sensitive_Version, ""));
    }

    public static void setFirst_In_Room(Context context, String key) {
        // Only ever writes true. The key is chosen by the caller, for example one per room.
        SharedPrefUtils.setParam(context, key, true);
    }

    public static boolean getFirst_In_Room(Context context, String key) {
        // Returns false for a key that was never set.
        return (boolean) SharedPrefUtils.getParam(context, key, false);
    }

    public static void clear(Context context) {

    }
}
