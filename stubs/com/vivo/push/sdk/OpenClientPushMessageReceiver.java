/*
 * Stand-in for com.vivo.push.sdk.OpenClientPushMessageReceiver (vivo push, not served): the app's
 * receiver of the SDK's broadcasts (action com.vivo.pushclient.action.RECEIVE); a regId from
 * PushClient.turnOnPush goes to onReceiveRegId.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.PushClient;
import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(PushClient.EXTRA_REG_ID);
        if (regId != null) onReceiveRegId(context, regId);
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
