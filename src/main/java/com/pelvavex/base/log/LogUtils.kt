/*
 * Writes info and error lines straight to android.util.Log, with the text "null" in place of a
 * null message.
 */
package com.pelvavex.base.log

import android.util.Log

/**
 * The app's log.
 */
object LogUtils {
    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag, message ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message ?: "null")
    }
}
