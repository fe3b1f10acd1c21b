/*
 * Turns a millisecond timestamp into text relative to the device clock, using fixed units where a
 * month is 30 days. getDateDiff gives past-style labels and switches to stampToDate's absolute
 * form at seven days. getDate gives a calendar date from one day on and uses the later-style
 * resource strings below that. Counts come from truncating integer division, so each label covers
 * a whole range of differences.
 */
package com.galmetra.android.defaults.dis.util;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentDataUtil {
    private static long minute = 1000 * 60;// 1分钟
    private static long hour = 1000 * 60 * 60;// 1小时
    private static long day = 1000 * 60 * 60 * 24;// 1天
    private static long halfamonth = day * 15;
    /**
     * Thirty days is 2,592,000,000 ms; it is used only as the divisor for the month count in
     * getDate.
     */
    private static long month = day * 30;

    /**
     * 获取时间戳距当前时间的相对描述
     */
    public static String getDateDiff(long time) {
        // 获取当前时间的long类型的值
        Date date = new Date();
        long nowTime = date.getTime();
        // 获取需要转换的时间的时间差
        long diffTime = nowTime - time;

        // A timestamp in the future makes diffTime negative, so every count is at most zero and
        // the just-now label is returned.
        long weekC = diffTime / (7 * day);
        long dayC = diffTime / day;
        long hourC = diffTime / hour;
        long minC = diffTime / minute;

        // Seven days or more shows an absolute date and time instead of a relative label.
        if (weekC >= 1) {
            return stampToDate(String.valueOf(time));
        } else if (dayC >= 1) {
            // Truncation picks the label: 90 minutes gives hourC 1 and the singular hour label,
            // and 47 hours gives dayC 1 and the yesterday label.
            if (dayC == 1)
                return MainApplication.getContext().getString(R.string.time_yesterday);
            else
                return Integer.parseInt(dayC + "")
                        + MainApplication.getContext().getString(R.string.time_days_ago);
        } else if (hourC >= 1) {
            if (hourC == 1)
                return Integer.parseInt(hourC + "")
                        + MainApplication.getContext().getString(R.string.time_hour_ago);
            else
                return Integer.parseInt(hourC + "")
                        + MainApplication.getContext().getString(R.string.time_hours_ago);
        } else if (minC >= 1) {
            if (minC == 1)
                return Integer.parseInt(minC + "")
                        + MainApplication.getContext().getString(R.string.time_minute_ago);
            else
                return Integer.parseInt(minC + "")
                        + MainApplication.getContext().getString(R.string.time_minutes_ago);
        } else {
            return MainApplication.getContext().getString(R.string.time_just_now);
        }
    }

    public static String getDate(long time) {
        // 获取当前时间的long类型的值
        Date date = new Date();
        long nowTime = date.getTime();
        // 获取需要转换的时间的时间差
        long diffTime = nowTime - time;

        // A monC above 11 means at least 360 days, which adds the year. For example, 400 days
        // gives monC 13 and yyyy-MM-dd, while 40 days gives MM-dd.
        long monC = diffTime / month;
        long weekC = diffTime / (7 * day);
        long dayC = diffTime / day;
        long hourC = diffTime / hour;
        long minC = diffTime / minute;

        if (dayC >= 1) {
            String times;
            SimpleDateFormat formatter;
            if (monC > 11) {
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                times = formatter.format(time);
            } else {
                formatter = new SimpleDateFormat("MM-dd");
                times = formatter.format(time);
            }
            return times;
        } else if (hourC >= 1) {
            // Below one day, the count is passed as text into the hours_later or minus_later
            // format string.
            return ResourcesUtils.getString(R.string.hours_later, "" + hourC);
        } else if (minC >= 1) {
            return  ResourcesUtils.getString(R.string.minus_later, "" + minC);
        } else {
            return  ResourcesUtils.getString(R.string.just_soon);
        }
    }

    /**
     * 将时间戳转为字符串 *
     */
    public static String stampToDate(String s) {
        // The formatter uses the default time zone and locale. A non-numeric string makes the Long
        // conversion throw NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
