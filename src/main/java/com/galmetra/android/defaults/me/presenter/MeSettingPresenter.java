/*
 * Checks for a new app version and clears cache through its model. The model answers through the
 * success and failure methods, which drive the view's dialogs and messages. Only the version check
 * shows a progress bar; clearing cache shows none.
 */
package com.galmetra.android.defaults.me.presenter;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.AppVersion;
import com.galmetra.android.defaults.me.model.MeSettingModel;
import com.galmetra.android.defaults.me.view.MeSettingView;

/**
 * 设置Presenter
 */
public class MeSettingPresenter {
    private MeSettingView mMeSettingView;
    private MeSettingModel mMeSettingModel;

    public MeSettingPresenter(MeSettingView meSettingView) {
        mMeSettingView = meSettingView;
        mMeSettingModel = new MeSettingModel(this);
    }

    public void getLatestVersionInfo(String currentVersionName) {
        mMeSettingView.showProgressBar();
        mMeSettingModel.getLatestVersionInfo(currentVersionName);
    }

    public void getLatestVersionInfoSuccess(boolean isVersionUp, AppVersion version) {
        mMeSettingView.hideProgressBar();
        // isVersionUp chooses between the dialog with the new version's details and the no-update
        // dialog; both cases hide the progress bar first.
        if (isVersionUp) {
            mMeSettingView.showVersionInfoDialog(version);
        } else {
            mMeSettingView.showNoUpdateDialog();
        }
    }

    public void getLatestVersionInfoFailed(AppErrorInfo errorInfo) {
        mMeSettingView.hideProgressBar();
        mMeSettingView.showErrorMessage(errorInfo);
    }

    public void clearCache() {
        // No progress is shown, and only a success callback exists for this call.
        mMeSettingModel.clearCache();
    }

    public void clearCacheSuccess() {
        mMeSettingView.showClearCacheSuccessMessage();
    }
}
