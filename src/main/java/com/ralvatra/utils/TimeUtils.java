/*
 * Formats epoch-millisecond timestamps and durations into display strings, mostly with Chinese
 * unit labels, and parses a year-month string back to a timestamp. Every method builds its own
 * SimpleDateFormat, so formatting uses the device's default time zone and locale and no formatter
 * instance is shared between threads. The two formatDisplayTime variants compare a parsed time
 * against the current year's start, today's midnight and yesterday's midnight to choose between
 * relative and absolute text.
 */
package com.ralvatra.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Unit sizes in milliseconds; DAY is 86,400,000, which still fits in an int.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60000;
    private static final int HOUR = 3600000;
    private static final int DAY = 3600000 * 24;

    /**
     * 时间转换
     *
     * @param time 需要转换的时间
     */
    public static String parseTime(long time) {
        // Peels off whole days, hours, minutes and seconds in turn, keeping the remainder. A unit
        // is printed only when the remainder reaches it, so 90,061,000 ms gives 1天1时1分1秒 and
        // 86,401,000 ms gives 1天1秒. Leftover milliseconds are dropped, so any input below 1000, or
        // negative, returns an empty string.
        long temp = time;
        StringBuffer sb = new StringBuffer("");
        if (temp >= DAY) {
            sb.append(temp / (DAY));
            sb.append("天");
            temp = temp % DAY;
        }
        if (temp >= HOUR) {
            sb.append(temp / (HOUR));
            sb.append("时");
            temp = temp % HOUR;
        }
        if (temp >= MINUTE) {
            sb.append(temp / MINUTE);
            sb.append("分");
            temp = temp % MINUTE;
        }
        if (temp >= SECOND) {
            sb.append(temp / SECOND);
            sb.append("秒");
            temp = temp % SECOND;
        }
        return sb.toString();
    }

    /**
     * 时间转换
     */
    public static String parseDate(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = new Date(date);
        return formatter.format(d);
    }

    public static String parseDateyyyy_MM_dd_HH_mm_ss(long date) {
        // HH is the 24-hour clock, so afternoon hours read 13 to 23.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(date);
        return formatter.format(d);
    }


    public static String parseDateyyyy_MM_dd_HH_mm(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date(date);
        return formatter.format(d);
    }


    public static String parseDateyyyy_MM_dd(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(date);
        return formatter.format(d);
    }

    public static String parseDateyyyy_MM(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date d = new Date(date);
        return formatter.format(d);
    }

    public static String parseDateMM_dd_HH_mm(long date) {
        // The pattern emits month, day, hour, minute and second joined by hyphens, with no year.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-HH-mm-ss");
        Date d = new Date(date);
        return formatter.format(d);
    }

    public static String parseDateMM_dd(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date d = new Date(date);
        return formatter.format(d);
    }

    /**
     * 时间转换
     */
    public static String parseDateHH_mm(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date d = new Date(date);
        return formatter.format(d);
    }

    /**
     * 时间转换
     */
    public static String parseDateyyyy(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年");
        Date d = new Date(date);
        return formatter.format(d);
    }

    /**
     * 时间转换
     */
    public static String parseDateyyyyMM(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date d = new Date(date);
        return formatter.format(d);
    }

    public static long dateyyyy_MMToStamp(String s) {
        // A string not matching yyyy-MM leaves res at 0, and 0 is returned. A match yields local
        // midnight on the first day of that month.
        long res = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date;
        try {
            date = simpleDateFormat.parse(s);
            res = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取时间显示
     */
    public static String formatDisplayTime2(String time_str, String type) {
        // Parses time_str with the caller's pattern type and picks a label by age. A null
        // time_str, or any parse or pattern error caught below, returns the empty string.
        SimpleDateFormat sdf;
        Date date = null;
        String result = "";
        if (time_str != null) {
            try {
                sdf = new SimpleDateFormat(type);
                date = sdf.parse(time_str);
                Date d1 = new Date();
                SimpleDateFormat thisYearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting with "yyyy" and parsing back drops everything below the year, so
                // thisYear is Jan 1 00:00 of the current year. The same round trip with
                // "yyyy-MM-dd" gives today's local midnight.
                Date thisYear = thisYearFormat.parse(thisYearFormat.format(d1));
                Date today = todayFormat.parse(todayFormat.format(d1));
                Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);
                if (date != null) {
                    SimpleDateFormat otherFormat = new SimpleDateFormat("MM-dd HH:mm");
                    long curr_time = d1.getTime();
                    long dist_time = date.getTime();
                    // inter is negative for a future time, so a future time in the current year
                    // lands in the 刚刚 branch.
                    long inter = curr_time - dist_time;
                    if (date.before(thisYear)) {  // 不是今年的,格式为：yyyy-MM-dd HH:mm
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        result = formatter.format(date);
                    } else {// 今年的消息
                        if (inter < 60 * 1000) {//一分钟以内
                            result = "刚刚";
                        } else {
                            if (inter < 60 * 60 * 1000) {//一小时以内
                                // Integer division truncates before Math.ceil sees the value, so
                                // 150,000 ms gives 2 and the label 2分钟前.
                                result = ((int) Math.ceil(inter / (60 * 1000))) + "分钟前";
                            } else {
                                // Hour labels need both less than 24 hours of age and a time after
                                // today's midnight. For example, a time 5 hours ago but before
                                // midnight falls through to the yesterday test.
                                if (inter < 24 * 60 * 60 * 1000 && date.after(today)) {
                                    result = ((int) Math.ceil(inter / (60 * 60 * 1000))) + "小时前";
                                } else {
                                    // Only times strictly between yesterday's and today's midnight
                                    // get 昨天 plus HH:mm. Older times this year fall back to MM-dd
                                    // HH:mm.
                                    if (date.after(yesterday) && date.before(today)) {//昨天
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                                        result = "昨天 " + dateFormat.format(date);
                                    } else {
                                        result = otherFormat.format(date);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * This variant has no relative wording. Times before this year show yyyy-MM-dd HH:mm, and
     * times after today's midnight, future ones included, show only HH:mm. Other times this year
     * show MM-dd HH:mm, while null input or a parse error gives the empty string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDisplayTime(String time_str, String type) {
        SimpleDateFormat sdf;
        Date date = null;
        String result = "";
        if (time_str != null) {
            try {
                sdf = new SimpleDateFormat(type);
                date = sdf.parse(time_str);
                long theDay = System.currentTimeMillis();
                Date d1 = new Date(theDay);

                SimpleDateFormat thisYearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date thisYear = thisYearFormat.parse(thisYearFormat.format(d1));
                Date today = todayFormat.parse(todayFormat.format(d1));
                Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);
                if (date != null) {
                    SimpleDateFormat otherFormat = new SimpleDateFormat("MM-dd HH:mm");
                    long curr_time = d1.getTime();
                    long dist_time = date.getTime();
                    long inter = curr_time - dist_time;
                    if (date.before(thisYear)) {  // 不是今年的,格式为：yyyy-MM-dd HH:mm
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        result = formatter.format(date);
                    } else {// 今年的消息
                        if (date.after(today)) {//今天
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                            result = dateFormat.format(date);
                        } else {
                            if (date.after(thisYear)) {
                                result = otherFormat.format(date);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 两个时间相差是否超过一分钟
     */
    public static boolean isPassOneMinute(long mCurrentMillis, long mPreviousMillis) {
        // Only strictly more than 60,000 ms counts. An exact minute returns false, as does any
        // negative interval where the previous time is later.
        long interval = mCurrentMillis - mPreviousMillis;
        return interval > 60 * 1000;
    }
}
