/*
 * Holds one school and major recommended to a student; the flags below compare status with
 * constants from GetUniversityListRequest.
 */
package com.pelvavex.adjust.model.data

import com.pelvavex.adjust.model.data.request.GetUniversityListRequest

data class RecommendUniversity(
    var adjustId: Int,
    var college: String,
    var createTime: String,
    var id: Int,
    var major: String,
    var majorId: Int,
    var managerId: Int,
    var status: Int,
    var stuId: Int,
    var updateTime: String,
    var school: String = "",
    var code: String = ""
) {
    val isConfirm get() = status == GetUniversityListRequest.CONFIRM_STATUS

    /**
     * True only when status equals RECOMMEND_STATUS, so a confirmed record is no longer
     * selectable.
     */
    val isCanSelect
        get() = status == GetUniversityListRequest.RECOMMEND_STATUS

}
