/*
 * Holds one scheduled lesson for the student and derives a few yes/no states from its raw fields.
 * The start date drives the today check, the entering code drives entry permission, and a non-null
 * registration time marks the lesson as signed in. The companion object supplies the numeric codes
 * for online and offline lessons.
 */
package com.pelvavex.appoint.model.data

import com.pelvavex.base.utils.DateUtils
import java.util.Date

//待自习的课程bean
data class ListCourseBean (
    var breakType: Any = Any(),
    var broadcastId: Any = Any(),
    var businessId: Int = 0,
    var courseContent: Any = Any(),
    var createTime: Long = 0,
    var endTime: Date = Date(),
    var entering: Int = 0,  //0不允许进入 1允许进入
    var freeTimeId: Int = 0,
    var homework: String = "",
    var id: Int = 0,
    var leafSubjectId: String = "",
    var lessonOrder: String = "",
    var online: Boolean = false,    //是否在线上课
    var remark: String = "",
    var startTime: Date = Date(),
    var status: Int = 0,
    var stuId: Int = 0,
    var subjectId: Int = 0,
    var subjectName: String = "",
    var leafSubjectName: String = "",
    var teacherId: Int = 0,
    var teacherName: String = "",
    var totalLesson: Int = 0,
    var realLesson: Int = 0,
    var type: Int = 0,
    var updateTime: Long = 0,
    var fullTime: Int = 0,
    var studentRegisterTime: Date? = null
){
    /**
     * Recomputed on every read from the current startTime.
     */
    val isToday: Boolean get() = DateUtils.isToday(startTime)
    val isOnline: Boolean get() = online
    /**
     * True only when entering is exactly 1, so the default 0 or any other value blocks entry.
     */
    fun canEntry(): Boolean = entering == 1
    /**
     * 已经签到
     */
    fun alreadySign() = studentRegisterTime != null

    /**
     * Codes meant to be compared with type, where 1 means online and 0 means offline.
     */
    companion object {
        /**
         * 在线课程
         */
        var type_online = 1

        /**
         * 线下课程
         */
        var type_offline = 0
    }
}
