/*
 * Converts Date objects and epoch-millisecond values to text with SimpleDateFormat, in the default
 * locale and time zone. It also computes age in whole years and converts milliseconds to seconds
 * or to a minutes:seconds clock.
 */
package com.cn.obbedex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for timestamps in milliseconds, plus age from a birthday.
 */
public class DateUtils {

    /**
     * Full years from birthDay to today; one less while this year's birthday is still ahead.
     */
    public static int getAge(Date birthDay) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        // Takes the year difference first; the check below subtracts one while this year's
        // birthday is still ahead. Calendar months are 0-based, so a birth month of 5 (June) and a
        // current month of 4 give one year less.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    //精确到秒的时间戳
    public static long getSecondTimestampTwo(Date date) {
        // Integer division truncates, so 1999 ms gives 1.
        return date.getTime() / 1000;
    }

    //毫秒时间戳 -> yyyy-MM-dd
    public static String stampToDate(String ms) {
        // Long.parseLong throws NumberFormatException on a null or non-numeric string.
        return format("yyyy-MM-dd", new Date(Long.parseLong(ms)));
    }

    //有效期 毫秒时间戳 -> yyyy-MM-dd HH:mm
    public static String stampToDate2(long ms) {
        return format("yyyy-MM-dd HH:mm", new Date(ms));
    }

    public static String stampToDate4(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String stampToDate5(long ms) {
        return format("yyyy-MM-dd", new Date(ms));
    }

    //播放时长 毫秒 -> mm:ss
    public static String stampToDate6(long ms) {
        long seconds = ms / 1000;
        // Example: 125000 ms gives 125 s, which prints as "02:05". Past 99 minutes the minutes
        // field grows beyond two digits.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String format(String pattern, Date date) {
        // Creates a new formatter on every call, because SimpleDateFormat is not thread-safe and a
        // shared instance would need locking.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
