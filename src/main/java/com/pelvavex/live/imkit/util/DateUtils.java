/*
 * Turns millisecond timestamps into display labels for conversation lists and chat messages, and
 * decides when a message should show its time. The formatters compare local day numbers, made by
 * adding the default zone offset to the epoch time and dividing by a day's milliseconds, so day
 * boundaries follow the device's zone rather than UTC.
 */
package com.pelvavex.live.imkit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * Same day gives HH:mm, the day before gives the yesterday word, more than six days back gives
	 * yyyy/MM/dd, and the rest, future days included, gives a weekday name. With curDays 100, days
	 * 94 gives a weekday and days 93 a date.
	 */
	public static String formatData(long time) {
		String str = "";
		if(time==0){
			return str;
		}
		// 如果在今日
		long now = System.currentTimeMillis();
		int days = (int) ((time + TimeZone.getDefault().getOffset(time)) / (1000 * 60 * 60 * 24));
		int curDays = (int) ((now + TimeZone.getDefault().getOffset(now)) / (1000 * 60 * 60 * 24));

		if (days == curDays) {
			str = fromatDate(time, "HH:mm");
		} else if (days + 1 == curDays) {
			str = "昨天";
		} else if (days + 6 < curDays) {
			str = fromatDate(time, "yyyy/MM/dd");
		} else {
			str = getWeekOfDate(new Date(time));
		}
		return str;
	}

	/**
	 * Parses in the default zone and hands the result to the chat-style formatTime, not to the
	 * list-style overload above; text that fails to parse yields an empty string.
	 */
	public static String formatData(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
		Date date=	formatter.parse(time);
			return formatTime(date.getTime());
		} catch (ParseException e) {
		}
		return "";
	}

	/**
	 * 聊天界面时间的格式化
	 */
	public static String formatTime(long time) {
		String str = "";
		if(time==0){
			return str;
		}
		// 如果在今日
		long now = System.currentTimeMillis();
		int days = (int) ((time + TimeZone.getDefault().getOffset(time)) / (1000 * 60 * 60 * 24));
		int curDays = (int) ((now + TimeZone.getDefault().getOffset(now)) / (1000 * 60 * 60 * 24));

		// Besides the same-day case, only the day before gets the yesterday prefix; every other
		// day, future ones included, shows the full date with the time.
		if (days == curDays) {
			str = fromatDate(time, "HH:mm");
		} else if (days + 1 == curDays) {
			str = "昨天" + fromatDate(time, "HH:mm");
		} else {
			str = fromatDate(time, "yyyy年MM月dd日 HH:mm");
		}
		return str;
	}

	private static String fromatDate(long time, String template) {
		SimpleDateFormat format = new SimpleDateFormat(template);
		return format.format(new Date(time));
	}

	public static String getWeekOfDate(Date date) {
		String[] weekOfDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes the array starting
		// at Sunday.
		int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		return weekOfDays[w];
	}

	/**
	 * 两条消息不在同一天分类，或时间间隔超过 interval 秒时，返回true显示时间，否则返回false不显示时间
	 */
	public static boolean isShowChatTime(long now, long last, int interval) {
		return judgeDate(new Date(now)) != judgeDate(new Date(last)) || (now - last) > interval * 1000;
	}

	/**
	 * Buckets a time against yesterday's, today's and tomorrow's local midnights; the returned
	 * codes are only compared for equality, and times before yesterday share a code with times
	 * from tomorrow on.
	 */
	public static int judgeDate(Date today) {
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.HOUR_OF_DAY, 0);
		c1.set(Calendar.MINUTE, 0);
		c1.set(Calendar.SECOND, 0);
		c1.set(Calendar.MILLISECOND, 0);
		Calendar c2 = Calendar.getInstance();// 通过getInstance方法创建一个日历类
		c2.add(Calendar.DATE, -1);// 取得昨天的时间
		c2.set(Calendar.HOUR_OF_DAY, 0);
		c2.set(Calendar.MINUTE, 0);
		c2.set(Calendar.SECOND, 0);
		c2.set(Calendar.MILLISECOND, 0);
		Calendar c3 = Calendar.getInstance();
		c3.add(Calendar.DATE, 1);
		c3.set(Calendar.HOUR_OF_DAY, 0);
		c3.set(Calendar.MINUTE, 0);
		c3.set(Calendar.SECOND, 0);
		c3.set(Calendar.MILLISECOND, 0);// 调到第二天
		Calendar c4 = Calendar.getInstance();
		c4.setTime(today);
		int result;
		if (c4.before(c2)) {
			result = 2014;
		} else if (c4.before(c1)) {
			result = 15;
		} else if (c4.before(c3)) {
			result = 6;
		} else {
			result = 2014;
		}
		return result;
	}
}
