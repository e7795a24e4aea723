package com.pelvavex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout that tells its InputWindowListener when the soft input window opens or closes,
 * judged by its own height shrinking or growing by more than a quarter of the screen.
 */
class IMMListenerRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    var inputWindowListener: InputWindowListener? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldh == 0 || w != oldw) return
        val threshold = resources.displayMetrics.heightPixels / 4
        if (oldh - h > threshold) {
            inputWindowListener?.show()
        } else if (h - oldh > threshold) {
            inputWindowListener?.hidden()
        }
    }
}
