/*
 * Common response header. A request counts as successful when the code equals requestSuccess or
 * zero.
 */
package com.pelvavex.base.model.data

import com.pelvavex.postgrad.student.model.remote.requestSuccess

data class BaseData(
    val code: Int,
    val msg: String
) {
    fun isSuccess(): Boolean {
        return code == requestSuccess || code == 0
    }
}
