/*
 * Sends discussion actions for a course through ElsService and reports their outcomes to the
 * ElsDiscussDetailPresenter given at construction. deleteDiscuss removes a discussion by its id.
 * replyCourse posts an encoded reply tied to a comment's message id.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.presenter.ElsDiscussDetailPresenter;

import rx.Observer;

public class ElsDisCussDetailModel extends BaseMVPModel{

	private ElsDiscussDetailPresenter mPresenter;

	public ElsDisCussDetailModel(ElsDiscussDetailPresenter presenter){
		this.mPresenter = presenter;
	}
	/**
	 * 删除讨论
	 */
	public void deleteDiscuss(String discussId, final int position, final int circlePosition) {
		// position and circlePosition are never sent to the server. They are captured and handed
		// back unchanged to deleteReplySuccess. Only a delivered result triggers a presenter call
		// here.
		ServiceManager.getService(ElsService.class)
				.deleteDiscuss(discussId)
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<Void>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Void result) {
						mPresenter.deleteReplySuccess(position,circlePosition);

					}
				});
	}

	/**
	 * 评论回复课程
	 */
	public void replyCourse(String content, final CommentConfig commentConfig,
							String courseId) {
		// The reply text is passed through DecodeUtils.encodeMessage before sending, and this
		// subscription is kept in the inherited mSubscription field. On success, commentConfig is
		// handed back unchanged alongside the server's reply.
		mSubscription =ServiceManager.getService(ElsService.class)
				.replyCourse(DecodeUtils.encodeMessage(content), commentConfig.messageId,courseId)
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<ElsCourseCommentReply>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
						mPresenter.addReplyCourseFailed(appErrorInfo);

					}

					@Override
					public void onNext(ElsCourseCommentReply elsCourseCommentReply) {
						mPresenter.addReplyCourseSuccess(elsCourseCommentReply, commentConfig);
					}
				});
	}

}
