/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common / analytics, not served by the
 * registry): the members the app calls. Instead of sending events, the signed-in profile and
 * reported errors to the analytics service, it writes them to the log (tag "MobclickAgent").
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static volatile String profileId;

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, "event " + eventId + " " + map + (profileId == null ? "" : " profile " + profileId));
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
        Log.i(TAG, "profile sign-in " + id);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "profile sign-off " + profileId);
        profileId = null;
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "error", error);
    }
}
