/*
 * Registers with OPPO HeytapPush using an app key and secret read from manifest meta-data. When
 * registration succeeds, it passes the returned token to the stored IPushHandler with the source
 * "oppo". The SDK is initialised once, when the singleton is first built, and getInstance(context)
 * must be used to obtain it. isSupported requires both an OPPO ROM and SDK support.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelvavex.live.im.push.utils.ManifestUtils;
import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;

public class OppoPushAgent implements IPushAgent {

    private static OppoPushAgent INSTANCE;

    private static final String TAG = OppoPushAgent.class.getSimpleName();

    private static final String OPPO_APP_KEY_META_NAME = "com.heytap.oppopush.app_key";
    private static final String OPPO_APP_SECRET_META_NAME = "com.heytap.oppopush.app_secret";

    private IPushHandler mPushHandler;

    private OppoPushAgent(Context context) {
        // Runs only once, for the first getInstance call; contexts passed to later getInstance
        // calls are ignored.
        HeytapPushManager.init(context, true);
    }

    /**
     * The context is used only when the instance is first created.
     */
    public static OppoPushAgent getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OppoPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OppoPushAgent(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        String appKey = ManifestUtils.getMetaValue(context, OPPO_APP_KEY_META_NAME);
        String appSecret = ManifestUtils.getMetaValue(context, OPPO_APP_SECRET_META_NAME);
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            // Register result arrives in this callback: code 0 means success, with s holding the
            // token, and any other code is logged together with s.
            HeytapPushManager.register(context, appKey, appSecret, new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s) {
                    if (i == 0) {
                        // Reads the mPushHandler field when the callback fires, so it passes the
                        // token to the handler current at that moment; an empty token is dropped.
                        if (!TextUtils.isEmpty(s))
                            mPushHandler.onReceiveToken(context, "oppo", s);
                    } else {
                        ZGLLogUtils.ee("oimsdk-log","oppo推送注册失败 "+i + "," + s);
                    }
                }

                // Unregister, push status, push time and notification status callbacks are
                // ignored.
                @Override
                public void onUnRegister(int i) {

                }

                @Override
                public void onGetPushStatus(int i, int i1) {

                }

                @Override
                public void onSetPushTime(int i, String s) {

                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {

                }
            });
            // Asks for the notification permission right after the register call, and only when
            // both keys are configured.
            HeytapPushManager.requestNotificationPermission();
        } else {
            ZGLLogUtils.ee("oimsdk-log","oppo推送注册失败 AndroidManifest未配置oppo开发者key");
        }
    }

    @Override
    public void unregister(Context context) {
        // Does not use the context argument.
        HeytapPushManager.unRegister();
    }

    @Override
    public boolean isSupported(Context context) {
        // Both an OPPO ROM and HeytapPushManager.isSupportPush() must be true.
        return RomUtils.isOppo() && HeytapPushManager.isSupportPush();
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
