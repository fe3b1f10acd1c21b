/*
 * Shows a centered face-recognition prompt that cannot be closed by an outside touch or the back
 * key. The mode depends on the face image stored in GlobalData. If that image is null or empty,
 * the prompt asks the user to enter a face; otherwise it asks the user to verify. showPopupWindow
 * stores onNext for the start button and starts a 60-second countdown that rewrites the button
 * label every second. When the countdown ends, it dismisses the popup and calls onFailed.
 * onDismiss cancels and clears the timer.
 */
package com.easefun.polyv.live.popup

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.easefun.polyv.live.R
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.BasePopUpShow
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.SignType
import razerdp.basepopup.BasePopupWindow

class LiveFacePopUp(context: Context) : BasePopupWindow(context), BasePopUpShow {
    private var countdownTimer: CountDownTimer? = null
    /**
     * Set on every show and read by the start-button listener registered in init.
     */
    private var onNextMethod: (() -> Unit)? = null

    init {
        setContentView(R.layout.biz_live_face_layout)
        setPopupGravity(Gravity.CENTER)
        // With outside touch and back press both disabled, the popup can only close through the
        // start button, the timeout, or a direct dismiss call.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        contentView.findViewById<Button>(R.id.btnSourceFacePopStart).setOnClickListener {
            dismiss()
            // This is a safe call, so a click before any show only dismisses.
            onNextMethod?.invoke()
        }
    }

    override fun showPopupWindow(onNext: (() -> Unit)?, onFailed: (() -> Unit)?, signType: SignType?) {
        super.showPopupWindow()
        val faceImageBase64 = GlobalData.getInstance().faceImageBase64
        val startText: String
        if (faceImageBase64.isNullOrEmpty()) {
            //录入模式
            contentView.findViewById<TextView>(R.id.tvSourceFacePopTitle).text =
                ResUtils.getString(R.string.biz_live_face_entry_popup_title)
            contentView.findViewById<Group>(R.id.groupSourcePopEntry).visibility = View.VISIBLE
            contentView.findViewById<Group>(R.id.groupSourcePopVerify).visibility = View.GONE
            startText = ResUtils.getString(R.string.biz_live_face_entry_popup_start_entry)
        } else {
            //校验模式
            contentView.findViewById<TextView>(R.id.tvSourceFacePopTitle).text =
                ResUtils.getString(R.string.biz_live_face_verify_popup_title)
            // A null or unlisted signType leaves the tip text as it was, either from the layout or
            // from a previous show.
            when (signType) {
                SignType.SIGN -> {
                    contentView.findViewById<TextView>(R.id.tvSourceVerifyPopTip).text =
                        ResUtils.getString(R.string.biz_live_face_verify_popup_tip)
                }
                SignType.RANDOM_SIGN -> {
                    contentView.findViewById<TextView>(R.id.tvSourceVerifyPopTip).text =
                        ResUtils.getString(R.string.biz_live_face_verify_random_sign_popup_tip)
                }
                else -> {}
            }
            contentView.findViewById<Group>(R.id.groupSourcePopEntry).visibility = View.GONE
            contentView.findViewById<Group>(R.id.groupSourcePopVerify).visibility = View.VISIBLE
            startText = ResUtils.getString(R.string.biz_live_face_verify_popup_start_verify)
        }
        onNextMethod = onNext
        // Cancels any countdown from an earlier show, so two timers never both call onFailed.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(COUNTDOWN_LENGTH, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                contentView.findViewById<Button>(R.id.btnSourceFacePopStart).text =
                    java.lang.String.format(startText, millisUntilFinished / 1000)
            }

            // This is the timeout path. The popup closes and onFailed runs, while onNext is not
            // called.
            override fun onFinish() {
                dismiss()
                onFailed?.invoke()
            }
        }.apply {
            start()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdownTimer?.let {
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }

    companion object {
        private const val COUNTDOWN_LENGTH = 60000L
        private const val ONE_SECOND = 1000L
    }
}
