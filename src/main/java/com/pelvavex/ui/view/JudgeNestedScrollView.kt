package com.pelvavex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView whose own scrolling can be switched off: while setNeedScroll(false) holds, it
 * does not take touch events from its children, so an inner list scrolls instead.
 */
class JudgeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    private var needScroll = true

    fun setNeedScroll(needScroll: Boolean) {
        this.needScroll = needScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (needScroll) super.onInterceptTouchEvent(ev) else false
    }
}
