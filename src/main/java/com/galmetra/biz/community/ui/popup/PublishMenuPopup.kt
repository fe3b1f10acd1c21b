/*
 * A menu of publishing choices (dynamic, audio and video) anchored to a view. The constructor
 * fixes the layout and placement and decides whether the video entry exists. The animation
 * overrides make it grow from, and shrink back to, its top-right corner. showPopupWindow shows it
 * and binds each entry to dismiss, then run its optional callback.
 */
package com.galmetra.biz.community.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.community.R
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils

import razerdp.basepopup.BasePopupWindow

/**
 * 发布菜单弹框
 */
class PublishMenuPopup(context: Context): BasePopupWindow(context) {

    init {
        setContentView(R.layout.biz_community_publish_popup)
        popupGravity = Gravity.START or Gravity.BOTTOM
        setBackgroundColor(Color.TRANSPARENT)
        // Shifts the popup 20dp along x and 10dp upward from its START|BOTTOM position.
        offsetX = SizeUtils.dp2px(20f)
        offsetY = SizeUtils.dp2px(-10f)
        // Checked once per instance. The video entry is GONE unless the SVIDEO function is
        // released, so its click listener below is bound but cannot be reached.
        contentView.findViewById<ConstraintLayout>(R.id.clCommunityPopupVideo).visibility =
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.SVIDEO)) { View.VISIBLE } else { View.GONE }
    }

    override fun onCreateShowAnimation(): Animation {
        val animationSet = ScaleAnimation(0f, 1f, 0f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0f)
        animationSet.duration = 250
        return animationSet
    }

    override fun onCreateDismissAnimation(): Animation {
        val animationSet = ScaleAnimation(1f, 0f, 1f, 0f,
            ScaleAnimation.RELATIVE_TO_SELF, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0f)
        animationSet.duration = 150
        return animationSet
    }


    fun showPopupWindow(view: View, onDynamic: (() -> Unit)? = null, onAudio: (() -> Unit)? = null, onVideo: (() -> Unit)? = null) {
        super.showPopupWindow(view)
        contentView.findViewById<ConstraintLayout>(R.id.clCommunityPopupDynamic).setOnClickListener {
            dismiss()
            onDynamic?.invoke()
        }
        // Cast to LinearLayout, unlike the other entries, so the layout's view with this id must
        // be one.
        contentView.findViewById<LinearLayout>(R.id.clCommunityPopupAudio).setOnClickListener {
            dismiss()
            onAudio?.invoke()
        }
        contentView.findViewById<ConstraintLayout>(R.id.clCommunityPopupVideo).setOnClickListener {
            dismiss()
            onVideo?.invoke()
        }
    }

}
