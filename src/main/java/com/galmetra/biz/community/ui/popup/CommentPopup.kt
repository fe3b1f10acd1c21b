/*
 * A small bubble offering copy and delete actions for a comment, shown above an anchor view. The
 * constructor sets the layout and placement, and the two animation overrides control how it
 * appears and disappears. showPopupWindow displays it and wires both buttons; each button
 * dismisses first and then runs its optional callback.
 */
package com.galmetra.biz.community.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.galmetra.biz.community.R

import razerdp.basepopup.BasePopupWindow

/**
 * 评论复制/删除弹框
 */
class CommentPopup(context: Context): BasePopupWindow(context) {

    init {
        setContentView(R.layout.biz_community_comment_popup)
        popupGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateShowAnimation(): Animation {
        // The pivot is the popup's own left edge and bottom edge, so it grows out of its
        // bottom-left corner in 250 ms and shrinks back to the same point in 150 ms.
        val animation = ScaleAnimation(0F, 1F, 0F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        animation.duration = 250
        return animation
    }

    override fun onCreateDismissAnimation(): Animation {
        val animation = ScaleAnimation(1F, 0F, 1F, 0F, ScaleAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        animation.duration = 150
        return animation
    }

    fun showPopupWindow(view: View, onCopy: (() -> Unit)? = null, onDelete: (() -> Unit)? = null) {
        super.showPopupWindow(view)
        // Listeners are set again on every show, replacing those from any earlier call.
        contentView.findViewById<TextView>(R.id.tvCommunityPopupCopy).setOnClickListener {
            dismiss()
            onCopy?.invoke()
        }

        contentView.findViewById<TextView>(R.id.tvCommunityPopupDelete).setOnClickListener {
            dismiss()
            onDelete?.invoke()
        }
    }
}
