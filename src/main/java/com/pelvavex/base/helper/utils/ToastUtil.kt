/*
 * Shows a toast of the given length, short by default. The call is dropped quietly when the
 * context or the message is null.
 */
package com.pelvavex.base.helper.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    @JvmOverloads
    fun info(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || message == null) return
        Toast.makeText(context, message, duration).show()
    }

    /**
     * Shows an error: a Throwable's message, or the value itself.
     */
    @JvmStatic
    fun error(context: Context?, error: Any?) {
        // A Throwable with a null message passes null, so no toast is shown.
        info(context, if (error is Throwable) error.message else error?.toString())
    }
}
