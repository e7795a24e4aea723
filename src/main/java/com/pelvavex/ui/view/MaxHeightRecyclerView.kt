/*
 * A RecyclerView that caps its height with a maxHeight attribute. When that value is positive,
 * onMeasure swaps the incoming height spec for AT_MOST of the cap, so the list wraps its content
 * up to that height; otherwise it measures with the parent's spec unchanged.
 */
package com.pelvavex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.ui.R

/**
 * maxHeight 属性接口
 */
class MaxHeightRecyclerView : RecyclerView {

    private var mMaxHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Defaults to 0 when absent; match_parent and wrap_content come back as negative values
        // and so also leave the cap off.
        mMaxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's spec is discarded entirely: with a maxHeight of 400 inside a parent
        // offering EXACTLY 200, measurement still uses AT_MOST 400.
        val newHeightSpec = if (mMaxHeight > 0) {
        View.MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
