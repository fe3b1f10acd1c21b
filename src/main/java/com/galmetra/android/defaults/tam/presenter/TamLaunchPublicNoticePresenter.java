/*
 * Publishes a notice for an activity. launchNotice shows progress and passes the activity id and
 * text to TamLaunchPublicNoticeModel, which answers with launchNoticeSuccess or
 * launchNoticeFailed. On success the view goes back to the class chat with the notice id, actMatId
 * and content. On failure it stays on this screen and shows the error. detachView clears only the
 * view, so late callbacks do nothing.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamLaunchPublicNoticeModel;
import com.galmetra.android.defaults.tam.view.TamLaunchPublicNoticeView;

/**
 * 发布公告，成功后回到班级群聊
 */
public class TamLaunchPublicNoticePresenter extends BasePresenter<TamLaunchPublicNoticeView> {

    private TamLaunchPublicNoticeView mView;
    private TamLaunchPublicNoticeModel mModel;

    public TamLaunchPublicNoticePresenter(TamLaunchPublicNoticeView view) {
        this.mView = view;
        mModel = new TamLaunchPublicNoticeModel(this);
    }

    @Override
    public void attachView(TamLaunchPublicNoticeView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void launchNotice(String activityId, String content) {
        if (mView != null) {
            mView.showProgress();
        }
        // The content is forwarded as given. This presenter does not check for empty text.
        mModel.launchPublicNotice(activityId, content);
    }

    /**
     * The publicNoticeId and actMatId come from the model's reply. All three values are passed
     * straight to backToTamChat.
     */
    public void launchNoticeSuccess(String publicNoticeId, String actMatId, String content) {
        if (mView != null) {
            mView.hideProgress();
            mView.backToTamChat(publicNoticeId, actMatId, content);
        }
    }

    public void launchNoticeFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * The shared failure path. It hides progress before showing the error.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
