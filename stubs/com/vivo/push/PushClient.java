/*
 * Stand-in for com.vivo.push.PushClient (vivo push, not served). No push service exists here:
 * turnOnPush issues this app's regId itself (a random id kept in the app's SharedPreferences until
 * turnOffPush) and hands it back the SDK's ways: the listener's onStateChanged(0) on the main
 * thread, then onReceiveRegId of the app's OpenClientPushMessageReceiver (broadcast, action
 * com.vivo.pushclient.action.RECEIVE). Nothing is ever delivered from outside.
 */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "reg_id";
    /** the SDK's code for a call before initialize() */
    private static final int NOT_INITIALIZED = 101;

    private final Context context;
    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private static boolean sInitialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("vivo_push_standin", Context.MODE_PRIVATE);
    }

    /** A client of this context's application (its state is in the app's SharedPreferences). */
    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
        sInitialized = true;
    }

    /** The stand-in channel works on any device. */
    public boolean isSupport() {
        return true;
    }

    public String getRegId() {
        return prefs.getString("regId", null);
    }

    public void turnOnPush(final IPushActionListener listener) {
        if (!sInitialized) {
            answer(listener, NOT_INITIALIZED);
            return;
        }
        if (getRegId() == null) prefs.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).commit();
        answer(listener, 0);
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REG_ID, getRegId());
        context.sendBroadcast(intent);
    }

    public void turnOffPush(IPushActionListener listener) {
        prefs.edit().remove("regId").commit();
        answer(listener, 0);
    }

    private void answer(final IPushActionListener listener, final int state) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state);
            }
        });
    }
}
