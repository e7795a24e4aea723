/*
 * Body returned by the sign call: a register time and an integer status.
 */
package com.pelvavex.appoint.model.data

import java.util.Date

data class SignEntity(
    val studentRegisterTime:Date = Date(),
    val status: Int = 0
)
