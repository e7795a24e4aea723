/*
 * Declares top-level string keys shared across the router package. Most are compile-time
 * constants, and a few are plain vals.
 */
package com.pelvavex.router

const val SECONDID = "SECOND_ID"

const val FIRSTID = "FIRST_ID"
const val COLLEGE_BEAN = "college_bean"
const val FACULTY_BEAN = "faculty_bean"
const val MAJOR_BEAN = "major_bean"
const val STUDENT_BEAN = "student_bean"

const val RETEST_QUESTIONS = "retest_questions"
const val APPLY_INFORMATION = "apply_information"
const val COURSE_INFORMATION = "course_information"
const val TEACHING_POINT = "teaching_point"
const val ORDER_COURSE = "order_course"
const val STUDENT_ID = "student_id"
const val ORIENTATION_MAJOR = "orientation_major"

/**
 * Unlike const val, these plain vals are not compile-time constants, so they cannot be used where
 * a constant is required, such as annotation arguments.
 */
val EXTRA_SUBJECTID = "SubjectId"
val EXTRA_SUBJECTNAME = "SubjectName"
val EXTRA_CHOOSEID = "chooseId"

val EXTRA_TYPE = "type"

val EXTRA_BUSINESSID = "businessId"

val EXTRA_TABTYPE = "tabType"
const val FROM = "from"
