package com.pelvavex.live.util;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * 下载网速：两次读取本应用收到的字节数之差除以间隔（KB/s）。
 */
public class ZGLNetSpeed {
    private long mLastBytes = -1;
    private long mLastTime;

    /**
     * KB/s since the last call for the app with this uid, as text; "0" on the first call or when the
     * platform has no traffic counters.
     */
    public String getNetSpeed(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        long now = SystemClock.elapsedRealtime();
        String speed = "0";
        if (bytes != TrafficStats.UNSUPPORTED && mLastBytes >= 0 && now > mLastTime) {
            speed = String.valueOf(Math.max(0, bytes - mLastBytes) * 1000 / (now - mLastTime) / 1024);
        }
        mLastBytes = bytes == TrafficStats.UNSUPPORTED ? -1 : bytes;
        mLastTime = now;
        return speed;
    }
}
