package com.pelvavex.base.helper.network

/**
 * A reply the server refused, with its result code.
 */
class BusinessException(val code: Int, msg: String?, cause: Throwable?) : Throwable(msg, cause)
