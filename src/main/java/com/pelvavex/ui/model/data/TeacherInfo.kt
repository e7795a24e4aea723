package com.pelvavex.ui.model.data

/**
 *    老师模型
 */
data class TeacherInfo(
        var createTime: Any = Any(),
        var creator: Any = Any(),
        var id: String = "",
        var misUid: Any = Any(),
        var name: String = "",
        var phone: String = "",
        var teacherId: Int = 0,
        var type: Any = Any(),
        var updateTime: String = "",
        var updator: String = ""
)
