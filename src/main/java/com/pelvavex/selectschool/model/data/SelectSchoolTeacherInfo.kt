/*
 * Holds a teacher's ids, name, phone and creation details; every field is mutable and defaulted,
 * giving a no-argument constructor.
 */
package com.pelvavex.selectschool.model.data

data class SelectSchoolTeacherInfo(
    var chooseId: Int = 0,
    var createTime: Long = 0,
    var creator: String = "",
    var id: Int = 0,
    var teachId: Int = 0,
    var teachName: String = "",
    var teachOldMisId: String = "",
    var teachPhone: String = ""
)
