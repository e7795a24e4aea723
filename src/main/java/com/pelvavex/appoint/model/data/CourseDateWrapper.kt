/*
 * Wraps a CourseDateEntity and works out its display strings once, when the wrapper is built. Only
 * isSelected can change after that.
 */
package com.pelvavex.appoint.model.data

import com.pelvavex.base.utils.DateUtils

data class CourseDateWrapper(val entity: CourseDateEntity = CourseDateEntity()) {
    val date = DateUtils.convertDateFormat(entity.date, "yyyy-MM-dd")
    val dateStr = DateUtils.convertDateFormat(entity.date, "MM-dd")
    /**
     * Today's date gets the fixed label in place of its weekday name.
     */
    val weekDay = if (DateUtils.isToday(entity.date)) "今日" else DateUtils.getWeekOfDate(entity.date)
    val hasCourse = entity.hasCourse
    var isSelected = false
}
