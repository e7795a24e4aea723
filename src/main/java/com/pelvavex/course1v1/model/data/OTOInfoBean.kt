package com.pelvavex.course1v1.model.data

import java.io.Serializable
import java.util.Date

/**
 *     辅导课堂
 */
data class OTOInfoBean(
    // 特殊要求语音
    var characterDesc: String = "",
    var classId: Int = 0,
    // 创建时间
    var createdTime: Date = Date(),
    // 英语水平
    var englishLevel: String = "",
    // 摸底考试成绩
    var firstExamScore: String = "",
    var id: Int = 0,
    // 0:申请中; 1:待分配; 2:学习中; 3 已结课
    var isSuccessed: Int = 0,
    var name: String = "",
    var phone: String = "",
    var processId: Int = 0,
    var remark: String = "",
    // 教材版本 1:人教版2:北师大版,
    var specialAsk: String = "",
    var studentId: Int = 0,
    // 科目 1：语文；2：数学；3：英语；4：物理；5：化学；6：政治；7：美术',
    var type: Int = 0,
    var updatedTime: Long = 0
) : Serializable {


}
