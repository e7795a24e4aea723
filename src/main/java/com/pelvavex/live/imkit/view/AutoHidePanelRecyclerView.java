/*
 * A chat list that, on each finger-down touch, asks the attached PanelSwitchHelper to reset, which
 * closes open panels and the keyboard; the list then scrolls as usual.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;

/**
 * 聊天列表：按下列表时收起表情/更多面板和键盘。
 */
public class AutoHidePanelRecyclerView extends RecyclerView {
    private PanelSwitchHelper mPanelSwitchHelper;

    public AutoHidePanelRecyclerView(Context context) {
        this(context, null);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Until a helper is set, touches only scroll the list.
     */
    public void setPanelSwitchHelper(PanelSwitchHelper helper) {
        mPanelSwitchHelper = helper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && mPanelSwitchHelper != null) {
            mPanelSwitchHelper.resetState();
        }
        // The event is always passed on to RecyclerView afterwards, so resetting the panels
        // neither swallows the touch nor stops scrolling.
        return super.onTouchEvent(e);
    }
}
