/*
 * Null checks: strings also count empty as missing, while other values count only null.
 */
package com.pelvavex.base.model.remote

/**
 * @usage 校验工具类
 */
object Utils{
    /**
     * 字符串校验工具类
     */
    fun check(str: String?): Boolean {
        return str == null || str.isEmpty()
    }
    fun check(obj: Any?): Boolean {
        return obj ==null
    }
}
