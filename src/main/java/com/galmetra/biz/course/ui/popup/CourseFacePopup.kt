/*
 * Shows a modal, centered face-recognition prompt that offers either an entry flow or a verify
 * flow and gives the user 60 seconds to press its start button. showPopupWindow picks the mode
 * from whether GlobalData holds a face image, stores the onNext callback and starts a one-second
 * countdown that rewrites the button label. Pressing the button dismisses and runs onNext, while
 * running out the clock dismisses and runs onFailed. onDismiss cancels the timer, so whichever
 * path dismisses first stops the other.
 */
package com.galmetra.biz.course.ui.popup

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.galmetra.biz.course.R
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.ResUtils
import razerdp.basepopup.BasePopupWindow

class CourseFacePopup(context: Context) : BasePopupWindow(context) {

    companion object {
        private const val ONE_SECOND = 1000L
        private const val COUNTDOWN_LENGTH = ONE_SECOND * 60
    }

    private var onNextMethod: (() -> Unit)? = null
    private var countdownTimer: CountDownTimer? = null

    init {
        setContentView(R.layout.biz_course_face_layout)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        // Dismissing first cancels the countdown in onDismiss, so onFailed cannot fire after the
        // user has pressed start.
        contentView.findViewById<Button>(R.id.btnSourceFacePopStart).setOnClickListener {
            dismiss()
            onNextMethod?.invoke()
        }
    }

    fun showPopupWindow(onNext: (() -> Unit)? = null, onFailed: (() -> Unit)? = null, onTick: (() -> Unit)? = null) {
        super.showPopupWindow()
        // A null or empty stored face image selects entry mode and any other value selects verify
        // mode. The chosen start string is kept as the format for the countdown label.
        val format = if (GlobalData.getInstance().faceImageBase64.isNullOrEmpty()) {
            contentView.findViewById<TextView>(R.id.tvSourceFacePopTitle).text = ResUtils.getString(R.string.biz_course_face_entry_popup_title)
            contentView.findViewById<Group>(R.id.groupSourcePopEntry).visibility = View.VISIBLE
            contentView.findViewById<Group>(R.id.groupSourcePopVerify).visibility = View.GONE
            ResUtils.getString(R.string.biz_course_face_entry_popup_start_entry)
        } else {
            contentView.findViewById<TextView>(R.id.tvSourceFacePopTitle).text = ResUtils.getString(R.string.biz_course_face_verify_popup_title)
            contentView.findViewById<Group>(R.id.groupSourcePopEntry).visibility = View.GONE
            contentView.findViewById<Group>(R.id.groupSourcePopVerify).visibility = View.VISIBLE
            ResUtils.getString(R.string.biz_course_face_verify_popup_start_verify)
        }
        onNextMethod = onNext
        // Cancelling any earlier timer keeps a repeated show from running two countdowns against
        // the same button.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(COUNTDOWN_LENGTH, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // The label shows whole seconds left, e.g. 59400 ms / 1000 = 59.
                contentView.findViewById<Button>(R.id.btnSourceFacePopStart).text = format.format(millisUntilFinished / ONE_SECOND)
                onTick?.invoke()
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
            countdownTimer = null
        }
    }
}
