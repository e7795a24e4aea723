/*
 * Tells a single tap from a double tap on a view: the first tap is held for 300 ms, and a second
 * tap within that time cancels it and counts as a double tap.
 */
package com.pelvavex.live.util;

import android.view.View;

/**
 * 小班视频窗口的点击：两次点击相隔不到 300 ms 为双击（onDoubleClick），否则 300 ms 后作单击（onSingleClick）。
 */
public abstract class ZGLSmallClassCallViewClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_MS = 300;
    /**
     * Non-null only while a first tap is waiting; the next tap after a double tap starts a new
     * cycle.
     */
    private Runnable mSingleClick;

    @Override
    public void onClick(final View v) {
        if (mSingleClick != null) {
            v.removeCallbacks(mSingleClick);
            mSingleClick = null;
            onDoubleClick(v);
            return;
        }
        mSingleClick = () -> {
            mSingleClick = null;
            onSingleClick(v);
        };
        v.postDelayed(mSingleClick, DOUBLE_CLICK_MS);
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
