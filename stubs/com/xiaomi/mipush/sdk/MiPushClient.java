/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush, not served). No push service
 * exists here: registerPush issues this app's regId itself (a random id kept in the app's
 * SharedPreferences until unregisterPush) and hands it back the SDK's way, as a "register" command
 * result broadcast (action com.xiaomi.mipush.RECEIVE_MESSAGE) to the app's PushMessageReceiver.
 * Nothing is ever delivered from outside, so there are no push notifications to clear.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_UNREGISTER = "unregister";
    static final String ACTION_RECEIVE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";
    /** the SDK's result code for bad app id/key */
    private static final long ERROR_INVALID_PAYLOAD = 70000001L;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.<String>emptyList(), ERROR_INVALID_PAYLOAD);
        } else {
            String regId = prefs(context).getString("regId", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs(context).edit().putString("regId", regId).putString("appId", appId).commit();
            }
            result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0L);
        }
        send(context, result);
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().clear().commit();
        send(context, new MiPushCommandMessage(COMMAND_UNREGISTER, Collections.<String>emptyList(), 0L));
    }

    public static void clearNotification(Context context) {
        // no notification of this channel is ever shown (see the top of the file)
    }

    private static void send(Context context, MiPushCommandMessage message) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, message);
        context.sendBroadcast(intent);
    }
}
