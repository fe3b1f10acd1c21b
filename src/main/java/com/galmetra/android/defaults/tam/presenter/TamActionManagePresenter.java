/*
 * Presenter that fetches the current user's name, avatar and organization through
 * TamActionManageModel and shows them on the view. The model receives this presenter so it can
 * report to getUserInfoSuccess or getUserInfoFailed, and both of those do nothing once the view is
 * detached.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamActionManageModel;
import com.galmetra.android.defaults.tam.view.TamActionManageView;

/**
 * 活动管理：当前用户信息
 */
public class TamActionManagePresenter extends BasePresenter<TamActionManageView> {

    /**
     * This class's own view field, set by the constructor and attachView and cleared by
     * detachView; every callback checks it for null.
     */
    private TamActionManageView mView;
    private TamActionManageModel mModel;

    public TamActionManagePresenter(TamActionManageView view) {
        this.mView = view;
        mModel = new TamActionManageModel(this);
    }

    @Override
    public void attachView(TamActionManageView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void getUserInfo() {
        mModel.getUserInfo();
    }

    public void getUserInfoSuccess(String userName, String faceUrl, String orgName) {
        if (mView != null) {
            mView.showUserInfo(userName, faceUrl, orgName);
        }
    }

    public void getUserInfoFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
