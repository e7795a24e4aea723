/*
 * Forwards screen height to DeviceUtils. dip2px multiplies dp by density, so 10 dp at 3.0 gives 30
 * px.
 */
package com.pelvavex.base.helper.utils

import android.content.Context

object UiUtils {
    @JvmStatic
    fun getScreenHeidth(context: Context): Int = DeviceUtils.getScreenHeight(context)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
