package com.pelvavex.appoint.model.data

/**
 *
 *@描述: 课时信息
 */
data class CourseHourEntity(

    /**总课时*/
    val totalLessonNumber: Int = 0,
    /**已用课时*/
    val useLessonNum: Int = 0
)
