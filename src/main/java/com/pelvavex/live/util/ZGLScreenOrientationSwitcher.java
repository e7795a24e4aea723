/*
 * Turns raw sensor degrees into one of three screen orientations and calls the listener once per
 * change, while the system auto-rotate setting is on. The caller must enable the listener, which
 * is inherited from OrientationEventListener; onDestroy disables it and drops the callback.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 重力感应横竖屏切换：设备转到竖屏、左横屏或右横屏时回调一次对应的 ActivityInfo.SCREEN_ORIENTATION_*，
 * 系统关闭了自动旋转时不回调。
 */
public class ZGLScreenOrientationSwitcher extends OrientationEventListener {
    private final Context mContext;
    private OnChangeListener mChangeListener;
    /**
     * -1 means nothing has been reported yet, so the first clear reading always passes.
     */
    private int mCurOrientation = -1;

    public interface OnChangeListener {
        void onChanged(int screenOrientation);
    }

    public ZGLScreenOrientationSwitcher(Context context) {
        super(context);
        mContext = context.getApplicationContext();
    }

    public void setChangeListener(OnChangeListener listener) {
        mChangeListener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) return;
        int orientation;
        // 350 or 20 gives portrait, 270 gives landscape and 90 gives reverse landscape. 45 or 200
        // falls in a gap and is ignored, so small wobbles near a boundary do not flip back and
        // forth.
        if (degrees >= 330 || degrees <= 30) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees >= 240 && degrees <= 300) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (degrees >= 60 && degrees <= 120) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        // Repeated readings in the same band are dropped, so the listener hears each orientation
        // once until the band changes.
        if (orientation == mCurOrientation) return;
        // With auto-rotate off, mCurOrientation is not updated, so the same orientation is
        // reported once the setting is turned back on.
        if (!isAutoRotateOn()) return;
        mCurOrientation = orientation;
        if (mChangeListener != null) mChangeListener.onChanged(orientation);
    }

    private boolean isAutoRotateOn() {
        // Reads the system auto-rotate switch, treating a missing setting as off.
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /**
     * Stops sensor updates and drops the listener, so no callback can reach a destroyed screen.
     */
    public void onDestroy() {
        disable();
        mChangeListener = null;
    }
}
