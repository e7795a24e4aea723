/*
 * Enables vivo push through PushClient and passes the registration id to the stored IPushHandler
 * with the source "vivo". register initialises the client, turns push on, and then reads the id
 * from the client in the state-change callback. unregister turns push off and ignores the result,
 * and isSupported requires a vivo ROM plus SDK support.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPushAgent implements IPushAgent {

    private static final String TAG = VivoPushAgent.class.getSimpleName();

    private static VivoPushAgent INSTANCE;


    private IPushHandler mPushHandler;

    private VivoPushAgent() {
    }

    public static VivoPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (VivoPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VivoPushAgent();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        // initialize is called on the application-context client before turnOnPush is requested on
        // it.
        PushClient.getInstance(context.getApplicationContext()).initialize();
        PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                // Reads the reg id on every state change, whatever the value of i, and forwards it
                // only when it is non-empty.
                String token = PushClient.getInstance(context.getApplicationContext()).getRegId();
                if (!TextUtils.isEmpty(token)) {
                    mPushHandler.onReceiveToken(context, "vivo", token);
                }
            }
        });
    }

    @Override
    public void unregister(Context context) {
        // Uses the context as passed rather than its application context; the callback does
        // nothing.
        PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
            }
        });
    }

    @Override
    public boolean isSupported(Context context) {
        // Requires a vivo ROM and PushClient.isSupport() to be true.
        return RomUtils.isVivo() && PushClient.getInstance(context).isSupport();
    }

    @Override
    public IPushHandler getMesHandler() {
        return mPushHandler;
    }

    @Override
    public void setMesHandler(IPushHandler handler) {
        this.mPushHandler = handler;
    }
}
