/*
 * Starts a sign-in for an activity. launchSign shows progress and forwards the settings to
 * TamLaunchSignModel. There are three outcomes. Success returns to the class chat with the new
 * sign id. launchSignFailed shows a dialog with a plain message. launchSignError shows an
 * AppErrorInfo. All three hide progress first and act only while a view is attached.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamLaunchSignModel;
import com.galmetra.android.defaults.tam.view.TamLaunchSignView;

/**
 * 发起签到，成功后回到班级群聊
 */
public class TamLaunchSignPresenter extends BasePresenter<TamLaunchSignView> {

    private TamLaunchSignView mView;
    private TamLaunchSignModel mModel;

    public TamLaunchSignPresenter(TamLaunchSignView view) {
        this.mView = view;
        mModel = new TamLaunchSignModel(this);
    }

    @Override
    public void attachView(TamLaunchSignView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void launchSign(String activityId, int effectiveTime, int score, boolean enablePic) {
        if (mView != null) {
            mView.showProgress();
        }
        // effectiveTime, score and enablePic go to the model unchanged. No range check is made
        // here.
        mModel.launchSign(activityId, effectiveTime, score, enablePic);
    }

    /**
     * effectiveTime is passed back with the signId so that backToTamChat receives both.
     */
    public void launchSignSuccess(String signId, int effectiveTime) {
        if (mView != null) {
            mView.hideProgress();
            mView.backToTamChat(signId, effectiveTime);
        }
    }

    /** 服务端拒绝（如已有进行中的签到）时弹框提示 */
    public void launchSignFailed(String errorMessage) {
        // Unlike launchSignError, this path takes a plain string and shows a dialog, not the
        // standard error message.
        if (mView != null) {
            mView.hideProgress();
            mView.showFailedTipDialog(errorMessage);
        }
    }

    public void launchSignError(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * The shared path for AppErrorInfo failures.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
