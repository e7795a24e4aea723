/*
 * Registers with Xiaomi MiPush using an app id and app key read from manifest meta-data and keeps
 * the IPushHandler for later use. Registration goes ahead only when both values are non-empty;
 * otherwise it logs an error and does nothing else. No token reaches the handler from this class.
 * isSupported only checks that the ROM is MIUI.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.push.utils.ManifestUtils;
import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushAgent implements IPushAgent {

    private static MiPushAgent INSTANCE;

    private static final String TAG = MiPushAgent.class.getSimpleName();

    /**
     * Meta-data names looked up through ManifestUtils.getMetaValue; both must be set in the
     * manifest for register to call MiPushClient.
     */
    private static final String MI_APP_ID_META_NAME = "com.xiaomi.mipush.app_id";
    private static final String MI_APP_KEY_META_NAME = "com.xiaomi.mipush.app_key";

    private IPushHandler mPushHandler;

    private MiPushAgent() {

    }


    public static MiPushAgent getInstance() {
        if (INSTANCE == null){
            synchronized (MiPushAgent.class){
                if (INSTANCE == null){
                    INSTANCE = new MiPushAgent();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void register(Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        String appId = ManifestUtils.getMetaValue(context, MI_APP_ID_META_NAME);
        String appKey = ManifestUtils.getMetaValue(context, MI_APP_KEY_META_NAME);
        // Logs the app id, but the key only as *** when present, or an empty string when missing.
        ZGLLogUtils.e(TAG, appId + " " + (TextUtils.isEmpty(appKey) ? "" : "***"));
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            // Registers with the application context, not the context passed in.
            MiPushClient.registerPush(context.getApplicationContext(),appId,appKey);
        } else {
            ZGLLogUtils.ee("oimsdk-log","小米推送注册失败 AndroidManifest未配置小米开发者key");
        }
    }

    @Override
    public void unregister(Context context) {
        ZGLLogUtils.e(TAG, "unregister");
        // Called with the context as given; this method has no null check on it.
        MiPushClient.unregisterPush(context);
    }

    @Override
    public boolean isSupported(Context context) {
        return RomUtils.isMiui();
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
