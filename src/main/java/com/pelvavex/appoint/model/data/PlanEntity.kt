/*
 * Plain lesson-plan record whose fields all default to empty or zero.
 */
package com.pelvavex.appoint.model.data

data class PlanEntity constructor(
    val courseContent: String="", //课程内容
    val leafSubjectName: String="", //专业课
    val lessonNumber: Int=0, //课时数量
    val creator:String=""  //老师
)
