/*
 * Shows a centered popup that outside touches and the back key cannot close, and counts down sixty
 * seconds, redrawing its message each second with the seconds left in red. Pressing the sign-in
 * button dismisses it and then runs the success callback stored by showPopupWindow. If the timer
 * finishes first, it dismisses and runs the failure callback instead. Each show cancels any
 * running timer before starting a new one, and onDismiss cancels and clears it, so dismissing via
 * the button also stops the countdown.
 */
package com.easefun.polyv.livecommon.ui.popup

import android.content.Context
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.easefun.polyv.livecommon.R
import com.galmetra.lib.base.utils.BasePopUpShow
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.SignType
import razerdp.basepopup.BasePopupWindow

class LiveRandomSignPopUp(context: Context) : BasePopupWindow(context), BasePopUpShow {

    companion object {
        private const val COUNTDOWN_LENGTH = 60_000L
        private const val ONE_SECOND = 1_000L
    }

    init {
        setContentView(R.layout.biz_live_random_signin_popup)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)

        contentView.findViewById<Button>(R.id.btn_signin).setOnClickListener {
            dismiss()
            // This reads the callback when clicked, so it runs whatever the latest show stored; if
            // that was null, nothing runs.
            onNextMethod?.invoke()
        }
    }

    private var onNextMethod: (() -> Unit)? = null
    private var countdownTimer: CountDownTimer? = null

    override fun showPopupWindow(
        onNext: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        signType: SignType?
    ) {
        super.showPopupWindow()
        onNextMethod = onNext

        countdownTimer?.cancel()
        // Counts down the time left to sign in; failing to sign in before it ends dismisses the popup
        countdownTimer = object : CountDownTimer(COUNTDOWN_LENGTH, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                val builder = SpannableStringBuilder()
                // Integer division truncates, so 59,500 ms left displays 59.
                val innerHtml = "<font color='red'>${millisUntilFinished / 1000}</font>"
                val spanned: Spanned = Html.fromHtml(innerHtml)
                builder
                    .append("您有")
                    .append(spanned)
                    .append("秒")
                    .append(ResUtils.getString(R.string.biz_live_sign_in_prevent_afk))

                contentView.findViewById<TextView>(R.id.tv_signin_content).text = builder
            }

            override fun onFinish() {
                dismiss()
                onFailed?.invoke()
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        countdownTimer?.run {
            cancel()
            // Clearing the field makes a later dismiss skip the cancel.
            countdownTimer = null
        }
    }
}
