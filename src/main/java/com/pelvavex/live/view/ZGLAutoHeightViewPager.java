/*
 * Sizes a ViewPager to its tallest attached page when the parent does not fix its height, and can
 * ignore all touch so the user cannot swipe between pages.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随内容的 ViewPager（取最高的一页），可禁止手指滑动。
 */
public class ZGLAutoHeightViewPager extends ViewPager {
    private boolean mNoScroll;

    public ZGLAutoHeightViewPager(Context context) {
        super(context);
    }

    public ZGLAutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY height the parent's size wins and the children are not measured here
        // first.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its natural height. Only pages
                // currently added as children count, so pages outside the offscreen limit do not
                // affect the result.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: pages of 120 and 300 px give an exact height of 300 px; with no children
            // the height becomes 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is turned off, both touch methods return false, so the pager neither
        // intercepts nor handles drags and touches go to the pages; setCurrentItem still changes
        // the page.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
