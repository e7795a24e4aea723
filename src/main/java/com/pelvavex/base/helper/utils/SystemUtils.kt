/*
 * Forwards to DeviceUtils, so both return the same pixel height.
 */
package com.pelvavex.base.helper.utils

import android.content.Context

object SystemUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = DeviceUtils.getScreenHeight(context)
}
