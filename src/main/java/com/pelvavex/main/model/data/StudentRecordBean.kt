/*
 * Groups a student with their course order, course and application details; each part may be null.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

data class StudentRecordBean(
    val student: StudentInfoBean? = null,
    val erpCourseOrder: ErpCourseOrderBean? = null,
    val courseInformation: CourseInformationBean? = null,
    val applyInformation: ApplyInformationBean? = null
):Serializable
