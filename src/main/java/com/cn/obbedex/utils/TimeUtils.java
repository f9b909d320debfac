/*
 * Produces time text from the system clock and the default time zone and locale. Each method
 * builds its own Calendar, so no state is shared between calls.
 */
package com.cn.obbedex.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for file names, countdown text and week-relative labels.
 */
public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; Calendar numbers Sunday as 1, so the array starts
     * with Sunday.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    //当前毫秒时间戳，用于拼接文件名
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    //秒 -> mm:ss
    public static String formatTime(int seconds) {
        // Minutes are not capped at 59, e.g. 125 gives "02:05" and 3600 gives "60:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Whether the millisecond time falls in the current week, weeks starting on Monday.
     */
    public static boolean isThisWeek(long time) {
        Calendar start = Calendar.getInstance();
        // Start from today at local midnight so the range covers whole days.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // back to Monday: Sunday counts as the last day of the week
        int daysFromMonday = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        start.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        Calendar end = (Calendar) start.clone();
        // The end is the following Monday at midnight and is excluded by the strict comparison
        // below.
        end.add(Calendar.DAY_OF_MONTH, 7);
        return time >= start.getTimeInMillis() && time < end.getTimeInMillis();
    }
}
