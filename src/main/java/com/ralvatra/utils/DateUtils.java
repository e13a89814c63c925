/*
 * Date helpers for the older pages. Two formatters forward to TimeUtils; the rest format, parse
 * and compare dates in the yy.MM.dd form used by the date picker, and isToday checks a timestamp
 * against the current day.
 */
package com.ralvatra.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final String FORMAT_yy_MM_dd = "yy.MM.dd";

    public static String parseDateyyyy_MM(long date) {
        return TimeUtils.parseDateyyyy_MM(date);
    }

    public static String parseDateyyyy_MM_dd(long date) {
        return TimeUtils.parseDateyyyy_MM_dd(date);
    }

    //日期选择器选中的日期，yy.MM.dd
    public static String getTime(Date date) {
        // A new SimpleDateFormat is made per call, because its instances are not safe to share
        // across threads.
        return new SimpleDateFormat(FORMAT_yy_MM_dd).format(date);
    }

    public static Date stringToDate(String str, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(str);
    }

    /**
     * 比较两个 yy.MM.dd 日期：前者早于后者返回 1，晚于返回 -1，相同或无法解析返回 0
     */
    public static int compare_date(String date1, String date2) {
        try {
            Date d1 = stringToDate(date1, FORMAT_yy_MM_dd);
            Date d2 = stringToDate(date2, FORMAT_yy_MM_dd);
            // Note the order: "23.01.05" against "23.02.01" returns 1, because the first date is
            // earlier. A parse failure is logged and also yields 0, the same as equal dates.
            if (d1.before(d2)) {
                return 1;
            } else if (d1.after(d2)) {
                return -1;
            }
        } catch (ParseException e) {
            PemLog.pLog("DateUtils", "compare_date: " + e);
        }
        return 0;
    }

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
