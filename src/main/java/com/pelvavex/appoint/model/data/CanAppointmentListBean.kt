/*
 * Carries one schedulable time slot with its teacher, subjects and class-hour counts, and is
 * Serializable so it can be passed whole; two computed lists split the packed id and name strings.
 */
package com.pelvavex.appoint.model.data

import java.io.Serializable
import java.util.Date

data class CanAppointmentListBean(
    var classHour: Int = 0,
    var endTime: Date = Date(),
    var freeTimeId: Int = 0,
    var leftClassHour: Int = 0,
    var startTime: Date = Date(),
    var stuLeafSubjectIds: String = "", //多个课程id，逗号分隔
    var stuLeafSubjectNames: String = "", //多个课程，斜杠分隔
    var subjectName: String = "",
    var teacherId: Int = 0,
    var teacherName: String = "",
    var fullTime: Int = 0
) : Serializable {
    /**
     * Split again on every access; an empty stuLeafSubjectIds gives a one-element list holding an
     * empty string, not an empty list.
     */
    val stuLeafSubjectIdsList: List<String>
        get() = stuLeafSubjectIds.split(",")

    val stuLeafSubjectNamesList: List<String>
        get() = stuLeafSubjectNames.split("/")
}
