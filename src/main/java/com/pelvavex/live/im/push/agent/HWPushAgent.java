/*
 * Registers the app with Huawei HMS push and reports the device token to a stored IPushHandler.
 * The token lookup blocks, so register runs it on a pool thread via ZGLThreadPoolUtils and hands a
 * non-empty token to the handler with the source "huawei". unregister deletes the token the same
 * way, and isSupported only checks that the ROM is EMUI.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLThreadPoolUtils;

public class HWPushAgent implements IPushAgent {

    /**
     * Lazily created single instance, built inside the class-level lock in getInstance.
     */
    private static HWPushAgent INSTANCE;
    private static final String TAG = HWPushAgent.class.getSimpleName();

    /**
     * Set by register or setMesHandler and read on the worker thread when the token arrives.
     */
    private IPushHandler mPushHandler;

    private HWPushAgent() {
    }

    public static HWPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (HWPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HWPushAgent();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        // The handler is stored before the task is queued, because the task reads it back through
        // getMesHandler.
        this.mPushHandler = handler;
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the app id from the AGConnect config under client/app_id, then asks
                    // HmsInstanceId for a token for it with scope "HCM".
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    // Uses whichever handler the singleton holds when the task runs, so a
                    // setMesHandler call made in between gets the token. An empty token is
                    // dropped.
                    if (!TextUtils.isEmpty(token)) getInstance().getMesHandler().onReceiveToken(context, "huawei", token);
                } catch (ApiException e) {
                    // Only ApiException is caught and logged here; other exceptions are not caught
                    // in this task.
                    ZGLLogUtils.ee("oimsdk-log","华为推送注册失败 " + e.toString());
                }
            }
        });
    }

    @Override
    public void unregister(final Context context) {
        // A null context returns at once and queues nothing.
        if (context == null) return;
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Deletes the token on a pool thread, passing null for both arguments; a
                    // failure is only printed.
                    HmsInstanceId.getInstance(context).deleteToken(null, null);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean isSupported(Context context) {
        return RomUtils.isEmui();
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
