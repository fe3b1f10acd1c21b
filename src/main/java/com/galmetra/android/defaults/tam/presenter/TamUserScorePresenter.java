/*
 * Loads a user's score information for an activity. loadData asks TamUserScoreModel, which reports
 * back through the ITamUserScorePresenter callbacks getUserScoreInfoSuccess and
 * getUserScoreInfoFailure. No progress indicator is involved at any point. detachView clears the
 * view and closes the model, and the model is not recreated afterwards.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;
import com.galmetra.android.defaults.tam.model.TamUserScoreModel;
import com.galmetra.android.defaults.tam.view.TamUserScoreView;

/**
 * 用户积分
 */
public class TamUserScorePresenter extends BasePresenter<TamUserScoreView> implements ITamUserScorePresenter {

    private TamUserScoreView mView;
    private TamUserScoreModel mModel;

    public TamUserScorePresenter(TamUserScoreView view) {
        this.mView = view;
        mModel = new TamUserScoreModel(this);
    }

    @Override
    public void attachView(TamUserScoreView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // The model is closed here, so a loadData call after detachView would reach a closed
        // model.
        mModel.close();
    }

    public void loadData(String activityId, String userId) {
        // Unlike the other screens, no progress is shown for this load, so neither callback hides
        // any.
        mModel.getUserScoreInfo(activityId, userId);
    }

    @Override
    public void getUserScoreInfoSuccess(UserScoreInfo userScoreInfo) {
        if (mView != null) {
            mView.showUserScoreInfo(userScoreInfo);
        }
    }

    @Override
    public void getUserScoreInfoFailure(AppErrorInfo errorInfo) {
        if (mView != null) {
            // The failure only shows the error. There is no progress to hide.
            mView.showErrorMessage(errorInfo);
        }
    }
}
