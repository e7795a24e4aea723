/*
 * Image view that paints an extra drawable over its own content, set either from the
 * android:foreground XML attribute or through the setters. The setter registers the drawable with
 * this view as its callback, and verifyDrawable accepts it, so its invalidations and scheduling
 * reach the view. State changes are copied onto it, measuring and resizing stretch it to the full
 * view size, and draw paints it after the image so it sits on top.
 */
package com.pelvavex.mini.helper.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.pelvavex.ui.R

/**
 * 支持前景Drawable的ImageView，可在布局里通过android:foreground设置
 */
open class ForegroundImageView : AppCompatImageView {


    /**
     * Generates Java constructors for (Context) and (Context, AttributeSet).
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ForegroundImageView)
        val drawable = styledAttrs.getDrawable(R.styleable.ForegroundImageView_android_foreground)
        if (drawable != null) setForeground(drawable)
        // Recycle only after the drawable has been read, because the typed array is shared and
        // must not be used afterwards.
        styledAttrs.recycle()
    }

    /**
     * 通过资源文件设置前景图片
     */
    fun setForegroundResource(@DrawableRes drawableResId: Int) {
        setForeground(ContextCompat.getDrawable(context, drawableResId))
    }

    private var imgForeground: Drawable? = null

    /**
     * 设置前景图片
     */
    override fun setForeground(drawable: Drawable?) {
        // If it is the same instance, skip, so the callback and the layout pass are not redone.
        if (imgForeground === drawable) return

        if (imgForeground != null) {
            // Detach the old drawable so that its later invalidations no longer redraw this view.
            imgForeground!!.callback = null
            unscheduleDrawable(imgForeground)
        }
        imgForeground = drawable

        if (drawable != null) {
            drawable.callback = this
            if (drawable.isStateful) drawable.state = drawableState
        }
        requestLayout()
        invalidate()
    }

    /**
     * 自定义前景必须设置，不然没效果
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === imgForeground
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        if (imgForeground != null) imgForeground!!.jumpToCurrentState()
    }

    /**
     * drawable状态改变触发
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (imgForeground != null && imgForeground!!.isStateful)
            imgForeground!!.state = drawableState
    }

    /**
     * 测量时更新前景边界
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (imgForeground != null) {
            // The bounds cover the full measured size, padding included, and are set again in
            // onSizeChanged.
            imgForeground!!.setBounds(0, 0, measuredWidth, measuredHeight)
            invalidate()
        }
    }

    /**
     * 尺寸改变触发
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (imgForeground != null) {
            imgForeground!!.setBounds(0, 0, w, h)
            invalidate()
        }
    }

    /**
     * 绘制触发
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (imgForeground != null) imgForeground!!.draw(canvas)
    }
}
