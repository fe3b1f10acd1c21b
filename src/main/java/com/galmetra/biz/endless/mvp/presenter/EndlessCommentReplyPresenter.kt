/*
 * Each method runs one EndlessVideoModel request, shows the view's loading indicator when it is
 * subscribed, hides it when the stream ends either way, and passes the result or an
 * ExceptionHandle message (as a toast) to the view. The view is reached only through the nullable
 * mRootView, so a callback that arrives while it is null does nothing. Every subscription goes to
 * addSubscription.
 */
package com.galmetra.biz.endless.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.endless.mvp.contract.EndlessCommentReplyContract
import com.galmetra.biz.endless.mvp.model.EndlessVideoModel
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

class EndlessCommentReplyPresenter : BasePresenter<EndlessCommentReplyContract.View>(),
    EndlessCommentReplyContract.Presenter {

    /**
     * One model instance per presenter, shared by all three requests.
     */
    private val model = EndlessVideoModel()

    override fun saveComment(
        contentId: String,
        comment: String,
        commentType: String,
        commentId: String?,
        replyUserId: String?,
        replyCommentId: String?
    ) {
        val compositeDisposable =
            model.saveComment(
                contentId,
                comment,
                commentType,
                commentId,
                replyUserId,
                replyCommentId
            )
                .doOnSubscribe {
                    // doOnSubscribe and doFinally work as a pair, so the indicator is hidden on
                    // success, on error and on disposal alike.
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // bizResult is written back to JSON and parsed again as the nested
                    // ReplyListBean; only the fields whose names match that class are carried
                    // over.
                    mRootView?.saveCommentResult(
                        GsonUtils.fromJson(
                            GsonUtils.toJson(it.bizResult),
                            CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean::class.java
                        )
                    )
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(compositeDisposable)
    }

    override fun deleteComment(commentId: String, commentType: String) {
        val compositeDisposable =
            model.deleteComment(commentId, commentType)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // The response body is ignored; on success the view gets back the commentId
                    // argument it passed in.
                    mRootView?.deleteCommentResult(commentId)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(compositeDisposable)
    }

    override fun getMoreReplyCommentList(pageBean: PageBean, commentId: String) {
        val compositeDisposable =
            model.getMoreReplyCommentList(pageBean,commentId)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // bizResult is handed over as it is, with no Gson re-parse as in saveComment.
                    mRootView?.getMoreReplyCommentListResult(it.bizResult)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(compositeDisposable)
    }

}
