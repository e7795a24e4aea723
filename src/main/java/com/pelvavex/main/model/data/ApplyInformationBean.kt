/*
 * Holds one applicant's application record, including scores kept as strings, exam time as a Long,
 * and college, major and school ids with names, in one data class that can be passed on through
 * Java serialization.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments. id and studentId are
 * fixed once set, while all other fields stay mutable. examQuestion and typeName start with
 * non-null values.
 */
data class ApplyInformationBean(
    val id: Int? = null,
    val studentId: Int? = null,
    var year: Int? = null,
    var onOff: Int? = null,
    var foreignLanguages: String? = null,
    var mathematics: String? = null,
    var comprehensiveManagement: String? = null,
    var professionalCourses1: String? = null,
    var professionalCourses2: String? = null,
    var examTime: Long? = null,
    var reexamineScore: String? = null,
    var enroll: Int? = null,
    var enrollName: String? = null,
    var examQuestion: String? = "",
    var collegeId: Int? = null,
    var collegeName: String? = null,
    var majorId: Int? = null,
    var majorName: String? = null,
    var majorCode: String? = null,
    var schoolId: Int? = null,
    var schoolName: String? = null,
    var researchDirection: String? = null,
    var tutorName: String? = null,
    var politics: String? = null,
    var type: Int? = null,
    var typeName: String? = "请选择"
) : Serializable
