/*
 * A ViewPager whose swipe gestures can be switched off; while the flag is set, both touch entry
 * points return false before the pager sees the event. Pages can still be changed from code.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手指左右滑动的 ViewPager（setNoScroll(true) 后只能代码切换页面）。
 */
public class ZGLNoScrollViewPager extends ViewPager {
    /**
     * False by default, so the pager swipes normally until setNoScroll(true).
     */
    private boolean mNoScroll;

    public ZGLNoScrollViewPager(Context context) {
        super(context);
    }

    public ZGLNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: while disabled, the pager's own touch handling is never called, so a
        // drag cannot move the pages.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while disabled leaves the touch stream to the child views of the pages.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
