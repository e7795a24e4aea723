/*
 * Maps each connectivity broadcast to one EventBus event: 12 when there is no connected active
 * network, 14 for a connected WiFi network, and 13 for any other connected type.
 */
package com.pelvavex.live.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;

/**
 * 直播间网络变化：断网发 12，连上移动网络发 13，连上 WiFi 发 14（EventBus）。
 */
public class ZGLNetworkChangeReceiver extends BroadcastReceiver {
    public static final int EVENT_NET_LOST = 12;
    public static final int EVENT_NET_MOBILE = 13;
    public static final int EVENT_NET_WIFI = 14;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores null intents and any other action delivered to this receiver.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            EventBusUtil.sendEvent(new EventBusCenter(EVENT_NET_LOST));
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            EventBusUtil.sendEvent(new EventBusCenter(EVENT_NET_WIFI));
        } else {
            // Any connected type other than WiFi, Ethernet included, is reported as mobile.
            EventBusUtil.sendEvent(new EventBusCenter(EVENT_NET_MOBILE));
        }
    }
}
