/*
 * Presenter for a user's sign-in to an activity. loadData shows progress and asks the model for
 * the currently valid sign-in. Each outcome method below hides progress and routes the view to
 * exactly one page: no sign-in, photo sign-in, transfer, error, apply for sign or success. Every
 * callback is skipped when no view is attached.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.model.TamActivitySignModel;
import com.galmetra.android.defaults.tam.view.TamActivitySignView;

/**
 * 活动签到
 */
public class TamActivitySignPresenter extends BaseMVPPresenter<TamActivitySignView, TamActivitySignModel> {

    public TamActivitySignPresenter(TamActivitySignView view) {
        this.attachView(view);
    }

    @Override
    protected TamActivitySignModel initModel() {
        return new TamActivitySignModel(this);
    }

    public void loadData(String activityId) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getCurrentValidSignInfo(activityId);
    }

    public void getCurrentValidSignInfoFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.getCurrentValidSignInfoFailed(errorInfo);
        }
    }

    /**
     * Starts a sign directly with the given sign-in and, unlike loadData, does not show progress
     * itself.
     */
    public void directSign(LaunchSignInfo launchSignInfo) {
        mModel.directSign(launchSignInfo);
    }

    public void getEmptySignInfo() {
        if (mView != null) {
            mView.hideProgress();
            mView.showEmptySignInfoPage();
        }
    }

    public void getPhotographSignInfo(LaunchSignInfo launchSignInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showPhotographSignInfoPage(launchSignInfo);
        }
    }

    public void goTransfer(LaunchSignInfo launchSignInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.gotoTransfer(launchSignInfo);
        }
    }

    public void signFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }

    /**
     * With the user's sign record at hand, the failure goes to showApplySign rather than to a
     * plain error message, so the view gets the record together with the error.
     */
    public void signFailed(AppErrorInfo errorInfo, UserSignInfo userSignInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showApplySign(errorInfo, userSignInfo);
        }
    }

    /**
     * Passes both records, so the success page has the user's sign and the sign-in it belongs to.
     */
    public void signSuccess(UserSignInfo userSignInfo, LaunchSignInfo launchSignInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showSignSuccessPage(userSignInfo, launchSignInfo);
        }
    }
}
