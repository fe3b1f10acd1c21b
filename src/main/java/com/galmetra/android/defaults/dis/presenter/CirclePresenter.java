/*
 * Links the workmate-circle view to CircleModel. Action methods such as deleting, liking,
 * commenting and rewarding forward their arguments to the model. The matching *Success methods
 * pass results on to the view. The presenter also caches the user's spendable coin amount and can
 * push each new amount to a registered Handler.
 */
package com.galmetra.android.defaults.dis.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.RewardInfo;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.model.CircleModel;
import com.galmetra.android.defaults.dis.view.DisCircleContract;
import com.galmetra.android.mc.comp.listview.Page;

/**
 * T is the item type of the pages passed through loadData to the view.
 */
public class CirclePresenter<T> extends BaseMVPPresenter<DisCircleContract.View, CircleModel> implements DisCircleContract.Presenter<T> {

	/**
	 * Holds the latest score given to getUserScoreInfoSuccess or setCanUseCoinAmount, and stays 0
	 * until one of them runs.
	 */
	private int canUseCoinAmount = 0;
	/**
	 * Optional listener for score updates; it stays null until getCanUseCoinAmount(Handler) is
	 * called.
	 */
	private Handler mHandler;
	public CirclePresenter(DisCircleContract.View view) {
		super();
		attachView(view);
	}

	public int getCanUseCoinAmount() {
		return canUseCoinAmount;
	}

	/**
	 * Registers the Handler that getUserScoreInfoSuccess will notify and returns the cached
	 * amount; a later call replaces the earlier Handler.
	 */
	public int getCanUseCoinAmount(Handler handler) {
		mHandler = handler;
		return canUseCoinAmount;
	}

	public void setCanUseCoinAmount(int canUseCoinAmount) {
		this.canUseCoinAmount = canUseCoinAmount;
	}

	@Override
	protected CircleModel initModel() {
		return new CircleModel(this);
	}

	@Override
	public void loadData(Page<T> workmateCircleItemPage, boolean pullToRefresh) {
		// The page is not changed here; the view receives it together with the refresh flag.
		mView.update2loadData(pullToRefresh, workmateCircleItemPage);
	}

	public void getColleagueDetail(String messageId, Context context, String from){
		mModel.getColleagueDetail(messageId, context, from);
	}

	public void getUnreadCountFace(){
		mModel.getUnreadCountFace();
	}

	public void getMessageUserDetail(String userId){
		mModel.getMessageUserDetail(userId);
	}

	public void getMessageUserDetailSuccess(UserInfo userInfo){
		mView.update2MessageUserDetail(userInfo);
	}

	public void getUnreadCountFaceSuccess(ColleagueComment colleagueComment){
		mView.updateUnRead(colleagueComment);
	}

	@Override
	public void deleteCircle(String circleId) {
		// The id "all" first empties all promote messages, then still goes through
		// fakeDeleteMessage like any other id; a null circleId throws here.
		if (circleId.equals("all")) {
			mModel.emptyAllPromoteMsg();
		}
		mModel.fakeDeleteMessage(circleId);
	}

	public void deleteCircleSuccess(String circleId){
		mView.update2DeleteCircle(circleId);
	}

	public void deleteMessageCircle(String circleId) {
		mModel.fakeDeleteCommentMsg(circleId);
	}

	@Override
	public void addFavort(WorkmateCircleItem workmateCircleItem, int circlePosition) {
		// A like is sent as "AGREE" with no favort id; deleteFavort sends "CANCEL_AGREE" with the
		// id of the like being removed.
		mModel.agreeOrCancelMsg(workmateCircleItem.getMessageId(), "AGREE", circlePosition, null);
	}

	public void addFavortSuccess(int circlePosition){
		mView.update2AddFavorite(circlePosition);
	}

	@Override
	public void deleteFavort(WorkmateCircleItem workmateCircleItem, int circlePosition, String favortId) {
		mModel.agreeOrCancelMsg(workmateCircleItem.getMessageId(), "CANCEL_AGREE", circlePosition, favortId);
	}

	public void deleteFavortSuccess(int circlePosition, String favortId){
		mView.update2DeleteFavort(circlePosition, favortId);
	}

	public void addMessageComment(String messageId, CommentConfig commentConfig, String content) {
		mModel.addMessageComment(messageId, commentConfig, content);
	}

	public void addMessageCommentSuccess(CommentConfig commentConfig, ColleagueComment colleagueComment){
		// The view is updated at the list position stored in the CommentConfig that came with the
		// comment.
		mView.update2AddComment(commentConfig.circlePosition, colleagueComment);
	}

	@Override
	public void deleteComment(int circlePosition, String commentId) {
		mModel.deleteComment(circlePosition, commentId);
	}

	public void deleteCommentSuccess(int circlePosition, String commentId){
		mView.update2DeleteComment(circlePosition, commentId);
	}

	@Override
	public void imReward(RewardInfo rewardInfo, int circlePosition){
		mModel.imReward(rewardInfo, circlePosition);
	}

	public void imRewardSuccess(int rewardCount, int rewardCoinCount, int circlePosition) {
		mView.updateReward(rewardCount, rewardCoinCount, circlePosition);
	}

	@Override
	public void getUserScoreInfo() {
		mModel.getUserScoreInfo();
	}

	@Override
	public void upBackGroundImg(String  images) {
		mModel.uploadCustomBg(images);
	}

	public void upBackGroundImgSuccess(String imgUrl) {
		mView.updateBackgroundBg(imgUrl);
	}

	public void getUserScoreInfoSuccess(int scores) {
		// The score is cached before notifying, so getCanUseCoinAmount returns the new value. For
		// example, a score of 120 is stored and sent as a Message whose what field is 120.
		canUseCoinAmount = scores;
		if (mHandler != null) {
			Message message = new Message();
			message.what = canUseCoinAmount;
			mHandler.sendMessage(message);
		}

	}

	public void showEditTextBody(CommentConfig commentConfig) {
		// The edit box is always made visible here; the CommentConfig tells the view which item
		// the comment is for.
		mView.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
	}

}
