/*
 * Hides the soft keyboard for a window token. A null context, or a service that is not an
 * InputMethodManager, makes the call do nothing.
 */
package com.pelvavex.base.utils

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

object KeyBoardUtils {
    @JvmStatic
    fun hideSoftInput(context: Context?, token: IBinder?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(token, 0)
    }
}
