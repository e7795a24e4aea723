/*
 * Mutable holder for one booked lesson's details: teacher, course, sign-in, feedback and
 * cancellation. Every field is a String defaulting to empty, so dates, times, counts and durations
 * are kept as unparsed text.
 */
package com.pelvavex.appoint.model.data

/**
 * All nineteen properties are var, so callers can fill them after construction; equals, hashCode
 * and copy cover every one.
 */
data class AppointDetailEntity(var teacherName:String="",//教师姓名
                               var subjectName:String="",//学科
                               var idNumber:String="",//约课单ID
                               var courseName:String="",//课程名称
                               var courseProgress:String="",//课程进度
                               var courseType:String="",//课程类型
                               var courseDate:String="",//上课日期
                               var courseTime:String="",//上课时间
                               var courseCount:String="",//课时
                               var studentSignTime:String="",//学生签到时间
                               var teacherSignTime:String="",//老师签到时间
                               var remark:String="",//评语
                               var homeWork:String="",//作业情况
                               var startTime:String="",//学生到课时间
                               var endTime:String="",//学生下课时间
                               var courseTotalDuration:String="",//上课时长
                               var canceler:String="",//取消人
                               var cancelTime:String="",//取消时间
                               var cancelReason:String="")//取消原因
