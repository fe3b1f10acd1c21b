/*
 * Presenter for the course comment area that relays three requests to ElsDetailCommentModel:
 * deleting a reply, posting a comment and posting a reply. Each request method passes its list
 * positions straight to the model, and the matching success callback hands them back to the view
 * so it can update the right row. Every callback returns without effect when no view is attached.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.model.ElsDetailCommentModel;
import com.galmetra.android.defaults.els.view.ElsDetailCommentView;

public class ElsDetailCommentPresenter extends BaseMVPPresenter<ElsDetailCommentView, ElsDetailCommentModel> {

    public ElsDetailCommentPresenter(ElsDetailCommentView elsDetailCommentView) {
        attachView(elsDetailCommentView);
    }

    @Override
    protected ElsDetailCommentModel initModel() {
        return new ElsDetailCommentModel(this);
    }

    public void deleteReply(String discussId, int circlePosition, int size) {
        mModel.deleteDiscuss(discussId, circlePosition, size);
    }

    /**
     * circlePosition and size arrive unchanged from deleteReply, so the view updates its list at
     * the position the caller first gave.
     */
    public void deleteReplySuccess(int circlePosition, int size) {
        if (mView == null) {
            return;
        }
        mView.updateListAfterRemoveReply(circlePosition, size);
    }

    public void deleteReplyFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
    }

    public void addComment(String content, String courseId) {
        mModel.commentCourse(content, courseId);
    }

    public void addReply(String content, String courseId, String commentId, int circlePosition) {
        mModel.replyCourse(content, courseId, commentId, circlePosition);
    }

    public void addCommentSuccess(ElsCourseCommentReply commentInfo) {
        if (mView == null) {
            return;
        }
        // The comment input state is reset before the list changes, for both comments and replies.
        mView.initCommentEtState();
        mView.updateListAfterAddComment(commentInfo);
    }

    public void addReplySuccess(ElsCourseCommentReply replyInfo, int circlePosition) {
        if (mView == null) {
            return;
        }
        mView.initCommentEtState();
        mView.updateListAfterAddReply(replyInfo, circlePosition);
    }

    public void addCommentAndReplyFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
    }
}
