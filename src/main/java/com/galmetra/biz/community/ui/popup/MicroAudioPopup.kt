/*
 * A popup centered on screen that shows the audio micro-course tips on a white card with 20 dp
 * padding; tapping the text closes it.
 */
package com.galmetra.biz.community.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.community.R
import razerdp.basepopup.BasePopupWindow

/**
 * 音频微课说明弹框
 */
class MicroAudioPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(TextView(context).apply {
            setText(R.string.biz_community_audio_micro_tips)
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.WHITE)
            val padding = SizeUtils.dp2px(20f)
            setPadding(padding, padding, padding, padding)
            // This only dismisses on a tap on the text itself; taps outside follow
            // BasePopupWindow's own behavior.
            setOnClickListener { dismiss() }
        })
        popupGravity = Gravity.CENTER
    }
}
