/*
 * Contract for a log sink with one method per level: wtf, i, w, v, e and d. Each takes a nullable
 * tag, message and throwable.
 */
package com.pelvavex.base.log

/**
 * Where LogUtils writes to.
 */
interface LogAdapter {
    fun wtf(tag: String?, message: String?, throwable: Throwable?)
    fun i(tag: String?, message: String?, throwable: Throwable?)
    fun w(tag: String?, message: String?, throwable: Throwable?)
    fun v(tag: String?, message: String?, throwable: Throwable?)
    fun e(tag: String?, message: String?, throwable: Throwable?)
    fun d(tag: String?, message: String?, throwable: Throwable?)
}
