/*
 * Bottom popup that lists comments for one content item, each with its own nested replies, and
 * routes user actions to one OnCommentEventListener. Tapping a comment, a reply or the input bar
 * opens a shared InputEditPopup. Submitted text is passed to saveComment with a comment type and
 * up to three target ids. The public mutators below change the shared commentList and commentTotal
 * in place and then call notifyDataSetChanged. Showing the popup resets the count and the list, so
 * data should be supplied after showPopupWindow.
 */
package com.galmetra.biz.endless.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.biz.endless.ui.adapter.EndlessCommentAdapter
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 评论弹窗
 */
class EndlessCommentPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Values for the commentType argument of saveComment and deleteComment: COMMENT is a top-level
     * comment, REPLY is anything answered under one.
     */
    companion object {
        private const val COMMENT_TYPE_COMMENT = "COMMENT"  //评论
        private const val COMMENT_TYPE_REPLY = "REPLY"      //回复
    }

    /**
     * One input popup is reused for every target; each showInputEditPopup call replaces its hint
     * and submit listener, so a submission always goes to the most recently chosen target.
     */
    private val inputEditPopup: InputEditPopup by lazy { InputEditPopup(context) }

    //评论列表、适配器
    private val commentList: ArrayList<CommentInfoBean.CommentListBean> by lazy { ArrayList() }
    /**
     * Built from commentList; every mutator in this class changes commentList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private val commentAdapter: EndlessCommentAdapter by lazy { EndlessCommentAdapter(commentList) }

    //评论数量
    var commentTotal: Int = 0

    //内容ID
    var contentId = ""

    //评论事件监听
    private var onCommentEventListener: OnCommentEventListener? = null

    /**
     * The layout must be set before init(), because init() looks up its views through contentView.
     */
    init {
        setContentView(R.layout.biz_endless_comment_popup)
        setPopupGravity(Gravity.BOTTOM)

        init()
    }

    private fun init() {
        contentView.findViewById<ImageView>(R.id.ivEndlessCommentClose).setOnClickListener { dismiss() }

        contentView.findViewById<RecyclerView>(R.id.rvEndlessComment).layoutManager = LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.rvEndlessComment).adapter = commentAdapter
        contentView.findViewById<RecyclerView>(R.id.rvEndlessComment).addItemDecoration(RecycleViewDivider(2))

        //评论点击
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mItem = adapter.getItem(position) as CommentInfoBean.CommentListBean
            if (ObjectUtils.isEmpty(mItem)) {
                return@setOnItemChildClickListener
            }

            when (view.id) {
                //点击评论内容
                R.id.tvEndlessCommentItem -> {
                    // The author's own comment offers a reply/delete choice; any other comment
                    // goes straight to the reply input.
                    if (mItem.commentUserId == GlobalData.getInstance().userInfo?.userId) { //自己的评论，可选择删除或回复
                        chooseDeleteOrReply(object : BottomActionSheetPopup.OnActionClickListener {
                            override fun onActionClick(actionText: String, position: Int) {
                                // The choice is matched on label text, so these strings must equal
                                // the ones added in chooseDeleteOrReply; the position argument is
                                // ignored.
                                if (actionText == "回复") {
                                    // Replying to a top-level comment passes its id as both
                                    // commentId and replyCommentId, with its author as
                                    // replyUserId.
                                    showInputEditPopup("@" + mItem.commentUserName, COMMENT_TYPE_REPLY, mItem.commentId, mItem.commentUserId, mItem.commentId)
                                } else if (actionText == "删除") {
                                    onCommentEventListener?.deleteComment(mItem.commentId, COMMENT_TYPE_COMMENT)
                                }
                            }
                        })
                        // Returning here stops the direct reply below from also opening.
                        return@setOnItemChildClickListener
                    }

                    showInputEditPopup("@" + mItem.commentUserName, COMMENT_TYPE_REPLY, mItem.commentId, mItem.commentUserId, mItem.commentId)
                }

                //查看全部回复
                R.id.tvEndlessCommentItemReplyViewAll -> {
                    // The whole item is handed over; updateCommentItem can later write its fetched
                    // reply list back into this list.
                    onCommentEventListener?.viewAllReply(mItem)
                }
            }
        }

        //回复点击
        commentAdapter.setOnCommentReplyClickListener(object : EndlessCommentAdapter.OnCommentReplyClickListener {
            // parentCommentId is the id of the top-level comment that contains the tapped reply.
            override fun onCommentReplyClick(parentCommentId: String, replyBean: CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean) {
                if (replyBean.createBy == GlobalData.getInstance().userInfo?.userId) {   //自己的回复，可回复和删除
                    chooseDeleteOrReply(object : BottomActionSheetPopup.OnActionClickListener {
                        override fun onActionClick(actionText: String, position: Int) {
                            if (actionText == "回复") {
                                // For a nested reply, commentId stays the parent comment's id
                                // while replyCommentId is the reply's own replyId.
                                showInputEditPopup("@" + replyBean.createUserName, COMMENT_TYPE_REPLY, parentCommentId, replyBean.createBy, replyBean.replyId)
                            } else if (actionText == "删除") {
                                onCommentEventListener?.deleteComment(replyBean.replyId, COMMENT_TYPE_REPLY)
                            }
                        }
                    })
                    // Returning here keeps the input popup from opening directly for the user's
                    // own reply.
                    return
                }

                showInputEditPopup("@" + replyBean.createUserName, COMMENT_TYPE_REPLY, parentCommentId, replyBean.createBy, replyBean.replyId)
            }
        })

        //评论输入框
        contentView.findViewById<FrameLayout>(R.id.flEndlessCommentEdit).setOnClickListener {
            // A new top-level comment has no parent, target user or target reply, so all three ids
            // are null.
            showInputEditPopup(ResUtils.getString(R.string.biz_endless_comment_hint2), COMMENT_TYPE_COMMENT, null, null, null)
        }
    }

    //设置刷新监听
    fun setRefreshLoadMoreListener(refreshLoadMoreListener: OnRefreshLoadMoreListener) {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).setOnRefreshLoadMoreListener(refreshLoadMoreListener)
    }

    //结束刷新或加载更多
    fun finishRefreshAndLoadMore() {
        // Only the state that is active is ended; if the layout is neither Refreshing nor Loading,
        // nothing happens.
        if (contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).state == RefreshState.Refreshing) {   //刷新
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).finishRefresh()
        } else if (contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).state == RefreshState.Loading) {  //加载更多
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).finishLoadMore()
        }
    }

    //选择删除或回复
    private fun chooseDeleteOrReply(onActionClickListener: BottomActionSheetPopup.OnActionClickListener) {
        // A new action sheet is built for each tap, with the delete entry shown in red.
        BottomActionSheetPopup.Builder(context)
                .addItem("回复")
                .addItem("删除", Color.parseColor("#ff0000"))
                .setOnActionClickListener(onActionClickListener)
                .build()
                .showPopupWindow()
    }

    //输入框弹框
    private fun showInputEditPopup(hintStr: String, commentType: String, commentId: String?, replyUserId: String?, replyCommentId: String?) {
        inputEditPopup.setInputEditHint(hintStr)
        inputEditPopup.setSubmitCommentListener(object : InputEditPopup.SubmitCommentListener {
            override fun onSubmitComment(inputCS: CharSequence) {
                // Null or empty input produces no saveComment call.
                if (StringUtils.isEmpty(inputCS)) {
                    return
                }

                // The qualified this is needed to reach the popup's listener and contentId from
                // inside the anonymous submit listener.
                this@EndlessCommentPopup.onCommentEventListener?.saveComment(contentId, inputCS.toString(), commentType, commentId, replyUserId, replyCommentId)
            }
        })
        inputEditPopup.showPopupWindow()
    }

    //显示评论数量
    fun setCommentCount(count: Int) {
        commentTotal = count
        // The label text comes from a formatted string resource that takes the count, for example
        // 3 becomes that string with 3 filled in.
        contentView.findViewById<TextView>(R.id.tvEndlessCommentCount).text = ResUtils.getString(R.string.biz_endless_comment_with_count, commentTotal)
    }

    //设置评论列表
    fun setCommentList(list: List<CommentInfoBean.CommentListBean>?) {
        // Replaces the whole list. Null or empty input leaves it empty.
        commentList.clear()
        if (!list.isNullOrEmpty()) {
            commentList.addAll(list)
        }

        commentAdapter.notifyDataSetChanged()

        // Load-more stays enabled for any non-null list, even an empty one, and is turned off only
        // for null. For example, emptyList() clears the list and keeps load-more on, while null
        // clears it and turns load-more off.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).setEnableLoadMore(list != null)
    }

    //追加评论列表
    fun addCommentList(list: List<CommentInfoBean.CommentListBean>?) {
        // Appends a page; null also turns load-more off through the same rule as setCommentList.
        if (!list.isNullOrEmpty()) {
            commentList.addAll(list)
        }

        commentAdapter.notifyDataSetChanged()

        contentView.findViewById<SmartRefreshLayout>(R.id.refreshEndlessComment).setEnableLoadMore(list != null)
    }

    //新增评论
    fun addCommentItem(comment: CommentInfoBean.CommentListBean?) {
        if (comment == null) {
            return
        }

        // A missing or empty reply container is replaced with a fresh one that has a total of 0
        // and a mutable empty list. addCommentReplyItem and deleteCommentItem dereference it, and
        // an empty incoming list also has its total reset to 0 here.
        if (ObjectUtils.isEmpty(comment.allReplyList) || ObjectUtils.isEmpty(comment.allReplyList.replyList)) {
            comment.allReplyList = CommentInfoBean.CommentListBean.AllReplyListBean(0, ArrayList())
        }

        // The new comment goes to the top, the count goes up (for example 5 becomes 6), the label
        // is updated and the view scrolls to it.
        commentList.add(0, comment)
        commentTotal += 1
        setCommentCount(commentTotal)

        commentAdapter.notifyDataSetChanged()

        contentView.findViewById<RecyclerView>(R.id.rvEndlessComment).smoothScrollToPosition(0)
    }

    //新增回复
    fun addCommentReplyItem(commentId: String, reply: CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean) {
        // `or` evaluates both checks; either an empty id or an empty reply skips the update.
        if (StringUtils.isEmpty(commentId) or ObjectUtils.isEmpty(reply)) {
            return
        }

        // Only the first comment with a matching id gets the reply, prepended with its replyTotal
        // raised by 1. With no match nothing changes, but the adapter is still notified.
        for (bean in commentList) {
            if (commentId == bean.commentId) {
                bean.allReplyList.replyList.add(0, reply)
                bean.allReplyList.replyTotal += 1
                break
            }
        }

        commentAdapter.notifyDataSetChanged()
    }

    //删除评论
    fun deleteCommentItem(commentId: String) {
        if (StringUtils.isEmpty(commentId)) {
            return
        }

        // Lets the outer loop stop after the inner loop has removed a reply.
        var isReply = false //是否是回复

        // Each comment's own id is checked before its replies. A match on a reply lowers only that
        // comment's replyTotal and leaves commentTotal unchanged. The loops stop right after every
        // removal, so the iterator is not advanced over the changed list.
        for (bean in commentList) {
            if (commentId == bean.commentId) {   //评论
                commentList.remove(bean)
                commentTotal -= 1
                setCommentCount(commentTotal)

                break
            }

            for (reply in bean.allReplyList.replyList) {
                if (commentId == reply.replyId) {   //回复
                    bean.allReplyList.replyList.remove(reply)
                    bean.allReplyList.replyTotal -= 1
                    isReply = true

                    break
                }
            }

            if (isReply) {
                break
            }
        }

        commentAdapter.notifyDataSetChanged()
    }

    //更新评论回复
    fun updateCommentItem(comment: CommentInfoBean.CommentListBean) {
        // Replaces the reply list and total of the first comment whose id matches; other fields
        // keep their current values.
        for (bean in commentList) {
            if (bean.commentId == comment.commentId) {
                bean.allReplyList.replyList.clear()
                bean.allReplyList.replyList = comment.allReplyList.replyList
                bean.allReplyList.replyTotal = comment.allReplyList.replyTotal
                break
            }
        }

        commentAdapter.notifyDataSetChanged()
    }

    //清空评论
    private fun clearCommentList() {
        commentList.clear()
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * The reset runs after showing, so every display starts with a count of 0 and an empty list.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()

        reset()
    }

    //重置属性
    private fun reset() {
        setCommentCount(0)
        clearCommentList()
    }

    /**
     * The popup slides up from the bottom edge when shown and back down when dismissed.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    //设置评论事件监听
    fun setOnCommentEventListener(onCommentEventListener: OnCommentEventListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.onCommentEventListener = onCommentEventListener
    }

    //评论事件监听
    interface OnCommentEventListener {
        /**
         * For COMMENT all three ids are null. For REPLY, commentId is the top-level comment,
         * replyUserId is the user being answered and replyCommentId is the comment or reply being
         * answered.
         */
        fun saveComment(contentId: String, comment: String, commentType: String, commentId: String?, replyUserId: String?, replyCommentId: String?)   //保存评论或回复

        /**
         * commentId is a comment id for COMMENT and a replyId for REPLY.
         */
        fun deleteComment(commentId: String, commentType: String)   //删除评论或回复

        fun viewAllReply(bean: CommentInfoBean.CommentListBean?) //查看所有回复
    }
}
