/*
 * Static entry points that forward every call to the BaseApplication instance, so code can read
 * and write preferences without holding a context.
 */
package com.pelvavex.base.helper.utils

import com.pelvavex.base.BaseApplication

/**
 * The preferences of SpUtil.kt, on the application's context.
 */
object SpUtil {
    @JvmStatic
    fun put(key: String, value: Any) = BaseApplication.instance().put(key, value)

    @JvmStatic
    fun getStringValue(key: String): String? = BaseApplication.instance().getStringValue(key)

    @JvmStatic
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean =
        BaseApplication.instance().getBooleanValue(key, defaultValue)
}
