/*
 * Registers, unregisters and clears notifications for one vendor push channel per device. The
 * channel is picked by asking the HWPushAgent, MiPushAgent, VivoPushAgent and OppoPushAgent
 * singletons, in that fixed order, whether they are supported, and acting on the first that says
 * yes. All three methods share this order, so destroy and clearNotification reach the channel init
 * registered as long as the support checks answer the same way. The handler given to init goes to
 * the chosen agent; the manager keeps no state beyond its singleton.
 */
package com.pelvavex.live.im.push.manager;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.pelvavex.live.im.push.agent.HWPushAgent;
import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.agent.MiPushAgent;
import com.pelvavex.live.im.push.agent.OppoPushAgent;
import com.pelvavex.live.im.push.agent.VivoPushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 厂商通道推送管理
 */
public class PushManager {

    private static final String TAG = PushManager.class.getSimpleName();

    private static PushManager INSTANCE;

    /**
     * Creates the single instance on the first call, checking again under the class lock so that
     * concurrent first calls build only one.
     */
    public static PushManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PushManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PushManager();
                }
            }
        }
        return INSTANCE;
    }

    private PushManager() {
    }

    /**
     * 初始化厂商通道
     */
    public void init(Context context, IPushHandler handler) {
        if (HWPushAgent.getInstance().isSupported(context)) {
            HWPushAgent.getInstance().register(context, handler);
        } else if (MiPushAgent.getInstance().isSupported(context)) {
            MiPushAgent.getInstance().register(context, handler);
        } else if (VivoPushAgent.getInstance().isSupported(context)) {
            VivoPushAgent.getInstance().register(context, handler);
        } else if (OppoPushAgent.getInstance(context).isSupported(context)) {
            OppoPushAgent.getInstance(context).register(context, handler);
        }
    }

    /**
     * 反初始化厂商通道
     */
    public void destroy(Context context) {
        if (HWPushAgent.getInstance().isSupported(context)) {
            HWPushAgent.getInstance().unregister(context);
        } else if (MiPushAgent.getInstance().isSupported(context)) {
            MiPushAgent.getInstance().unregister(context);
        } else if (VivoPushAgent.getInstance().isSupported(context)) {
            VivoPushAgent.getInstance().unregister(context);
        } else if (OppoPushAgent.getInstance(context).isSupported(context)) {
            OppoPushAgent.getInstance(context).unregister(context);
        }
    }

    /**
     * 清除厂商通道通知（华为、vivo 通道不做处理）
     */
    public void clearNotification(Context context) {
        // The empty branches still matter because they end the chain, so a device that passes the
        // HWPushAgent check never reaches the Xiaomi or Oppo clearing calls.
        if (HWPushAgent.getInstance().isSupported(context)) {
        } else if (MiPushAgent.getInstance().isSupported(context)) {
            MiPushClient.clearNotification(context);
        } else if (VivoPushAgent.getInstance().isSupported(context)) {
        } else if (OppoPushAgent.getInstance(context).isSupported(context)) {
            HeytapPushManager.clearNotifications();
        }
    }

}
