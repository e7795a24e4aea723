/*
 * Holds one bookable time slot with its lesson ids, times and a status code, and checks whether it
 * can still be booked.
 */
package com.pelvavex.appoint.model.data

import java.util.Date

/**
 * 代表学生可约课的时间段，把这些时间段简称为freeTime
 */
data class FreeTimeBean(
    var createTime: Date = Date(),
    var endTime: Date = Date(),
    var freeTimeId: Int = 0,
    var id: Int = 0,
    var lessonId: Int = 0,
    var lessonOrder: Int = 0,
    var startTime: Date = Date(),
    var status: Int = 0)
{
    /**
     * 判断该freeTime是否可选
     */
    fun canSelect():Boolean{
        // Only status 0 is selectable, so booked (1) and forbidden (2) slots both return false.
        return status == status_can_order
    }

    companion object{
        val status_can_order = 0   //可以预约
        val status_order_yet = 1   //已预约
        val status_forbidden_order = 2   //禁止预约
    }
}
