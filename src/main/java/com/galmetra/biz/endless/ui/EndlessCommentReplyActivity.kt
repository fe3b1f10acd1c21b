/*
 * Shows one comment and its replies. The comment arrives as a serialized bean in the intent and
 * sits as a header row above the reply list. Reply pages, new replies and deletions are all
 * requested through the presenter, which answers through the three result callbacks. Each callback
 * edits the shared replyList in place and, where needed, the bean's replyTotal, then redraws the
 * adapter. On finish the edited bean is put back under the same extra key and returned as the
 * result.
 */
package com.galmetra.biz.endless.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.contract.EndlessCommentReplyContract
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.biz.endless.mvp.presenter.EndlessCommentReplyPresenter
import com.galmetra.biz.endless.ui.adapter.EndlessCommentReplyAdapter
import com.galmetra.biz.endless.ui.popup.BottomActionSheetPopup
import com.galmetra.biz.endless.ui.popup.InputEditPopup
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_endless_comment_reply_activity.*
import kotlinx.android.synthetic.main.biz_endless_comment_reply_header_layout.view.*

class EndlessCommentReplyActivity : BaseMvpActivity<EndlessCommentReplyPresenter>(), EndlessCommentReplyContract.View {

    // Casting with a non-null `as` throws if the "CommentListBean" extra is absent. The bean is
    // also mutated here (replyTotal and replyList) and handed back in finish.
    private val bean: CommentInfoBean.CommentListBean by lazy { intent.getSerializableExtra("CommentListBean") as CommentInfoBean.CommentListBean }
    // Every result callback edits this list in place and then calls notifyDataSetChanged, so the
    // adapter is always refreshed after a change.
    private val replyList: ArrayList<CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean> by lazy { ArrayList() }
    private val replyAdapter by lazy { EndlessCommentReplyAdapter(replyList, bean.commentId) }
    private val headerView: View by lazy { View.inflate(mContext, R.layout.biz_endless_comment_reply_header_layout, null) }
    private val inputEditPopup: InputEditPopup by lazy { InputEditPopup(mContext) }
    // pageNo decides whether a result replaces the list (page 1) or is appended to it.
    private val pageBean: PageBean by lazy { PageBean() }

    override fun createPresenter(): EndlessCommentReplyPresenter = EndlessCommentReplyPresenter()

    override fun layoutId(): Int = R.layout.biz_endless_comment_reply_activity

    override fun initView() {
        setActTitle(ResUtils.getString(R.string.biz_endless_comment_reply_with_count, bean.allReplyList.replyTotal))
        setLeftViewShowAndListener()
        rvEndlessCommentReply.layoutManager = LinearLayoutManager(mContext)
        rvEndlessCommentReply.addItemDecoration(RecycleViewDivider(SizeUtils.dp2px(1f)))
        rvEndlessCommentReply.adapter = replyAdapter

        ImageLoaderUtils.loadImageCircle(headerView.ivEndlessCommentReplyHeaderAvatar, bean.commentUserPic, R.drawable.ic_avatar_default)
        headerView.tvEndlessCommentReplyHeaderNickname.text = bean.commentUserName
        headerView.tvEndlessCommentReplyHeaderTime.text = bean.beforeTime
        headerView.tvEndlessCommentReplyHeader.text = bean.comment
        headerView.tvEndlessCommentReplyCount.text = ResUtils.getString(R.string.biz_endless_comment_reply_with_count, bean.allReplyList.replyTotal)

        // The replies already carried in the bean are shown straight away. The autoRefresh below
        // then replaces them once page 1 arrives.
        replyAdapter.addHeaderView(headerView)
        replyList.addAll(bean.allReplyList.replyList)
        replyAdapter.notifyDataSetChanged()

        replyAdapter.setOnItemClickListener { _, _, position ->
            val bean = replyList[position]
            // Only the reply's own author gets the action sheet with a delete option. Anyone else
            // goes straight to the reply input.
            if (bean.createBy == GlobalData.getInstance().getUserInfo()?.userId) {
                BottomActionSheetPopup
                        .Builder(this)
                        .addItem("回复")
                        .addItem("删除", ResUtils.getColor(R.color.red_remind))
                        .setOnActionClickListener(object : BottomActionSheetPopup.OnActionClickListener {
                            override fun onActionClick(actionText: String, position: Int) {
                                // Actions are matched by their label text, so these strings must
                                // stay identical to the ones passed to addItem.
                                if (actionText == "回复") {
                                    showInputEditPopup("@" + bean.createUserName, this@EndlessCommentReplyActivity.bean.commentId, bean.createBy, bean.replyId)
                                } else if (actionText == "删除") {
                                    MaterialDialogUtils(mContext)
                                            .message(R.string.biz_endless_comment_delete_confirm)
                                            .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)) {
                                                // The reply is removed from the screen only when
                                                // deleteCommentResult is called back with the same
                                                // id.
                                                mPresenter.deleteComment(bean.replyId, "REPLY")
                                            }
                                            .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9))
                                            .show()
                                }
                            }
                        })
                        .build()
                        .showPopupWindow()
            } else showInputEditPopup("@" + bean.createUserName, this@EndlessCommentReplyActivity.bean.commentId, bean.createBy, bean.replyId)
        }

        flEndlessCommentReplyEdit.setOnClickListener {
            // A reply to the top comment itself uses the comment's author as the reply user and
            // the comment id as the replied-to id.
            showInputEditPopup(ResUtils.getString(R.string.biz_endless_comment_hint2), bean.commentId, bean.commentUserId, bean.commentId)
        }
        refreshEndlessCommentReply.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh goes back to page 1, so the result clears the list instead of
                // appending to it.
                pageBean.pageNo = 1
                mPresenter.getMoreReplyCommentList(pageBean, bean.commentId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is advanced before the request, so the result handler sees the page it
                // belongs to.
                pageBean.pageNo += 1
                mPresenter.getMoreReplyCommentList(pageBean, bean.commentId)
            }
        })
        // This triggers onRefresh, which loads page 1 as soon as the screen opens.
        refreshEndlessCommentReply.autoRefresh()
    }

    override fun getMoreReplyCommentListResult(allReplyListBean: CommentInfoBean.CommentListBean.AllReplyListBean) {
        // a full page of 20 means more replies may follow
        val isHaveMore = allReplyListBean.replyList.size == 20
        // For example, 20 replies keep load-more enabled. 7 replies disable it and, on a later
        // page, show the no-more-data footer.
        refreshEndlessCommentReply.setEnableLoadMore(isHaveMore)
        // On page 1 the list is cleared before the new replies are added. On later pages the
        // replies are appended.
        if (pageBean.pageNo == 1) {
            replyList.clear()
            refreshEndlessCommentReply.finishRefresh()
        } else {
            if (isHaveMore) refreshEndlessCommentReply.finishLoadMore()
            else refreshEndlessCommentReply.finishLoadMoreWithNoMoreData()
        }
        replyList.addAll(allReplyListBean.replyList)
        replyAdapter.notifyDataSetChanged()
    }

    override fun saveCommentResult(replyListBean: CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean) {
        // The total is adjusted locally rather than fetched again, and the title and header label
        // are rebuilt from it.
        bean.allReplyList.replyTotal += 1
        setActTitle(ResUtils.getString(R.string.biz_endless_comment_reply_with_count, bean.allReplyList.replyTotal))
        headerView.tvEndlessCommentReplyCount.text = ResUtils.getString(R.string.biz_endless_comment_reply_with_count, bean.allReplyList.replyTotal)
        // The new reply goes to the top of the list, and the view scrolls back to the start.
        replyList.add(0, replyListBean)
        replyAdapter.notifyDataSetChanged()
        rvEndlessCommentReply.smoothScrollToPosition(0)
    }

    override fun deleteCommentResult(commentId: String) {
        // The count drops even if no reply with a matching id is found in the list.
        bean.allReplyList.replyTotal -= 1
        setActTitle(ResUtils.getString(R.string.biz_endless_comment_reply_with_count, bean.allReplyList.replyTotal))
        headerView.tvEndlessCommentReplyCount.text = ResUtils.getString(R.string.biz_endless_comment_reply_with_count, bean.allReplyList.replyTotal)
        for (i in replyList) {
            if (commentId == i.replyId) {
                // Breaking right after remove stops the for-each iterator from advancing over a
                // list that has just been modified, which would throw
                // ConcurrentModificationException.
                replyList.remove(i)
                break
            }
        }
        replyAdapter.notifyDataSetChanged()
    }

    private fun showInputEditPopup(hintStr: String?, commentId: String?, replyUserId: String?, replyCommentId: String?) {
        inputEditPopup.setInputEditHint(hintStr)
        // The listener is replaced on every call, so a submit always uses the target ids from the
        // most recent tap, even though one popup instance is reused.
        inputEditPopup.setSubmitCommentListener(object : InputEditPopup.SubmitCommentListener {
            override fun onSubmitComment(inputCS: CharSequence) {
                // Empty input is ignored and nothing is sent.
                if (StringUtils.isEmpty(inputCS)) return
                mPresenter.saveComment(bean.contentId, inputCS.toString(), "REPLY", commentId, replyUserId, replyCommentId)
            }
        })
        inputEditPopup.showPopupWindow()
    }

    override fun finish() {
        // The current replyList, including loaded pages and added or deleted replies, is written
        // back so the returned bean matches what was shown.
        bean.allReplyList.replyList = replyList
        setResult(RESULT_OK, intent.putExtra("CommentListBean", bean))
        super.finish()
    }

}
