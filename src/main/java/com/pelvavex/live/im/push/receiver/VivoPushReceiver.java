/*
 * Handles vivo push callbacks. A non-empty registration id goes to the handler held by
 * VivoPushAgent as the "vivo" token, and a tapped notification opens the app's "<package>.push"
 * activity with the message's skip content in the "content" extra.
 */
package com.pelvavex.live.im.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.agent.VivoPushAgent;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    private static final String TAG = VivoPushReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        ZGLLogUtils.e(TAG, "onNotificationMessageClicked " + message);

        // A null message is logged but launches nothing.
        if (message != null) {
            Intent intent = new Intent();
            intent.setAction(context.getPackageName() + ".push");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content", message.getSkipContent());
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String token) {
        ZGLLogUtils.e(TAG, "onReceiveRegId " + token);
        // Null or empty ids are ignored, and the token is also dropped when the agent has no
        // handler stored.
        if (!TextUtils.isEmpty(token)) {
            IPushHandler handler = VivoPushAgent.getInstance().getMesHandler();
            if (handler != null) {
                handler.onReceiveToken(context, "vivo", token);
            }
        }
    }
}
