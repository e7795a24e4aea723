/*
 * Receives connectivity broadcasts and tells one listener whether the active network is up and, if
 * it is, whether it is WiFi. It does nothing until a listener is set and ignores any intent other
 * than CONNECTIVITY_ACTION.
 */
package com.pelvavex.live.im.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * IM 网络变化：连上（是否 WiFi）或断开时通知监听者。
 */
public class ZGLNetworkChangeReceiver extends BroadcastReceiver {
    private OnNetChangeListener mOnNetChangeListener;

    public interface OnNetChangeListener {
        void onConnected(boolean isWifi);

        void onDisconnected();
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        mOnNetChangeListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mOnNetChangeListener == null || intent == null
                || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so it reports a
        // disconnect.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Any other connected network, such as mobile data, reports isWifi as false.
            mOnNetChangeListener.onConnected(info.getType() == ConnectivityManager.TYPE_WIFI);
        } else {
            mOnNetChangeListener.onDisconnected();
        }
    }
}
