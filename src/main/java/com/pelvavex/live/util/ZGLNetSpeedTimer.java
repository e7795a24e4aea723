/*
 * Samples the app's download speed on a background Timer and hands each reading to a Handler as a
 * Message with what NET_SPEED_WHAT and obj set to the ZGLNetSpeed text. Delay and period are set
 * before startSpeedTimer, which replaces any running timer; stopSpeedTimer cancels it.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时读取网速，以 what = 101010、obj = 速度文字（KB/s）发给 handler。
 */
public class ZGLNetSpeedTimer {
    public static final int NET_SPEED_WHAT = 101010;

    private final ZGLNetSpeed mNetSpeed;
    private final Handler mHandler;
    private final int mUid;
    private long mDelayTime;
    /**
     * One reading per second by default. The delay before the first reading defaults to 0.
     */
    private long mPeriodTime = 1000;
    private Timer mTimer;

    public ZGLNetSpeedTimer(Context context, ZGLNetSpeed netSpeed, Handler handler) {
        mNetSpeed = netSpeed;
        mHandler = handler;
        // The app's own uid, so only this app's received bytes are counted.
        mUid = context.getApplicationInfo().uid;
    }

    public ZGLNetSpeedTimer setDelayTime(long delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public ZGLNetSpeedTimer setPeriodTime(long periodTime) {
        mPeriodTime = periodTime;
        return this;
    }

    public synchronized void startSpeedTimer() {
        // Starting again cancels the current timer first, so at most one timer feeds the handler.
        stopSpeedTimer();
        // A daemon timer thread does not keep the process alive by itself.
        mTimer = new Timer("zgl-net-speed", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = NET_SPEED_WHAT;
                // The speed is read on the timer thread; the handler delivers the message on its
                // own looper.
                msg.obj = mNetSpeed.getNetSpeed(mUid);
                mHandler.sendMessage(msg);
            }
        }, mDelayTime, mPeriodTime);
    }

    public synchronized void stopSpeedTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
