/*
 * Formats and parses date-time strings with SimpleDateFormat in the default locale. The
 * current-time helpers all go through getFormatCurrentTime. The default pattern yyyy-MM-dd
 * HH:mm:ss is shared by getCurrentDateTime, the hour offset and getDiff.
 */
package com.galmetra.lib.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * A new formatter is created per call and none is shared. SimpleDateFormat is not thread-safe,
     * so concurrent callers do not interfere.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

    /**
     * 毫秒时间戳按格式输出，空值输出空串
     */
    @JvmStatic
    fun transferLongToDate(pattern: String, millis: Long?): String =
        millis?.let { format(pattern).format(Date(it)) } ?: ""

    /**
     * Throws ParseException when date does not fit pattern. The result is epoch milliseconds, read
     * in the default time zone.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun transferStringDateToLong(pattern: String, date: String): Long = format(pattern).parse(date)!!.time

    /**
     * 某时刻前 hour 小时的时间串（yyyy-MM-dd HH:mm:ss）
     */
    @JvmStatic
    fun getBeforeXHourDateString(hour: Int, millis: Long): String =
        format(DEFAULT_PATTERN).format(Date(millis - hour * 3600_000L))

    @JvmStatic
    fun getFormatDateTime(date: Date, pattern: String): String = format(pattern).format(date)

    @JvmStatic
    fun getFormatCurrentTime(pattern: String): String = format(pattern).format(Date())

    @JvmStatic
    fun getCurrentDateString(pattern: String): String = getFormatCurrentTime(pattern)

    @JvmStatic
    fun getCurrentDateTime(): String = getFormatCurrentTime(DEFAULT_PATTERN)

    @JvmStatic
    fun getCurrentDate(): String = getFormatCurrentTime("yyyy-MM-dd")

    /**
     * 当月第几天
     */
    @JvmStatic
    fun getCurrentDay(): String = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

    /**
     * 星期几：1 为周一 … 7 为周日
     */
    @JvmStatic
    fun getCurrentDayOfWeek(): Int {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Calendar numbers the days from Sunday = 1 to Saturday = 7. Shifting down by one and
        // mapping Sunday to 7 turns, for example, Wednesday (4) into 3.
        return if (day == Calendar.SUNDAY) 7 else day - 1
    }

    /**
     * 两个时间串（yyyy-MM-dd HH:mm:ss）相差的秒数，end 晚于 start 为正
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun getDiff(start: String, end: String): Long =
        (transferStringDateToLong(DEFAULT_PATTERN, end) - transferStringDateToLong(DEFAULT_PATTERN, start)) / 1000

    /**
     * 同格式日期串比较：start <= now <= end
     */
    @JvmStatic
    fun isInStartEnd(now: String, start: String, end: String): Boolean = now in start..end
}
