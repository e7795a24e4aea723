/*
 * Holds a fee record that can be passed through Java serialization; both fee strings default to
 * empty.
 */
package com.pelvavex.selectschool.model.data

import java.io.Serializable

/**
 * Only remark and createTime can change after construction, while chooseId and both fees stay
 * fixed.
 */
data class SelectSchoolCastInfo(
    val chooseId: Long,
    val changeFee: String = "",
    val floatFee: String = "",
    var remark: String,
    var createTime: Long
): Serializable
