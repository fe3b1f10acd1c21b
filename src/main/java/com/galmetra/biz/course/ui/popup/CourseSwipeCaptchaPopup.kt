/*
 * Shows a modal slider captcha. A random picture from ten bundled drawables is loaded into a
 * SwipeCaptchaView, dragging a SeekBar moves the puzzle piece, and releasing the bar asks the view
 * to check the match. A match disables the bar, dismisses the popup and runs the success callback.
 * A miss resets the piece and the bar for another try, and the refresh icon swaps in a new picture
 * and captcha. showPopupWindow starts a 60-second countdown shown as rich text, and when it ends
 * onFailed runs without dismissing the popup. With checkOnly set, a tips line is shown and the
 * timeout message is not written.
 */
package com.galmetra.biz.course.ui.popup

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galmetra.biz.course.R
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.SwipeCaptchaView
import razerdp.basepopup.BasePopupWindow
import kotlin.random.Random

class CourseSwipeCaptchaPopup(context: Context, private val checkOnly: Boolean = false) : BasePopupWindow(context) {

    companion object {
        private const val ONE_SECOND = 1000L
        private const val COUNTDOWN_LENGTH = ONE_SECOND * 60
    }

    /**
     * Cleared in onDismiss, so it holds a callback only between a show and the next dismissal.
     */
    var onSuccessMethod: (() -> Unit)? = null

    private val imgIntArray by lazy {
        arrayOf(R.drawable.biz_course_verify_pic_01, R.drawable.biz_course_verify_pic_02, R.drawable.biz_course_verify_pic_03,
                R.drawable.biz_course_verify_pic_04, R.drawable.biz_course_verify_pic_05, R.drawable.biz_course_verify_pic_06,
                R.drawable.biz_course_verify_pic_07, R.drawable.biz_course_verify_pic_08, R.drawable.biz_course_verify_pic_09,
                R.drawable.biz_course_verify_pic_10)
    }

    private var countdownTimer: CountDownTimer? = null

    init {
        setContentView(R.layout.biz_course_swipe_captcha_layout)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        contentView.run {
            findViewById<TextView>(R.id.tvCaptchaTips).visibility = if (checkOnly) View.VISIBLE else View.GONE
            // Random.nextInt(0, 10) excludes 10, so the index always falls within the ten entries
            // of imgIntArray.
            findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).setImageDrawable(ResUtils.getDrawable(imgIntArray[Random.nextInt(0, 10)]))
            // Refreshing also re-enables the bar and sets it to zero, which undoes the disable
            // applied after a successful match.
            findViewById<ImageView>(R.id.ivCaptchaRefresh).setOnClickListener {
                findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).setImageDrawable(ResUtils.getDrawable(imgIntArray[Random.nextInt(0, 10)]))
                findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).createCaptcha()
                findViewById<SeekBar>(R.id.sbCaptchaSeek).isEnabled = true
                findViewById<SeekBar>(R.id.sbCaptchaSeek).progress = 0
            }
            findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).setOnCaptchaMatchCallback(object : SwipeCaptchaView.OnCaptchaMatchCallback {
                override fun matchSuccess(swipeCaptchaView: SwipeCaptchaView) {
                    findViewById<SeekBar>(R.id.sbCaptchaSeek).isEnabled = false
                    // Copied before dismiss because onDismiss nulls onSuccessMethod. Reading it
                    // after the dismiss would skip the callback.
                    val successCallback = onSuccessMethod
                    dismiss()
                    successCallback?.invoke()
                }

                override fun matchFailed(swipeCaptchaView: SwipeCaptchaView) {
                    // Only the piece and the bar are reset, and the same picture stays for the
                    // next attempt.
                    swipeCaptchaView.resetCaptcha()
                    findViewById<SeekBar>(R.id.sbCaptchaSeek).progress = 0
                }
            })
            findViewById<SeekBar>(R.id.sbCaptchaSeek).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).setCurrentSwipeValue(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Setting the bar's max to the view's swipe range at each touch start makes
                    // progress map one to one onto the swipe value.
                    findViewById<SeekBar>(R.id.sbCaptchaSeek).max = findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).maxSwipeValue
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Runs only on release, so a match is checked once per drag rather than on
                    // every progress step.
                    findViewById<SwipeCaptchaView>(R.id.sclCaptchaImg).matchCaptcha()
                }
            })
        }
    }

    fun showPopupWindow(onSuccess: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        super.showPopupWindow()
        // Posting the refresh click defers it until the show call has returned on the UI thread.
        // Each showing then gets a fresh picture, captcha and bar.
        contentView.post { contentView.findViewById<ImageView>(R.id.ivCaptchaRefresh).performClick() }
        // Stored after the show call, so a match can only report to the callback from the latest
        // call.
        onSuccessMethod = onSuccess
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(COUNTDOWN_LENGTH, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // With 42 seconds left, this builds a bold "42" at 14dp followed by the timeout
                // message at 12dp.
                val spannableStringBuilder = SpanUtils()
                        .append((millisUntilFinished / ONE_SECOND).toString()).setBold().setFontSize(SizeUtils.dp2px(14F))
                        .append(ResUtils.getString(R.string.biz_course_times_up_verification_failed)).setFontSize(SizeUtils.dp2px(12f))
                        .create()
                contentView.findViewById<TextView>(R.id.tvCaptchaCountdown).text = spannableStringBuilder
            }

            override fun onFinish() {
                // In checkOnly mode the countdown text keeps its last tick.
                if (!checkOnly) {
                    contentView.findViewById<TextView>(R.id.tvCaptchaCountdown).text = ResUtils.getString(R.string.biz_course_check_fail_and_exit_course)
                }
                onFailed?.invoke()
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        onSuccessMethod?.run { onSuccessMethod = null }
        countdownTimer?.run {
            cancel()
            countdownTimer = null
        }
    }
}
