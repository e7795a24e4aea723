/*
 * On each global layout pass of the activity's decor view, compares the visible frame height with
 * the last height recorded. A drop of more than 200 pixels is reported as the keyboard showing,
 * and a rise of more than 200 as hiding. After either report the recorded height moves to the new
 * value.
 */
package com.pelvavex.base.helper.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Tells when the soft keyboard shows or hides, from the height of the activity's visible area.
 */
class SoftKeyBoardListener private constructor(activity: Activity) {
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            when {
                // The first pass only records the baseline. After that, going from 1920 to 1100
                // gives 820 > 200, so keyBoardShow(820) fires and the baseline becomes 1100.
                rootViewVisibleHeight == 0 -> rootViewVisibleHeight = visibleHeight
                rootViewVisibleHeight - visibleHeight > 200 -> {
                    listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                    rootViewVisibleHeight = visibleHeight
                }
                visibleHeight - rootViewVisibleHeight > 200 -> {
                    listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                    rootViewVisibleHeight = visibleHeight
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            // The new instance lives on only through the layout listener it registered. Each call
            // adds one more listener.
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
