/*
 * Adapts one bookable-course record for display. It reads each field once, at construction, and
 * builds the text for the time range, the remaining hours and the teacher label.
 */
package com.pelvavex.appoint.model.data

import com.pelvavex.base.utils.DateUtils

data class ReducibleCourseWrapper(val entity: CanAppointmentListBean = CanAppointmentListBean()){

    val classHour = entity.classHour

    val endTime = entity.endTime

    val freeTimeId = entity.freeTimeId

    val leftClassHour = "${entity.leftClassHour}"

    val startTime = entity.startTime

    val stuLeafSubjectIds = entity.stuLeafSubjectIds

    val stuLeafSubjectNames = entity.stuLeafSubjectNames

    val subjectName = entity.subjectName

    /**
     * Both ends are reformatted to HH:mm, so a slot from 14:00 to 15:30 shows as 上课时间
     * 14:00~15:30.
     */
    val duration = "上课时间   ${DateUtils.convertDateFormat(entity.startTime,"HH:mm")}~${DateUtils.convertDateFormat(entity.endTime,"HH:mm")}"

    val teacherId = entity.teacherId

    val teacherName = entity.teacherName

    /**
     * fullTime 1 appends 全职; any other value, including 0, appends 兼职.
     */
    val teacherNameShow = "${entity.teacherName}${if(entity.fullTime==1)"（全职）" else "（兼职）"}"
}
