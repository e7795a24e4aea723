/*
 * Wraps a raw course detail bean and, in the init block, turns it once into display-ready strings
 * and copied fields. Every val is set at construction, so reassigning entity afterwards does not
 * refresh them, while copy(entity = ...) runs init again. Being a data class, equals, hashCode and
 * copy use only entity. The absence fields start empty and are filled only when the bean carries
 * an error entity, using parseErrorTypeShow for the type label.
 */
package com.pelvavex.appoint.model.data

import com.pelvavex.router.CourseConstant
import com.pelvavex.base.utils.DateUtils
import java.util.Date

data class CourseDetailWrapper(

    /**原始数据*/
    var entity: CourseDetailBean = CourseDetailBean()

)/** 原始数据-直接展示 */{
    /**取消原因*/
    val cancelReason: String

    /**取消时间*/
    val cancelTime: String

    /**取消者*/
    val canceler: String

    /**日期信息*/
    val startTime: String

    /**时间段信息*/
    val durationTime: String

    /**课时信息*/
    val totalLesson: String

    /**广播开始时间*/
    val broadcastStartTime: Date

    /**广播结束时间*/
    val broadcastEndTime:Date

    /**缺课异常信息*/
    val error: ErrorEntity?

    /**作业*/
    val homework: String

    /**课程编号*/
    val id: Int

    /**课程名称*/
    val leafSubjectName: String

    /**课程类型*/
    val online: String

    /**备注*/
    val remark: String

    /**状态*/
    val status: Int

    /**考勤信息状态*/
    var statusStr : String
    /**老师名*/
    val teacherName: String

    /**学生进入时间*/
    val studentEnterTime: String
    /**老师进入时间*/
    val teacherEnterTime: String
    /**学生签到时间*/
    val studentRegisterTime: Date
    /**学生签到时间*/
    val studentRegisterTimeStr: String

    val subjectName: String

    /**老师签到时间*/
    val teacherRegisterTime: String
    /**老师结束时间*/
    val teacherSignoutTime: String

    /**老师类型*/
    val teacherType :String

    val studentPassword: String

    var operator: String

    var operatorTime:String

    var realLesson:String

    var errorMessage:String

    var errorTypeShow: String

    init{
        cancelReason = entity.cancelReason
        cancelTime = DateUtils.convertDateFormat(entity.cancelTime, "yyyy-MM-dd HH:mm:ss")
        // Only the two cancel statuses name a person; every other status shows "未知".
        canceler = when(entity.status){
            CourseConstant.status_student_cancel-> entity.studentName
            CourseConstant.status_teacher_cancel-> entity.teacherName
            else -> "未知"
        }

        startTime =  DateUtils.convertDateFormatWithWeek(entity.startTime, "yyyy-MM-dd")

        // Joins the HH:mm formatting of start and end, giving for example "09:00 - 10:30".
        durationTime = "${DateUtils.convertDateFormat(entity.startTime, "HH:mm")} - ${DateUtils.convertDateFormat(entity.endTime, "HH:mm")}"

        // A total of 2 becomes "2课时".
        totalLesson = "${entity.totalLesson}课时"

        broadcastStartTime = entity.broadcastStartTime
        broadcastEndTime = entity.broadcastEndTime

        error = entity.error
        homework = entity.homework ?:""
        id = entity.id
        leafSubjectName = entity.leafSubjectName
        online = if(entity.online){"线上"} else{"线下"}
        remark = entity.remark
        status = entity.status



        // 距开课超过一小时：线上显示进入教室，线下显示签到；否则仅在可进入时显示
        val timeinterval = entity.startTime.time-Date().time
        // timeinterval is the number of milliseconds until the start and is negative once the
        // class has begun. A start 90 minutes away gives 5,400,000, which is above 3,600,000, so
        // the label depends only on online and entering is ignored.
        val canBeginClass = if(timeinterval > 60 * 60 * 1000){
            if(entity.online){ "进入教室" }else{ "签到" }
        }else{
            // Within the last hour, or after the start, only entering == 1 gives a label.
            when(entity.entering){
                 1->{
                    // An offline class shows the sign-in label only while studentRegisterTime is
                    // still epoch 0.
                    if(entity.online){ "进入教室" }else{ if(entity.studentRegisterTime.time == 0L){"签到"}else{""} }
                 }
                else -> ""
            }
        }

        statusStr = canBeginClass
        teacherName = entity.teacherName
        /**学生进入时间*/
        studentEnterTime = if (entity.studentEnterTime.time > 0L) DateUtils.convertDateFormat(entity.studentEnterTime, "yyyy-MM-dd HH:mm:ss") else ""
        teacherEnterTime = if (entity.teacherEnterTime.time > 0L) DateUtils.convertDateFormat(entity.teacherEnterTime, "yyyy-MM-dd HH:mm:ss") else ""
        studentRegisterTime = entity.studentRegisterTime
        studentRegisterTimeStr = if (entity.studentRegisterTime.time > 0L)  DateUtils.convertDateFormat(entity.studentRegisterTime, "yyyy-MM-dd HH:mm:ss") else ""
        subjectName = entity.subjectName
        teacherRegisterTime = if (entity.teacherRegisterTime.time > 0L) DateUtils.convertDateFormat(entity.teacherRegisterTime, "yyyy-MM-dd HH:mm:ss") else ""
        teacherSignoutTime = if (entity.teacherSignoutTime.time > 0L) DateUtils.convertDateFormat(entity.teacherSignoutTime, "yyyy-MM-dd HH:mm:ss") else ""

        // Only fullTime == 1 counts as full-time; any other value shows part-time.
        teacherType = if(entity.fullTime == 1) "全职" else "兼职"


        // Both null and empty passwords become "", so the !! is reached only for a non-empty
        // value.
        studentPassword = if (entity.studentPassword.isNullOrEmpty()) "" else entity.studentPassword!!
        // These vars need values before the optional block below, which may leave them unset.
        operator = ""
        operatorTime = ""
        realLesson = ""
        errorMessage = ""
        errorTypeShow = ""
        // With a null error, all five absence fields stay "".
        entity.error?.let {
            operator = it.operator
            operatorTime = DateUtils.convertDateFormat(it.createdTime, "yyyy-MM-dd HH:mm:ss")
            realLesson = "${it.lessonNumber}课时"
            errorMessage = it.errorMessage
            errorTypeShow = parseErrorTypeShow(it.errorType)
        }
    }

    companion object {
        fun parseErrorTypeShow(errorType: Int):String{
            // Codes 1, 2 and any unlisted code fall back to "否", the same as 0.
            return when(errorType){
                0-> "否"
                3-> "其他原因"
                4-> "学生缺勤"
                5-> "老师缺勤"
                6-> "双方缺勤"
                else -> "否"
            }
        }
    }
}
