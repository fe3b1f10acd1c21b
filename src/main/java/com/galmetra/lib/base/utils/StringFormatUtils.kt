/*
 * Builds display text: coloured spans, countdown clocks, abbreviated counts, relative times and
 * weekday or English month names. Counts strictly above 1000 become one-decimal K values, so 1500
 * gives "1.5K" while 1000 stays "1000". Text and string-array lookups go through ResUtils, so
 * localized results come from the app resources.
 */
package com.galmetra.lib.base.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SpanUtils
import com.galmetra.lib.base.R
import java.text.DecimalFormat

/**
 * 字符串格式化
 */
object StringFormatUtils {
    /**
     *
     * 格式化字符串颜色
     * @param stringRes     字符串
     * @param colorRes      颜色
     *
     * @return  CharSequence     可以直接设置给TextView
     */
    @JvmStatic
    fun formatColorCharSequence(@StringRes stringRes: Int, @ColorRes colorRes: Int): CharSequence {
        // Resolves both resource ids first, then reuses the CharSequence overload so the colouring
        // lives in one place.
        return formatColorCharSequence(
            ResUtils.getString(stringRes),
            ResUtils.getColor(colorRes)
        )
    }

    /**
     *
     * 格式化字符串颜色
     * @param text          字符串
     * @param color         颜色
     *
     * @return  CharSequence     可以直接设置给TextView
     */
    @JvmStatic
    fun formatColorCharSequence(text: CharSequence, @ColorInt color: Int): CharSequence {
        // The whole text gets a single foreground colour span, which the returned spannable keeps
        // when it is set on a TextView.
        return SpanUtils()
            .append(text)
            .setForegroundColor(color)
            .create()
    }

    /**
     * 对给定时长转换成 时:分:秒 格式
     * @param timestamp 时长，单位ms
     *
     */
    @JvmStatic
    fun formatCountdown(timestamp: Long): String {
        val hour = 60 * 60 * 1000L
        val minute = 60 * 1000L
        val second = 1000L
        // Fields are not zero-padded: 3,723,000 ms is 1 hour, the 123,000 ms left is 2 minutes and
        // the 3,000 ms left is 3 seconds, giving "1:2:3". Hours are not capped at 24.
        return "${(timestamp / hour).toInt()}:${((timestamp % hour) / minute).toInt()}:${((timestamp % minute) / second).toInt()}"
    }

    /**
     * 对大于1000的数字进行K缩写
     * @param num 格式化整数
     *
     */
    fun formatThousand(num: Long) =
        if (num > 1000) DecimalFormat("#0.#").format(num / 1000.0) + "K" else "$num"

    /**
     * 将时间格式化为距今的相对时间，超过一周显示具体日期
     */
    fun formatRecentTimeString(dateTime: Long): String {
        val minuteSection = 60 * 1000L
        val hourSection = 60 * minuteSection
        val daySection = 24 * hourSection
        val weekSection = 7 * daySection
        // A negative difference means dateTime lies in the future and gets the error text. Integer
        // division truncates, so 90 minutes reads as 1 hour ago, anything from 24 up to 48 hours
        // is "yesterday", and 3.5 days reads as 3 days ago.
        val subTime = System.currentTimeMillis() - dateTime
        return when {
            subTime < 0 -> {
                ResUtils.getString(R.string.recent_time_error)
            }
            subTime < minuteSection -> {
                ResUtils.getString(R.string.recent_time_just_now)
            }
            subTime < hourSection -> {
                ResUtils.getString(R.string.recent_time_minute_ago, subTime / minuteSection)
            }
            subTime < daySection -> {
                ResUtils.getString(R.string.recent_time_hour_ago, subTime / hourSection)
            }
            subTime < 2 * daySection -> {
                ResUtils.getString(R.string.recent_time_yesterday)
            }
            subTime < weekSection -> {
                ResUtils.getString(R.string.recent_time_day_ago, subTime / daySection)
            }
            else -> {
                DateUtils.transferLongToDate("yyyy-MM-dd HH:mm", dateTime)
            }
        }
    }


    /**
     * 格式化中文星期
     *
     * @param day 1-7
     */
    fun formatChinaDayOfWeek(day: Int): String {
        // Day 1 maps to array index 0; values outside 1 to the array's length throw an index
        // exception.
        return ResUtils.getStringArray(R.array.format_week_day)[day - 1]
    }


    /**
     * 格式化英文月份
     */
    fun formatEnglishMonth(month: Int, isAbbr: Boolean = true): String {
        val shortEnglishMonthArray = arrayOf(
            "Jan.",
            "Feb.",
            "Mar.",
            "Apr.",
            "May",
            "Jun.",
            "Jul.",
            "Aug.",
            "Sep.",
            "Oct.",
            "Nov.",
            "Dec."
        )
        val longEnglishMonthArray = arrayOf(
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
        )
        // Month runs from 1 to 12 and other values throw; May has no period because it is not
        // shortened.
        return if (isAbbr) shortEnglishMonthArray[month - 1] else longEnglishMonthArray[month - 1]
    }
}
