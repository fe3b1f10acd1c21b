/*
 * Sends course-discussion changes through ElsService: deleting a comment or reply, adding a
 * comment, and adding a reply. Each result is reported to the discussion presenter given at
 * construction. Comment and reply text passes through DecodeUtils.encodeMessage before sending,
 * and both add methods share one failure callback. The two add methods store their Subscription in
 * the inherited mSubscription field, each call replacing the previous reference; deleteDiscuss
 * does not store its Subscription.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.presenter.ElsDetailCommentPresenter;

import rx.Observer;

public class ElsDetailCommentModel extends BaseMVPModel {

    /**
     * Every callback targets this presenter. It is set once and used without a null check.
     */
    private ElsDetailCommentPresenter mElsDetailCommentPresenter;

    public ElsDetailCommentModel(ElsDetailCommentPresenter elsDetailCommentPresenter) {
        mElsDetailCommentPresenter = elsDetailCommentPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 课程讨论,评论删除方法
     */
    public void deleteDiscuss(String discussId, final int position, final int circlePosition) {
        // position and circlePosition are not sent to the server. They are captured only so the
        // success callback can tell the presenter which positions the deletion refers to.
        ServiceManager.getService(ElsService.class)
                .deleteDiscuss(discussId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mElsDetailCommentPresenter.deleteReplyFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(Void result) {
                        mElsDetailCommentPresenter.deleteReplySuccess(position, circlePosition);
                    }
                });
    }

    /**
     * 课程讨论,评论添加方法
     */
    public void commentCourse(String content, String courseId) {
        // The server receives the encoded form of the content. The assignment overwrites any
        // earlier subscription held in mSubscription.
        mSubscription = ServiceManager.getService(ElsService.class)
                .commentCourse(DecodeUtils.encodeMessage(content), courseId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<ElsCourseCommentReply>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mElsDetailCommentPresenter.addCommentAndReplyFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(ElsCourseCommentReply commentInfo) {
                        mElsDetailCommentPresenter.addCommentSuccess(commentInfo);
                    }
                });
    }

    /**
     * 课程讨论,评论回复添加方法
     */
    public void replyCourse(String content, String courseId, String commentId, final int circlePosition) {
        // commentId comes before courseId in the service call, the reverse of this method's
        // parameter order.
        mSubscription = ServiceManager.getService(ElsService.class)
                .replyCourse(DecodeUtils.encodeMessage(content), commentId, courseId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<ElsCourseCommentReply>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mElsDetailCommentPresenter.addCommentAndReplyFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(ElsCourseCommentReply replyInfo) {
                        // circlePosition comes back with the reply so the presenter knows where it
                        // belongs.
                        mElsDetailCommentPresenter.addReplySuccess(replyInfo, circlePosition);
                    }
                });
    }
}
