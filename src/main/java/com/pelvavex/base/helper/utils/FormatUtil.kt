/*
 * Turns durations and timestamps into display strings, and parses strings back into Calendars with
 * SimpleDateFormat. formatTime and formatUsedTime split a count of seconds into hours, minutes and
 * seconds. The single-argument formatDate produces relative labels such as "just now", minutes
 * ago, today's clock time or yesterday's time, and falls back to a date for older entries.
 */
package com.pelvavex.base.helper.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FormatUtil {

    /**
     * Example: 3725000 ms is 3725 s, giving "01:02:05"; 90000 ms gives "01:30"; anything under one
     * second gives "00:00".
     */
    fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000

        return when {
            seconds <= 0 -> {
                String.format(Locale.getDefault(), "00:00")
            }
            seconds < 60 -> {
                String.format(Locale.getDefault(), "00:%02d", seconds % 60)
            }
            seconds < 3600 -> {
                String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            }
            else -> {
                String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
            }
        }
    }

    /**
     * Example: 125 gives "2分5秒", and the hour part appears only from 3600 upwards.
     */
    @JvmStatic
    fun formatUsedTime(seconds: Int): String {
        return when {
            seconds <= 0 -> {
                "0秒"
            }
            seconds < 60 -> {
                "${seconds}秒"
            }
            seconds < 3600 -> {
                String.format(Locale.getDefault(), "%d分%d秒", seconds / 60, seconds % 60)
            }
            else -> {
                String.format(Locale.getDefault(), "%d时%d分%d秒", seconds / 3600, seconds % 3600 / 60, seconds % 60)
            }
        }
    }

    @JvmStatic
    fun formatDate(timeStamp: Long): String {
        // Negative timestamps, and future timestamps checked further down, both give an empty
        // string.
        if (timeStamp < 0) {
            return ""
        }
        // Example: 1700000000 has ten digits, so it is read as seconds and becomes 1700000000000
        // ms; any other length is taken as milliseconds.
        val calendar = Calendar.getInstance().apply {
            // 10-digit timestamps are in seconds
            timeInMillis = if ("$timeStamp".length == 10) timeStamp * 1000 else timeStamp
        }
        val date = calendar.time
        // Midnight at the start of today, used to separate today's entries from older ones.
        val today = Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        val deltaTimeStamp = System.currentTimeMillis() - calendar.timeInMillis
        if (deltaTimeStamp < 0) {
            return ""
        }
        return when {
            deltaTimeStamp < 60 * 1000 -> {
                "刚刚"
            }
            deltaTimeStamp < 60 * 60 * 1000 -> {
                "${(deltaTimeStamp / (60 * 1000))}分钟前"
            }
            // Reached only for entries at least an hour old; those after today's midnight show
            // just the clock time.
            today.before(calendar) -> {
                SimpleDateFormat("HH:mm").format(date)
            }
            else -> {
                // This reuses today, moving it to yesterday's midnight; the year check below
                // uses the current year.
                today.add(Calendar.DAY_OF_MONTH, -1)
                if (today.before(calendar)) {
                    "昨天 ${SimpleDateFormat("HH:mm").format(date)}"
                } else {
                    // Older entries show the year only when it differs from the current year.
                    if (Calendar.getInstance()[Calendar.YEAR] != calendar[Calendar.YEAR]) {
                        SimpleDateFormat("yyyy-M-d").format(date)
                    } else {
                        SimpleDateFormat("M-d").format(date)
                    }
                }
            }
        }
    }

    /**
     * Unlike the single-argument overload, this one treats the timestamp as milliseconds with no
     * ten-digit conversion.
     */
    @JvmStatic
    fun formatDate(timeStamp: Long, formatType: String): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timeStamp
        }
        val formatter = SimpleDateFormat(formatType)
        return formatter.format(calendar.time)
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun stringToDate(strTime: String, formatType: String): Calendar {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat(formatType)
        calendar.time = formatter.parse(strTime)
        return calendar
    }

    @JvmStatic
    fun getCurrentCalendar(): Calendar {
        val date = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        return calendar
    }

}
