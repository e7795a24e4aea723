/*
 * A ViewPager that reports canScroll as its horizontal scrollability, false by default, and can
 * take a drag away from its children. onInterceptTouchEvent records the down point; when a move
 * passes the touch slop on either axis and isNestScrollChildEnable is false, it intercepts. Up and
 * cancel reset the point, and every other case defers to ViewPager's own interception.
 */
package com.pelvavex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager

/**
 * 禁止左右滑动Viewpager
 */
class ViewPagerNoScrollHorizontally @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    /**
     * When false, any drag past the slop is intercepted, so children receive a cancel and later
     * events go to this pager.
     */
    var isNestScrollChildEnable = true
    /**
     * Answers callers that ask whether this view scrolls horizontally, such as parents or children
     * deciding whether to intercept.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return canScroll
    }

    /**
     * canScrollHorizontally 的返回值
     */
    var canScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                //记录按下时候的坐标
                downX = ev!!.x
                downY = ev!!.y
            }
            MotionEvent.ACTION_MOVE -> {
                //获取移动时候的坐标
                val moveX = ev!!.x
                val moveY = ev!!.y
                //获取坐标偏移值
                val dx = Math.abs(moveX - downX)
                val dy = Math.abs(moveY - downY)
                // Checked per axis: with a slop of 24 px, a 30 px vertical move alone is enough.
                if (dx > ViewConfiguration.get(context).scaledTouchSlop || dy > ViewConfiguration.get(context).scaledTouchSlop) {
                    if (!isNestScrollChildEnable) {
                        Log.e("swc", "ACTION_MOVE")
                        return true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Reset at the end of each gesture so the next gesture starts from a fresh down
                // point.
                downX = 0f
                downY = 0f
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
