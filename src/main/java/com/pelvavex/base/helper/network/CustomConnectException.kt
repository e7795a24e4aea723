package com.pelvavex.base.helper.network

/**
 * A network or parsing failure, with the message shown to the user.
 */
class CustomConnectException(val code: Int, msg: String, cause: Throwable) : Throwable(msg, cause)
