/*
 * Body returned by getSecondSubjectList: a subject, its lesson total and its SubjectBean
 * requirements.
 */
package com.pelvavex.appoint.model.data

import com.pelvavex.base.model.data.SubjectBean

data class SecondSubjectListEntity(
    val subjectId:Int = 0,
    val subjectName:String = "",
    val totalLessonNumber:Int = 0,
    val subTeacherRequirements:List<SubjectBean> = arrayListOf()
)
