/*
 * A tappable unread-message bar built in code from an avatar image, a bell icon and a count label.
 * notifyData chooses what to show from the latest counts and hides the bar when both counts are
 * zero. A tap reports to the listener, clears both counts and hides the bar until notifyData shows
 * it again.
 */
package com.galmetra.biz.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.lib.base.glide.ImageLoaderUtils

/**
 * 同事圈头部的未读消息提示：头像（仅有系统消息时为系统图标）、铃铛（同时有系统消息时）、"N条新消息"
 */
class UnreadMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val ivFace = ImageView(context)
    private val ivBell = ImageView(context)
    private val tvCount = TextView(context)
    /**
     * count holds ordinary new messages and systemCount holds system messages; both come from the
     * last notifyData call.
     */
    private var count = 0
    private var systemCount = 0
    private var listener: ((Boolean, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = SizeUtils.dp2px(30f)
        addView(ivFace, LayoutParams(size, size))
        ivBell.setImageResource(R.drawable.ic_messege_xitong)
        addView(ivBell, LayoutParams(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f)))
        tvCount.setPadding(SizeUtils.dp2px(10f), 0, 0, 0)
        addView(tvCount)
        // Hidden until notifyData reports at least one message.
        visibility = View.GONE
        // The second listener argument is the system count alone; for example, 3 ordinary and 2
        // system messages report (false, 2).
        setOnClickListener {
            // true：只有系统消息
            listener?.invoke(systemCount != 0 && count == 0, systemCount)
            count = 0
            systemCount = 0
            visibility = View.GONE
        }
    }

    fun setOnItemClickListener(listener: (type: Boolean, count: Int) -> Unit) {
        this.listener = listener
    }

    fun notifyData(colleagueComment: ColleagueComment) {
        count = colleagueComment.count ?: 0
        systemCount = colleagueComment.systemCount ?: 0
        if (count == 0 && systemCount == 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // With no ordinary messages the avatar slot shows the system icon and the separate bell is
        // hidden; otherwise the bell appears only when system messages are also pending.
        if (count == 0) {
            ivBell.visibility = View.GONE
            ivFace.setImageResource(R.drawable.ic_messege_xitong)
        } else {
            ivBell.visibility = if (systemCount != 0) View.VISIBLE else View.GONE
            ImageLoaderUtils.loadImageCircle(ivFace, colleagueComment.faceUrl, R.drawable.ic_avatar_default)
        }
        // The label shows the combined total, so 3 ordinary plus 2 system messages read as 5.
        tvCount.text = context.getString(R.string.biz_community_unread_count, count + systemCount)
    }
}
