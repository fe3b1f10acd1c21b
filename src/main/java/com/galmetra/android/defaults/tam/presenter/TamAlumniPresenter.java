/*
 * Presenter that asks its model for the user ids attending an activity; on failure it hides
 * progress and shows the error on an attached view.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamAlumniModel;
import com.galmetra.android.defaults.tam.view.TamAlumniView;

import java.util.List;

/**
 * 班级同学
 */
public class TamAlumniPresenter extends BaseMVPPresenter<TamAlumniView, TamAlumniModel> {

    public TamAlumniPresenter(TamAlumniView view) {
        this.attachView(view);
    }

    /**
     * The model is built with this presenter, which lets it call getUserIdListByActivityIdSuccess
     * or the failure method.
     */
    @Override
    protected TamAlumniModel initModel() {
        return new TamAlumniModel(this);
    }

    public void getUserIdListByActivityId(String activityId) {
        mModel.getUserIdListByActivityId(activityId);
    }

    public void getUserIdListByActivityIdSuccess(List<String> userIdList) {
    }

    public void getUserIdListByActivityIdFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * Does nothing once the view is detached, so a late failure never reaches a destroyed screen.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
