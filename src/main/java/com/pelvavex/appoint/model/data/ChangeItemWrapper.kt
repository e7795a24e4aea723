/*
 * Turns a ChangeEntity into labelled display strings and cancel or absence flags, all computed
 * once at construction from status and errorType, so later changes to entity.errorType do not
 * update this wrapper.
 */
package com.pelvavex.appoint.model.data

import com.pelvavex.router.CourseConstant
import com.pelvavex.base.utils.DateUtils

data class ChangeItemWrapper(val entity: ChangeEntity = ChangeEntity()) {
    val subjectName = "预约科目：${entity.subjectName}"
    val leafSubjectName = "预约课程：${entity.leafSubjectName}"
    /**
     * The end uses only HH:mm, so the range shows the date once, followed by start time, a dash
     * and end time.
     */
    val updateTime =
        "预约时间：${DateUtils.convertDateFormat(entity.startTime, "yyyy-MM-dd HH:mm")} - ${
            DateUtils.convertDateFormat(entity.endTime, "HH:mm")
        }"
    var cancelText = ""
    var cancelShow = false
    var cancelMarkShow = ""

    var otherReason = false
    var studentAbsence = false
    var teacherAbsence = false

    /**
     * Runs after the property initializers above it, so their defaults cannot overwrite the values
     * this block assigns.
     */
    init {
        cancelText = when (entity.status) {
            CourseConstant.status_finish -> {
                "已完成"
            }
            CourseConstant.status_teacher_cancel -> {
                cancelShow = true
                cancelMarkShow = "老师取消"
                "已取消"
            }
            CourseConstant.status_student_cancel -> {
                cancelShow = true
                cancelMarkShow = "学生取消"
                "已取消"
            }
            else -> ""
        }
        // Runs after the status mapping, so errorType 4, 5 or 6 forces 已取消 whatever the status
        // gave; 3, null or other values leave cancelText unchanged.
        when (entity.errorType) {
            3 -> {
                otherReason = true
            }
            4 -> {
                studentAbsence = true
                cancelText = "已取消"
            }
            5 -> {
                teacherAbsence = true
                cancelText = "已取消"
            }
            6 -> {
                studentAbsence = true
                teacherAbsence = true
                cancelText = "已取消"
            }
        }

    }
}
