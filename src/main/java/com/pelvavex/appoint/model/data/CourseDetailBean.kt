package com.pelvavex.appoint.model.data

import java.util.Date

//课程详情
data class CourseDetailBean(
    val cancelReason: String = "", //取消原因
    val cancelTime: Date = Date(0),
    val startTime: Date = Date(0),
    val endTime:  Date = Date(0),
    val totalLesson: Int = 0,
    val broadcastStartTime: Date = Date(0), //课程开始时间
    val broadcastEndTime: Date = Date(0), //课程结束时间
    val error: ErrorEntity? = null,
    val homework: String = "",
    val id: Int = 0,//课程ID
    val leafSubjectName: String = "",
    val online: Boolean = false,//是否为在线
    val remark: String = "",
    val entering: Int = 0,
    var status: Int = 0,
    val teacherName: String = "",
    val studentName: String = "",
    val teacherId: Int = 0,
    val fullTime: Int = 0,
    val studentRegisterTime: Date = Date(0),
    val subjectName: String = "",
    val teacherRegisterTime: Date = Date(0),
    val teacherSignoutTime: Date = Date(0),
    val teacherEnterTime: Date = Date(0),
    val studentEnterTime: Date = Date(0),
    val studentPassword: String? = null
)
