/*
 * Shows a centered two-button popup; both buttons close it, and only the continue button then runs
 * the caller's callback.
 */
package com.galmetra.biz.login.ui.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.galmetra.biz.login.R

import razerdp.basepopup.BasePopupWindow

/**
 * @description 离线登录弹窗
 */
class OfflineLoginPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.biz_login_offline_login_layout)
        this.popupGravity = Gravity.CENTER
    }

    /**
     * Listeners are attached after the window is shown and replace those from any earlier call, so
     * the newest callback runs.
     */
    fun showPopupWindow(onContinue: () -> Unit) {
        super.showPopupWindow()
        contentView.apply {
            findViewById<TextView>(R.id.tvLoginOfflineCancel).setOnClickListener {
                dismiss()
            }
            findViewById<TextView>(R.id.tvLoginOfflineContinue).setOnClickListener {
                dismiss()
                onContinue()
            }
        }
    }
}
