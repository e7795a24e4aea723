/*
 * Receives Xiaomi push callbacks and logs each one. A successful registration hands the token to
 * the handler held by MiPushAgent under the channel label "xiaomi", and a tapped notification
 * opens the app's push activity with the message content. The other callbacks only log after the
 * base class has run.
 */
package com.pelvavex.live.im.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.agent.MiPushAgent;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送接收
 */
public class MiPushReceiver extends PushMessageReceiver {

    private static final String TAG = MiPushReceiver.class.getSimpleName();

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        ZGLLogUtils.e(TAG,"onCommandResult " + message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        ZGLLogUtils.e(TAG,"onReceiveRegisterResult " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The token is the first command argument; with a null or empty argument list cmdArg1 is
        // null, and that null is what gets forwarded.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only a register command whose result code is 0 forwards a token; failed registrations
        // and other commands are just logged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                ZGLLogUtils.e(TAG,"onReceiveRegisterResult " + cmdArg1);
                // The receiver is created outside this code, so the handler is fetched from the
                // MiPushAgent singleton; when none is stored the token is dropped.
                IPushHandler handler = MiPushAgent.getInstance().getMesHandler();
                if (handler != null) {
                    handler.onReceiveToken(context, "xiaomi", cmdArg1);
                }
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        ZGLLogUtils.e(TAG,"onReceivePassThroughMessage " + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        ZGLLogUtils.e(TAG,"onNotificationMessageArrived " + message.toString());

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        ZGLLogUtils.e(TAG,"onNotificationMessageClicked " + message.toString());

        // Targets whatever activity handles the action "<package>.push", for example
        // com.example.app.push for the package com.example.app. FLAG_ACTIVITY_NEW_TASK is required
        // because the context here is not an activity.
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".push");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", message.getContent());
        context.startActivity(intent);
    }
}
