/*
 * A QMUI round button drawable that draws exactly as its superclass does.
 */
package com.pelvavex.ui.drawable

import android.graphics.Canvas
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class WithTextDrawable: QMUIRoundButtonDrawable(){

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
       bounds
    }
}
