/*
 * Binds a full reply row: avatar, author name, relative time and a styled body. The
 * parentCommentId given at construction decides whether the body starts with an @mention of the
 * user being answered. Replies whose replyCommentId equals that id count as answering the comment
 * itself and get no prefix.
 */
package com.galmetra.biz.endless.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean
import com.galmetra.lib.base.glide.ImageLoaderUtils

class EndlessCommentReplyAdapter : BaseQuickAdapter<ReplyListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; every row compares against the same id.
     */
    private val parentCommentId: String

    constructor(data: MutableList<ReplyListBean>, parentCommentId: String) : super(
        R.layout.biz_endless_comment_reply_item_layout,
        data
    ) {
        this.parentCommentId = parentCommentId
    }

    override fun convert(holder: BaseViewHolder, item: ReplyListBean) {
        ImageLoaderUtils.loadImageCircle(
            holder.itemView.findViewById(R.id.ivEndlessCommentReplyItemAvatar),
            item.createUserPic,
            R.drawable.ic_avatar_default
        )
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentReplyItemNickname).text = item.createUserName
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentReplyItemTime).text = item.replyBeforeTime
        val spannableStringBuilder = SpannableStringBuilder()
        // Example: parent "c1" and replyCommentId "c7" give "@name：text", with the mention in one
        // colour and the colon and body in another; replyCommentId "c1" gives just the text.
        if (parentCommentId != item.replyCommentId) {
            spannableStringBuilder.append(
                SpanUtils()
                    .append("@" + item.replyUserName)
                    .setForegroundColor(Color.parseColor("#194AA6"))
                    .append("：")
                    .setForegroundColor(Color.parseColor("#151515"))
                    .create()
            )
        }
        spannableStringBuilder.append(
            SpanUtils()
                .append(item.replyComment)
                .setForegroundColor(Color.parseColor("#151515"))
                .create()
        )
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentReplyItem).text = spannableStringBuilder
    }
}
