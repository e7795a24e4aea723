/*
 * Reports the soft keyboard by how far the window's visible height moves from the last height it
 * recorded. setListener puts one watcher on the activity's decor view and keeps it in a view tag,
 * so a later call can remove the old watcher first. onGlobalLayout then compares each new visible
 * frame height with the stored one.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏监听：比较窗口可见高度的变化。
 * One listener per activity: a new setListener replaces the one set before.
 */
public class ZGLSoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** A visible-height change smaller than this (px) is not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    /**
     * Tag key under which the current watcher is stored on the decor view.
     */
    private static final int TAG_KEY = 0x7f5a4c01;

    private final View mRootView;
    private final OnSoftKeyBoardChangeListener mListener;
    private int mVisibleHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private ZGLSoftKeyBoardListener(View rootView, OnSoftKeyBoardChangeListener listener) {
        mRootView = rootView;
        mListener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null || activity.getWindow() == null) return;
        View decor = activity.getWindow().getDecorView();
        Object old = decor.getTag(TAG_KEY);
        if (old instanceof ZGLSoftKeyBoardListener) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener((ZGLSoftKeyBoardListener) old);
        }
        ZGLSoftKeyBoardListener watcher = new ZGLSoftKeyBoardListener(decor, listener);
        decor.setTag(TAG_KEY, watcher);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        // The first layout only records the starting height and reports nothing.
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
            return;
        }
        // Example: with 1920 stored, a keyboard that leaves 1100 gives diff 820 and
        // keyBoardShow(820); going back to 1920 gives keyBoardHide(820). The stored height changes
        // only on a reported move, so smaller shifts are measured from the last report.
        int diff = mVisibleHeight - visibleHeight;
        if (diff > MIN_KEYBOARD_HEIGHT) {
            if (mListener != null) mListener.keyBoardShow(diff);
            mVisibleHeight = visibleHeight;
        } else if (-diff > MIN_KEYBOARD_HEIGHT) {
            if (mListener != null) mListener.keyBoardHide(-diff);
            mVisibleHeight = visibleHeight;
        }
    }
}
