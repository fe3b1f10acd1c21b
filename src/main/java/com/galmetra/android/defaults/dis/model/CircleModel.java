/*
 * Sends colleague circle requests through DiscoverService and reports each success to the
 * CirclePresenter given at construction. Every call goes through request, which applies the shared
 * RxJavaUtil transformer that turns a ResponseModel stream into its payload. Each call then
 * subscribes at once, so every public method starts its request immediately and returns nothing.
 * All failures go to the one onError action, which only logs them, so the presenter hears only
 * about successes. Callers pass list positions and ids that are echoed back in the presenter
 * callbacks.
 */
package com.galmetra.android.defaults.dis.model;

import android.content.Context;
import android.content.Intent;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.RewardInfo;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.ui.DisWorkCircleDetailActivity;

import java.util.Collections;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 同事圈的请求：详情、未读、点赞、评论、删除、打赏、背景图
 */
public class CircleModel extends BaseMVPModel {

    private final CirclePresenter mPresenter;
    /**
     * Obtained once per model from ServiceManager and reused for every request.
     */
    private final DiscoverService mService = ServiceManager.getService(DiscoverService.class);
    private final Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // String.valueOf keeps a null message from throwing and logs the text null instead.
            LogUtil.debug("CircleModel", String.valueOf(throwable.getMessage()));
        }
    };

    public CircleModel(CirclePresenter presenter) {
        mPresenter = presenter;
    }

    private <T> Observable<T> request(Observable<ResponseModel<T>> observable) {
        return observable.compose(RxJavaUtil.<T>applySchedulersAndHandleError());
    }

    public void getColleagueDetail(String messageId, final Context context, final String from) {
        // On success, opens DisWorkCircleDetailActivity with the FROM tag and the fetched item as
        // a Serializable extra; the context is held until the response arrives.
        request(mService.getColleagueDetail(Collections.singletonMap("messageId", messageId)))
                .subscribe(new Action1<WorkmateCircleItem>() {
                    @Override
                    public void call(WorkmateCircleItem item) {
                        Intent intent = new Intent(context, DisWorkCircleDetailActivity.class);
                        intent.putExtra("FROM", from);
                        intent.putExtra("workmateCircleItem", item);
                        context.startActivity(intent);
                    }
                }, onError);
    }

    public void getUnreadCountFace() {
        // Always asks with isRead=false; Collections.singletonMap gives an immutable one-entry map
        // for the QueryMap.
        request(mService.getUnreadCountFace(Collections.singletonMap("isRead", false)))
                .subscribe(new Action1<ColleagueComment>() {
                    @Override
                    public void call(ColleagueComment comment) {
                        mPresenter.getUnreadCountFaceSuccess(comment);
                    }
                }, onError);
    }

    public void getMessageUserDetail(String userId) {
        request(mService.getMessageUserDetail(Collections.singletonMap("userId", userId)))
                .subscribe(new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        mPresenter.getMessageUserDetailSuccess(userInfo);
                    }
                }, onError);
    }

    public void emptyAllPromoteMsg() {
        // The empty success action still matters: the Observable is cold, so without subscribe no
        // request would be sent.
        request(mService.emptyAllPromoteMsg()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        }, onError);
    }

    public void fakeDeleteMessage(final String circleId) {
        request(mService.fakeDeleteMessage(Collections.singletonMap("messageId", circleId)))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // Reports success with the id whatever the Boolean result is, so a false
                        // reply is reported the same as true.
                        mPresenter.deleteCircleSuccess(circleId);
                    }
                }, onError);
    }

    public void fakeDeleteCommentMsg(final String circleId) {
        request(mService.fakeDeleteCommentMsg(Collections.singletonMap("commentId", circleId)))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // Sends the value under the key commentId but reports it through
                        // deleteCircleSuccess, the same as fakeDeleteMessage.
                        mPresenter.deleteCircleSuccess(circleId);
                    }
                }, onError);
    }

    public void agreeOrCancelMsg(String messageId, final String type, final int circlePosition, final String favortId) {
        // Uses a HashMap because there are two entries; Retrofit rejects null values here, so
        // messageId and type must be non-null.
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("messageId", messageId);
        body.put("optType", type);
        request(mService.agreeOrCancelMsg(body)).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
                // Only the exact string AGREE counts as a like. Any other type, including null, is
                // handled as a cancel and passes favortId back to the presenter.
                if ("AGREE".equals(type)) {
                    mPresenter.addFavortSuccess(circlePosition);
                } else {
                    mPresenter.deleteFavortSuccess(circlePosition, favortId);
                }
            }
        }, onError);
    }

    public void addMessageComment(String messageId, final CommentConfig commentConfig, String content) {
        ColleagueComment comment = new ColleagueComment();
        comment.setMessageId(messageId);
        comment.setContent(content);
        // commentConfig must be non-null. With a reply target, the new comment points to that
        // comment through originalCommentId; without one, it comments on the post itself.
        if (commentConfig.replyUser != null) {
            comment.setOriginalCommentId(commentConfig.replyUser.getCommentId());
        }
        request(mService.addMessageComment(Collections.singletonMap("openColleagueComment", comment)))
                .subscribe(new Action1<ColleagueComment>() {
                    @Override
                    public void call(ColleagueComment newItem) {
                        // The original commentConfig is handed back with the server's new comment,
                        // so the presenter knows which post and reply the comment belongs to.
                        mPresenter.addMessageCommentSuccess(commentConfig, newItem);
                    }
                }, onError);
    }

    public void deleteComment(final int circlePosition, final String commentId) {
        request(mService.deleteComment(Collections.singletonMap("commentId", commentId)))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.deleteCommentSuccess(circlePosition, commentId);
                    }
                }, onError);
    }

    public void imReward(RewardInfo rewardInfo, final int circlePosition) {
        request(mService.imReward(Collections.singletonMap("openRewardInfo", rewardInfo)))
                .subscribe(new Action1<WorkmateCircleItem>() {
                    @Override
                    public void call(WorkmateCircleItem item) {
                        // A null persons or tipAmount becomes 0, and tipAmount is narrowed from
                        // Long to int here.
                        mPresenter.imRewardSuccess(item.getPersons() == null ? 0 : item.getPersons(),
                                item.getTipAmount() == null ? 0 : item.getTipAmount().intValue(), circlePosition);
                    }
                }, onError);
    }

    public void getUserScoreInfo() {
        request(mService.getCanUseCoinAmount()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer amount) {
                // A null amount is reported as 0, which avoids an unboxing exception.
                mPresenter.getUserScoreInfoSuccess(amount == null ? 0 : amount);
            }
        }, onError);
    }

    public void uploadCustomBg(String imagePath) {
        // Runs in order: upload the file, then save its storedFileId as the background, then hand
        // the upload's signedUrl to the presenter. The save is requested only after the upload
        // emits, and a failure in either step reaches onError only.
        FileUploadUtil.uploadFileAndGetResult(imagePath, false)
                .flatMap(new Func1<FileUploadResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(final FileUploadResult result) {
                        return request(mService.saveColleagueBgImg(Collections.singletonMap("storedFileId", result.getStoredFileId())))
                                .map(new Func1<Void, String>() {
                                    @Override
                                    public String call(Void aVoid) {
                                        // The save returns no payload, so the URL comes from the
                                        // upload result captured by the closure.
                                        return result.getSignedUrl();
                                    }
                                });
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        mPresenter.upBackGroundImgSuccess(url);
                    }
                }, onError);
    }
}
