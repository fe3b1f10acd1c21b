/*
 * Manages a sign-in's detail screen with three requests. filedSign archives the sign-in.
 * updateSignStatus submits edited sign results. updateAndFiled sends the edits and the archive
 * together. Each success callback mirrors its request. An update clears the view's pending edit
 * list. An archive hides the right button and refreshes the list. The combined call does both. Any
 * failure only hides progress and shows the error, leaving the view's state as it was.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamSignManageDetailModel;
import com.galmetra.android.defaults.tam.view.TamSignManageDetailView;

import com.galmetra.android.defaults.tam.domain.UserSignInfo;

import java.util.List;

/**
 * 签到详情管理：修改签到结果、归档
 */
public class TamSignManageDetailPresenter extends BaseMVPPresenter<TamSignManageDetailView, TamSignManageDetailModel> {

    public TamSignManageDetailPresenter(TamSignManageDetailView view) {
        this.attachView(view);
    }

    @Override
    protected TamSignManageDetailModel initModel() {
        return new TamSignManageDetailModel(this);
    }

    public void filedSign(String signId) {
        if (mView != null) {
            mView.showProgress();
        }
        // This only archives. Pending edits in the view are left alone, so they are not cleared by
        // this path.
        mModel.filedSign(signId);
    }

    public void filedSignSuccess() {
        if (mView != null) {
            mView.hideProgress();
            mView.hideRightBtn();
            mView.updateListViewAfterFiled();
        }
    }

    public void filedSignFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * updateSignList holds the edited entries. The view clears its pending list only in
     * updateSignStatusSuccess, so after a failure the same edits can be sent again.
     */
    public void updateSignStatus(List<UserSignInfo> updateSignList) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.updateUserSignStatus(updateSignList);
    }

    public void updateSignStatusSuccess() {
        if (mView != null) {
            mView.hideProgress();
            mView.clearUpdateSignInfoList();
        }
    }

    public void updateSignStatusFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    public void updateAndFiled(String signId, List<UserSignInfo> filedSignList) {
        if (mView != null) {
            mView.showProgress();
        }
        // One request carries both the edits and the archive, so the two never end up half applied
        // on the view side.
        mModel.updateAndFiled(signId, filedSignList);
    }

    public void updateAndFiledSuccess() {
        if (mView != null) {
            mView.hideProgress();
            // The order here matches the two separate success paths: the pending edits are
            // cleared, then the archived state is shown.
            mView.clearUpdateSignInfoList();
            mView.hideRightBtn();
            mView.updateListViewAfterFiled();
        }
    }

    public void updateAndFiledFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * The shared failure path for all three requests.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
