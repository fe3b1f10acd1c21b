/*
 * A text view that counts down from a time given in a chosen unit. On each tick it shows prefix,
 * remaining amount and suffix, and when done it restores its normal text and clickability. The
 * setters only store options for the next startCountDown; starting again cancels any running
 * timer, and detaching cancels it unless told to keep it.
 */
package com.galmetra.biz.login.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.TimeUnit

/**
 * 倒计时文本按钮：倒计时中显示 前缀+剩余时间+后缀，结束后恢复普通文本
 */
class CountDownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var normalText: String = ""
    private var countDownPrefix: String = ""
    private var countDownSuffix: String = ""
    private var closeKeepCountDown = false
    private var countDownClickable = false
    private var showFormatTime = false
    private var intervalUnit: TimeUnit = TimeUnit.SECONDS
    private var timer: CountDownTimer? = null

    fun setNormalText(text: String) {
        normalText = text
        // While a countdown runs, the new text is only stored and appears when the timer finishes.
        if (timer == null) setText(text)
    }

    fun setCountDownText(prefix: String, suffix: String) {
        countDownPrefix = prefix
        countDownSuffix = suffix
    }

    fun setCloseKeepCountDown(keep: Boolean) {
        closeKeepCountDown = keep
    }

    fun setCountDownClickable(clickable: Boolean) {
        countDownClickable = clickable
    }

    fun setShowFormatTime(show: Boolean) {
        showFormatTime = show
    }

    fun setIntervalUnit(unit: TimeUnit) {
        intervalUnit = unit
    }

    fun startCountDown(time: Long) {
        timer?.cancel()
        isClickable = countDownClickable
        // One tick per unit, so with SECONDS the step is 1000 ms.
        val step = intervalUnit.toMillis(1)
        timer = object : CountDownTimer(intervalUnit.toMillis(time), step) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59,400 ms left with a 1000 ms step still shows 60.
                val left = (millisUntilFinished + step - 1) / step
                val shown = if (showFormatTime) {
                    // The formatted form converts the remaining units to seconds, so 90 seconds
                    // shows 01:30 and 2 minutes shows 02:00.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(intervalUnit.toMillis(left))
                    String.format("%02d:%02d", seconds / 60, seconds % 60)
                } else left.toString()
                text = countDownPrefix + shown + countDownSuffix
            }

            override fun onFinish() {
                timer = null
                isClickable = true
                text = normalText
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        if (!closeKeepCountDown) {
            timer?.cancel()
            timer = null
        }
        super.onDetachedFromWindow()
    }
}
