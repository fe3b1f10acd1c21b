/*
 * Turns view requests about a video item into calls on an EndlessVideoModel or a CC component
 * action, and sends each result back to the attached view. Loading the comment list, saving a
 * comment and deleting one share one pipeline: show loading on subscribe, clear it in doFinally,
 * then pass the result to the view or toast a message from ExceptionHandle. Agree, collection and
 * share updates run silently. Every view call goes through mRootView?, so nothing is called once
 * the view is gone.
 */
package com.galmetra.biz.endless.mvp.presenter

import android.app.Activity
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.endless.mvp.contract.EndlessVideoItemContract
import com.galmetra.biz.endless.mvp.model.EndlessVideoModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

class EndlessVideoItemPresenter() : BasePresenter<EndlessVideoItemContract.View>(),
    EndlessVideoItemContract.Presenter {

    /**
     * Built by the presenter itself, so each presenter instance has its own model.
     */
    private val model: EndlessVideoModel = EndlessVideoModel()

    override fun countAgreeCollectionShare(type: Int, videoId: String) {
        // Fire-and-forget: the error handler ignores failures, so a failure is never shown to
        // the user, and the view gets no callback on success either.
        addSubscription(
            model.countAgreeCollectionShare(type, videoId)
                .subscribe({}, {})
        )
    }

    /**
     * As with the count call, the view is never told whether the cancel went through, so any UI
     * change must come from the caller.
     */
    override fun cancelCollectionOrAgree(type: Int, videoId: String) {
        addSubscription(
            model.cancelCollectionOrAgree(type, videoId)
                .subscribe({}, {})
        )
    }

    override fun getCommentList(pageBean: PageBean, contentId: String) {
        addSubscription(
            model.getCommentList(pageBean, contentId)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the loading indicator
                    // shown in doOnSubscribe is cleared in each of these cases.
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    mRootView?.getCommentListResult(it.bizResult)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        )
    }

    override fun saveComment(contentId: String, comment: String, commentType: String, commentId: String?, replyUserId: String?, replyCommentId: String?) {
        addSubscription(
            model.saveComment(contentId, comment, commentType, commentId, replyUserId, replyCommentId)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // The result is turned back into a JSON string, and commentType and commentId
                    // are passed back to the view with it.
                    val data = GsonUtils.toJson(it.bizResult)
                    mRootView?.saveCommentResult(commentType, commentId, data)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        )
    }

    override fun deleteComment(commentId: String, commentType: String) {
        addSubscription(
            model.deleteComment(commentId, commentType)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // The view gets the id it asked to delete, not anything from the response.
                    mRootView?.deleteCommentResult(commentId)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        )
    }

    override fun checkCourseHasAuth(resourceId: String?, act: Activity) {
        // Loading is shown before the async component call and cleared only inside its callback,
        // which runs on the main thread. The call is tied to act and is cancelled when act is
        // destroyed.
        mRootView?.showLoading()
        CC.obtainBuilder("biz_endless_provide")
            .setActionName("endless_check_course_has_auth_provide")
            .cancelOnDestroyWith(act)
            .addParam("endless_course_resourceId", resourceId)
            .build().callAsyncCallbackOnMainThread { cc, result ->
                mRootView?.dismissLoading()
                val hasAuth = result.getDataItem<Boolean>("checkCourseHasAuth_hasAuth")
                val protocol = result.getDataItem<String>("checkCourseHasAuth_protocol")
                val courseStandard = result.getDataItem<String>("checkCourseHasAuth_courseStandard")
                val authCause = result.getDataItem<String>("checkCourseHasAuth_authCause")
                val errorCode = result.getDataItem<String>("checkCourseHasAuth_errorCode")
                // errorCode is passed before authCause here, which is the reverse of the order in
                // which they are read.
                mRootView?.checkCourseHasAuthResult(hasAuth, protocol, courseStandard, errorCode, authCause)
            }
    }
}
