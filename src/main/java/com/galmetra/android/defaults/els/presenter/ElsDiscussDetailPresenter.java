/*
 * Handles replying in a course discussion and deleting replies. Each request goes to the model and
 * shows progress, and the matching success or failure method updates the view and hides progress.
 * None of these methods check mView for null, so the view must stay attached while a request is
 * pending.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.model.ElsDisCussDetailModel;
import com.galmetra.android.defaults.els.view.ElsDiscussDetailView;

public class ElsDiscussDetailPresenter extends BaseMVPPresenter<ElsDiscussDetailView, ElsDisCussDetailModel> {
	
	public ElsDiscussDetailPresenter(ElsDiscussDetailView view) {
		attachView(view);
	}
	
	@Override
	protected ElsDisCussDetailModel initModel() {
		return new ElsDisCussDetailModel(this);
	}
	
	public void addReplyCourse(String itemId, CommentConfig config, String content) {
		mModel.replyCourse(itemId, config,content);
		mView.showProgress();
	}
	
	/**
	 * The same config given to addReplyCourse is expected back here and is passed to the view
	 * along with the new reply.
	 */
	public void addReplyCourseSuccess(ElsCourseCommentReply reply, CommentConfig config) {
		mView.commentReplySuccess(reply, config);
		mView.hideProgress();
	}
	
	public void addReplyCourseFailed(AppErrorInfo errorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(errorInfo);
	}
	
	/**
	 * pos and innerPos are only forwarded. deleteReplySuccess receives the same pair of positions
	 * and passes them on to the view.
	 */
	public void deleteReply(String id, int pos, int innerPos) {
		mModel.deleteDiscuss(id,pos,innerPos);
		mView.showProgress();
	}
	
	public void deleteReplySuccess(int pos, int innerPos) {
		mView.deleteReplySuccess(pos,innerPos);
		mView.hideProgress();
	}
	
}
