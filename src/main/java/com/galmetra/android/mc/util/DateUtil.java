/*
 * Static helpers that convert between epoch milliseconds, Date objects and text through
 * SimpleDateFormat patterns, check strings against a pattern, and turn elapsed times into short
 * Chinese or clock-style strings. Each method builds its own SimpleDateFormat, so no formatter is
 * shared between calls and the class keeps no state. longToDate prints a millisecond value with a
 * pattern and parses it back, and longToString goes through that step, so precision the pattern
 * does not show is dropped. The relative-time helpers read the system clock, and the duration
 * helpers split counts with integer division.
 */
package com.galmetra.android.mc.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {



    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    
    public static final String YYYY_MM_DD_POINT = "yyyy.MM.dd";

    public static final String YYYY_MM_DD_CHN = "yyyy年MM月dd日";

    /**
     * hh is the 1 to 12 clock hour and this pattern has no am/pm field, so its text looks the same
     * for a morning and an evening hour.
     */
    public static final String YYYY_MM_DD_HH_MM_SS_12h = "yyyy-MM-dd hh:mm:ss";


    public static final String YYYY_MM_DD_HH_MM_SS_24h = "yyyy-MM-dd HH:mm:ss";

    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    public static String getCurrentDate(){
        return getCurrentDate(YYYY_MM_DD);
    }

    public static String getCurrentTime(){
        return getCurrentDate(YYYY_MM_DD_HH_MM_SS_24h);
    }

    public static String getCurrentDate(String formatStr){
        Calendar ca = Calendar.getInstance();
        int i=0;
        // Adding zero days leaves the current instant as it is, and the result is formatted in the
        // default time zone.
        ca.add(Calendar.DAY_OF_MONTH, i);
        SimpleDateFormat sf=new SimpleDateFormat(formatStr);
        return sf.format(ca.getTime());
    }
    
    public static String getYesterdayDate(String pattern){
        Calendar ca = Calendar.getInstance();
        int i=-1;
        // Moving DAY_OF_MONTH back by one rolls over month and year boundaries, so the first day
        // of a month gives the last day of the month before.
        ca.add(Calendar.DAY_OF_MONTH, i);
        SimpleDateFormat sf=new SimpleDateFormat(pattern);
        return sf.format(ca.getTime());
    }

    public static boolean isDateFormat(String dateStr, String formatStr) {

        if (dateStr != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

            // Non-lenient parsing rejects out-of-range fields such as month 13 or day 32 instead
            // of carrying them into the next month.
            sdf.setLenient(false);

            try {
                // parse(String) only needs a match at the start of the text, so extra characters
                // after a valid date still give true, and the formatted result is thrown away.
                sdf.format(sdf.parse(dateStr));

            } catch (ParseException e) {

                return false;

            }

            return true;

        } else {

            return false;

        }

    }


    // 将时间(Date)按照指定格式转成String
    public static String dateToString(Date data, String formatType) {

        return new SimpleDateFormat(formatType).format(data);

    }


    /**
     * @brief 将长整型毫秒数按照指定格式转换为字符串
     * @param currentTime
     * @param formatType
     * @return String
     */
    public static String longToString(long currentTime, String formatType) throws ParseException {

        // The value is already cut down to the pattern's precision by longToDate, so formatting it
        // again gives the same text as formatting the original instant.
        Date date = longToDate(currentTime, formatType); // long类型转成Date类型

        String strTime = dateToString(date, formatType); // date类型转成String

        return strTime;

    }


    /**
     * @brief 将字符串转为时间
     * @param strTime
     * @param formatType
     * @return Date
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat(formatType);

        Date date = null;

        date = formatter.parse(strTime);

        return date;

    }

    /**
     * @brief 将长整型毫秒数转换为日期，精度按指定格式截取
     * @param currentTime
     * @param formatType
     * @return Date
     */
    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {

        // With the pattern yyyy-MM-dd, any millisecond value in a day comes back as that day's
        // midnight in the default time zone, because the time fields are dropped in the string.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间

        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string

        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型

        return date;

    }


    /**
     * @param strTime
     * @param formatType
     * @throws ParseException
     * @brief 将字符串按照指定格式转换为long
     */

    public static long stringToLong(String strTime, String formatType)
            throws ParseException {

      // Text that does not match the pattern makes stringToDate throw ParseException, which
      // propagates out of this method.
      Date date = stringToDate(strTime, formatType); // String类型转成date类型

      if (date == null) {

        return 0;

      } else {

        long currentTime = dateToLong(date); // date类型转成long类型

        return currentTime;

      }

    }


    //将日期转换为long类型
    public static long dateToLong(Date date) {

        return date.getTime();

    }


    public static Date formatDate(String str, String format) {

        // Locale.ENGLISH makes month and weekday names in the pattern parse as English words
        // whatever the device locale.
        DateFormat fmt = new SimpleDateFormat(format, Locale.ENGLISH);
        
        fmt.setLenient(false);
        
        Date date = null;
        try {
            date = fmt.parse(str);
        } catch (ParseException e) {
           
            e.printStackTrace();
        } 
        
        // If parsing fails the exception is only printed and null is returned.
        return date == null ? null : new Date(date.getTime());
    }

    public static String formatDate(Date date, String format){
    	// A null date or a null pattern gives null instead of an exception.
    	if (date == null || format == null) {
			return null;
		}
    	
    	SimpleDateFormat smp = new SimpleDateFormat(format);
        return smp.format(date);
    }
    
    public static String formatDate(long time, String format){
        SimpleDateFormat smp = new SimpleDateFormat(format);
        // format(Object) takes the long as a Number and reads it as epoch milliseconds.
        return smp.format(time);
    }
    
    /**
     * 获取 格式化时间字符串
     */
    public static String formatDateSpace(Date date) {
    	if (date == null) {
			return "未知时间" ;
		}

    	long nowTime = System.currentTimeMillis();
    	long dateTime = date.getTime();
    	// Whole seconds since the date; a date in the future or in the current second gives zero
    	// or less and the text 刚刚.
    	long dValue = (nowTime-dateTime)/1000;
    	if (dValue <= 0) {
			return "刚刚";
		}
    	
    	if (dValue < 60) {
			return dValue + "秒前";
		}else if(dValue <= 60*60){
			return dValue/60+"分钟前";
		}else if (dValue <= 60*60*24) {
			return dValue/3600+"小时前";
		}else if (dValue/(60*60*24)<10) {
			return dValue/(60*60*24)+"天前";
		}else {
			return formatDate(date, "yyyy-MM-dd");
		}
    }


    public static String formatDuration12H(Date start, Date end) {
        // Same 12-hour hh field with no am/pm marker as YYYY_MM_DD_HH_MM_SS_12h.
        SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String startStr = smp.format(start);
        String endStr = smp.format(end);

        return startStr + "~" + endStr;
    }

    public static String formatDuration24H(Date start, Date end) {
        SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startStr = smp.format(start);
        String endStr = smp.format(end);

        return startStr + "~" + endStr;
    }

    public static String formatDurationYMD(Date start, Date end) {
        SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
        String startStr = smp.format(start);
        String endStr = smp.format(end);

        return startStr + "~" + endStr;
    }

    /**
     * The argument is seconds; 3725 gives "1小时2分钟", and leftover seconds are
     * dropped.
     */
    public static String getFormatTimeFromSecond(int secondTime) {
        int h, min;

        h=secondTime/3600;
        min=(secondTime%3600)/60;

        return h + "小时" + min + "分钟";
    }

    /**
     *
     * @param targetDate yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static boolean after(String targetDate) {
        // Returns false when targetDate does not match yyyy-MM-dd HH:mm:ss, because
        // formatDate returns null there.
        Date target = formatDate(targetDate, YYYY_MM_DD_HH_MM_SS_24h);
        // True means the given moment already lies in the past.
        return target != null && target.before(new Date());
    }

    public static String formattedTime(long second) {
        long hour = 0;
        long min = 0;
        long sec = 0;

        // 3725 seconds splits into hour 1, min 2, sec 5 and gives 01:02:05; 125 seconds has no
        // hours and gives 02:05.
        hour = second / 3600;
        min = second % 3600 / 60;
        sec = second % 3600 % 60;

        String timeStr = "";
        String hourStr = "";
        String minStr = "";
        String secStr = "";

        // Only values below 10 get a leading zero, so 100 hours print as 100.
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (min < 10) {
            minStr = "0" + min;
        } else {
            minStr = "" + min;
        }
        if (sec < 10) {
            secStr = "0" + sec;
        } else {
            secStr = "" + sec;
        }

        // 不足一小时时省略小时部分
        if (hour > 0) {
            timeStr = hourStr + ":" + minStr + ":" + secStr;
        } else {
            timeStr = minStr + ":" + secStr;
        }

        return timeStr;
    }
    
    /**
     * @param durstionInMillis
     * 传入毫秒数
     * @return
     */
    public static String duration(long durstionInMillis) {
        long millis = durstionInMillis;
        // 3725000 ms gives hours 1, minutes 2 and seconds 5, so 01:02:05; leftover milliseconds
        // are dropped, and hours * 1000 * 60 * 60 is computed as long because hours is long.
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis - hours * 1000 * 60 * 60) / (1000 * 60);
        long seconds = (millis - hours * 1000 * 60 * 60 - minutes * 1000 * 60) / 1000;
        if (hours == 0) {
            return asTwoDigit(minutes) + ":" + asTwoDigit(seconds);
        } else {
            return asTwoDigit(hours) + ":" + asTwoDigit(minutes) + ":" + asTwoDigit(seconds);
        }
    }

    public static String asTwoDigit(long time) {
        // Pads only values under 10, so 7 becomes 07 while 100 stays 100.
        String prefix = time < 10 ? "0" : "";
        return prefix + String.valueOf(time);
    }
    
    /**
     * 获取时间戳
     * @return
     */
    public static String getTimestamp() {
        // 毫秒数
        long currentTimeMillis = System.currentTimeMillis();
        // 精确到毫秒
        // 时间戳
        Timestamp timestamp = new Timestamp(currentTimeMillis);
        // A Timestamp built from the same milliseconds returns that value, so the string is the
        // current epoch milliseconds in decimal.
        long time = timestamp.getTime();
        String timestampStr = String.valueOf(time);
        return timestampStr;
    }
}
