/*
 * A magicindicator pager title that scales its text between 0.7 and 1.0 as scrolling progresses.
 * It also thickens or thins the glyphs through a FILL_AND_STROKE paint whose stroke width follows
 * the same percentage. Scaling pivots on the horizontal centre and the bottom minus the font
 * descent, so the text shrinks toward its baseline rather than its midpoint.
 */
package com.pelvavex.ui

import android.content.Context
import android.graphics.Paint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private var mMinScale = 0.7f
    private var mDescent = 0f
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        pivotX = getWidth() / 2f
        pivotY = getHeight() - mDescent
        // Example: leavePercent 0.5 gives 1 + (0.7 − 1) × 0.5 = 0.85. At 1.0 the title reaches
        // mMinScale.
        scaleX = 1.0f + (mMinScale - 1.0f) * leavePercent
        scaleY = 1.0f + (mMinScale - 1.0f) * leavePercent
        // The stroke goes from 1 to 0 as the title leaves, so the text loses its bold look.
        paint.setStrokeWidth( 1 - leavePercent)
        invalidate()
    }


    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        pivotX = getWidth() / 2f
        pivotY = getHeight() - mDescent
        // Example: enterPercent 0.5 gives 0.7 + 0.3 × 0.5 = 0.85, the mirror of onLeave.
        scaleX = mMinScale + (1.0f - mMinScale) * enterPercent
        scaleY = mMinScale + (1.0f - mMinScale) * enterPercent
        paint.setStrokeWidth( enterPercent)
        invalidate()
    }



    init {
        setPadding(0, 0, 0, 0)
        // The descent is read from the paint once, at construction. A later text size change does
        // not update the pivot.
        mDescent = paint.fontMetrics.descent
        paint.style = Paint.Style.FILL_AND_STROKE
    }
}
