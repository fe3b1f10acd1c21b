/*
 * Binds each comment row: avatar, name, time and body text, a checkbox that expands or collapses
 * the body, and a nested list of up to three replies. The checkbox keeps the body TextView in its
 * tag, so its listener can change that view's line limit. Whether the checkbox shows at all is
 * decided after layout, by checking if the body's last line was ellipsized. Each bind builds a new
 * CommentReplyAdapter carrying the parent comment id. Taps in that nested list go to the listener
 * set through setOnCommentReplyClickListener, together with that id.
 */
package com.galmetra.biz.endless.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean.CommentListBean
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean.CommentListBean.AllReplyListBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

class EndlessCommentAdapter : BaseQuickAdapter<CommentListBean, BaseViewHolder> {
    /**
     * Optional; while it is unset, taps on nested replies do nothing.
     */
    private var onCommentReplyClickListener: OnCommentReplyClickListener? = null

    constructor(data: MutableList<CommentListBean>) : super(R.layout.biz_endless_comment_item_layout, data) {
        // Registers the body text and the view-all link so clicks on them reach the host through
        // the base adapter's item-child click listener, not through code here.
        addChildClickViewIds(R.id.tvEndlessCommentItem, R.id.tvEndlessCommentItemReplyViewAll)
    }

    fun setOnCommentReplyClickListener(onCommentReplyClickListener: OnCommentReplyClickListener) {
        this.onCommentReplyClickListener = onCommentReplyClickListener
    }

    override fun convert(holder: BaseViewHolder, item: CommentListBean) {
        ImageLoaderUtils.loadImageCircle(
            holder.itemView.findViewById(R.id.ivEndlessCommentItemAvatar),
            item.commentUserPic,
            R.drawable.ic_avatar_default
        )
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItemNickname).text = item.commentUserName
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItemTime).text = item.beforeTime
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItem).text = item.comment
        //是否展开收起
        holder.itemView.findViewById<CheckBox>(R.id.cbxEndlessCommentItemOpenRetract).tag =
            holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItem) //保存当前展开评论的textview
        // The listener is attached before the checkbox is reset below, so resetting a recycled row
        // that was left expanded fires it and brings the body back to three lines with the expand
        // label.
        holder.itemView.findViewById<CheckBox>(R.id.cbxEndlessCommentItemOpenRetract)
            .setOnCheckedChangeListener { buttonView, isChecked ->

                val comment = buttonView.tag as TextView
                if (isChecked) {
                    //展开显示所有评论
                    comment.maxLines = Integer.MAX_VALUE
                    buttonView.text = ResUtils.getString(R.string.biz_endless_comment_hide)
                } else {
                    //收起评论显示3行
                    comment.maxLines = 3
                    buttonView.text = ResUtils.getString(R.string.biz_endless_comment_extends)
                }
            }
        // Every bind starts collapsed; if an earlier item left this checkbox checked, this change
        // triggers the listener above.
        holder.itemView.findViewById<CheckBox>(R.id.cbxEndlessCommentItemOpenRetract).isChecked = false
        // Posted so it runs after the TextView has been measured and laid out; before that, layout
        // and lineCount do not reflect the new text.
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItem).post {
            //根据评论总行数与评论去显示行数作比较, 评论的总行数大于设置的显示行数, 就让箭头显示, 否则隐藏
            try {
                // Reads how many characters were ellipsized on the last displayed line; a positive
                // count means the body was cut off, so the toggle is shown, while 0 hides it.
                val lineCount = holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItem).layout.getEllipsisCount(
                    holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItem).lineCount - 1
                )
                holder.itemView.findViewById<CheckBox>(R.id.cbxEndlessCommentItemOpenRetract).visibility =
                    if (lineCount > 0) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                // A failure such as a null layout is only printed, and the toggle keeps the
                // visibility it had before.
                e.printStackTrace()
            }
        }
        //显示回复(AllReplyList--->ReplyList)
        holder.itemView.findViewById<RecyclerView>(R.id.rvEndlessCommentItemReply).layoutManager =
            LinearLayoutManager(context)
        var replyList: MutableList<AllReplyListBean.ReplyListBean> = item.allReplyList.replyList
        // Only the first three replies are shown inline; with five replies, subList(0, 3) keeps
        // indices 0 to 2.
        replyList = if (replyList.size > 3) replyList.subList(0, 3) else replyList
        // A new nested adapter is built on every bind; it carries this comment's id so replies can
        // tell direct answers from answers to other replies.
        val commentReplyAdapter = CommentReplyAdapter(replyList, item.commentId)
        commentReplyAdapter.setOnItemClickListener { adapter, _, position ->
            if (ObjectUtils.isNotEmpty(onCommentReplyClickListener)) {
                onCommentReplyClickListener?.run {
                    val tappedReplyAdapter = adapter as CommentReplyAdapter
                    // position indexes the nested adapter, so it only covers the inline replies,
                    // at most three.
                    val reply = tappedReplyAdapter.getItem(position)
                    // Passes the parent comment id with the tapped reply.
                    onCommentReplyClick(tappedReplyAdapter.parentCommentId, reply)
                }
            }
        }
        holder.itemView.findViewById<RecyclerView>(R.id.rvEndlessCommentItemReply).adapter = commentReplyAdapter
        // Visibility follows replyTotal rather than the size of replyList, so a replyTotal of 4
        // shows the link even if fewer replies were delivered.
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItemReplyViewAll).visibility =
            if (item.allReplyList.replyTotal > 3) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvEndlessCommentItemReplyViewAll).text =
            ResUtils.getString(R.string.biz_endless_comment_reply_view_all_with_count, item.allReplyList.replyTotal)
    }

    /**
     * Renders one reply as a single styled line. It shows the author's name, then the connector
     * text and the target user's name when the reply does not target the parent comment, then the
     * full-width colon and the reply body. Names use one colour and the connecting text another.
     */
    class CommentReplyAdapter constructor(
        data: MutableList<AllReplyListBean.ReplyListBean>,
        val parentCommentId: String
    ) :
        BaseQuickAdapter<AllReplyListBean.ReplyListBean, BaseViewHolder>(
            R.layout.biz_endless_comment_simple_reply_item_layout,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: AllReplyListBean.ReplyListBean) {
            val tvReplyItem = holder.itemView.findViewById<TextView>(R.id.tvCommentReplyItem)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(
                SpanUtils()
                    .append(item.createUserName)
                    .setForegroundColor(Color.parseColor("#194AA6"))
                    .create()
            )
            // Example: with parentCommentId "c1", a reply whose replyCommentId is "c1" shows as
            // author：text, while one with "c2" shows author, connector, target user, then ：text.
            if (parentCommentId != item.replyCommentId) {
                spannableStringBuilder.append(
                    SpanUtils()
                        .append(" 回复 ")
                        .setForegroundColor(Color.parseColor("#151515"))
                        .append(item.replyUserName)
                        .setForegroundColor(Color.parseColor("#194AA6"))
                        .create()
                )
            }
            spannableStringBuilder.append(
                SpanUtils()
                    .append("：" + item.replyComment)
                    .setForegroundColor(Color.parseColor("#151515"))
                    .create()
            )
            tvReplyItem.text = spannableStringBuilder
        }
    }

    //回复评论
    interface OnCommentReplyClickListener {
        /**
         * Receives the id the nested adapter was built with and the tapped reply bean.
         */
        fun onCommentReplyClick(parentCommentId: String, replyBean: AllReplyListBean.ReplyListBean)
    }
}
