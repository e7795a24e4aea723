/*
 * Stand-in for com.heytap.msp.push.HeytapPushManager (OPPO/heytap push, not served). No push service
 * exists here: register issues this app's registerId itself (a random id kept in the app's
 * SharedPreferences until unRegister) and hands it back through the callback's onRegister on the
 * main thread. Nothing is ever delivered from outside, so there are no notifications to clear, and
 * no system permission dialog to show.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    /** the SDK's codes: not initialised, bad app key/secret */
    private static final int NOT_INITIALIZED = -1, INVALID_APP = -2;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SharedPreferences sPrefs;
    private static ICallBackResultService sCallback;

    public static void init(Context context, boolean debug) {
        sPrefs = context.getApplicationContext().getSharedPreferences("heytap_push_standin", Context.MODE_PRIVATE);
    }

    /** The stand-in channel works on any device once initialised. */
    public static boolean isSupportPush() {
        return sPrefs != null;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        sCallback = callback;
        final int code;
        String id = null;
        if (sPrefs == null) {
            code = NOT_INITIALIZED;
        } else if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            code = INVALID_APP;
        } else {
            id = sPrefs.getString("registerId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sPrefs.edit().putString("registerId", id).commit();
            }
            code = 0;
        }
        final String registerId = id;
        if (callback != null) MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(code, registerId);
            }
        });
    }

    public static void requestNotificationPermission() {
        // see the top of the file
    }

    public static void unRegister() {
        if (sPrefs != null) sPrefs.edit().remove("registerId").commit();
        final ICallBackResultService callback = sCallback;
        if (callback != null) MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onUnRegister(0);
            }
        });
    }

    public static void clearNotifications() {
        // see the top of the file
    }
}
