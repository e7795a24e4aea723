/*
 * Formats times for display with SimpleDateFormat in the Chinese locale. The long and String
 * overloads turn their input into a Date and delegate to the Date overload. Strings go through
 * parse, which tries milliseconds first and then the full date-time pattern. A null or unreadable
 * input comes back as an empty string, not an exception. The week variants append a weekday name,
 * picked from the table by Calendar day of week.
 */
package com.pelvavex.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates shown in lists: a time (a Date, milliseconds, or a text of milliseconds or
 * "yyyy-MM-dd HH:mm:ss") in a given format, with the day of the week where asked.
 */
public final class DateUtils {
    /**
     * Index 0 is Sunday, because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    public static String convertDateFormat(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String convertDateFormat(long time, String format) {
        return convertDateFormat(new Date(time), format);
    }

    public static String convertDateFormat(String time, String format) {
        return convertDateFormat(parse(time), format);
    }

    public static String convertDateFormatWithWeek(Date date, String format) {
        // The null check comes first because getWeekOfDate would throw on a null date.
        return date == null ? "" : convertDateFormat(date, format) + " " + getWeekOfDate(date);
    }

    public static String convertDateFormatWithWeek(long time, String format) {
        return convertDateFormatWithWeek(new Date(time), format);
    }

    public static String convertDateFormatWithWeek(String time, String format) {
        return convertDateFormatWithWeek(parse(time), format);
    }

    /**
     * "周一" … "周日".
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Subtracting 1 maps DAY_OF_WEEK 1..7 onto indexes 0..6. The calendar uses the default
        // time zone.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(Date date) {
        // Compares only the year-month-day text in the default time zone, so any time on the
        // current day matches.
        return date != null && convertDateFormat(date, "yyyy-MM-dd").equals(convertDateFormat(new Date(), "yyyy-MM-dd"));
    }

    private static Date parse(String time) {
        if (time == null || time.isEmpty()) return null;
        try {
            // A text made only of digits counts as milliseconds. Anything else, including a number
            // too large for a long, falls through to the pattern.
            return new Date(Long.parseLong(time));
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            } catch (ParseException notADate) {
                return null;
            }
        }
    }
}
