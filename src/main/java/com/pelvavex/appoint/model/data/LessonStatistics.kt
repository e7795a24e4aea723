package com.pelvavex.appoint.model.data

/**
 * 记录课程的数字统计量
 */
data class LessonStatistics (
    var allLesson : Int ,  //总课程数
    var downLesson : Int,  //已完成课程数
    var todayAllLesson: Int,  //今日全部课程数
    var todayDoneLesson : Int , //今日已完成课程数
    var appointLesson : Int,   //预约的lesson数量
    var needAckLesson : Int)   //待确认的lesson数量
