/*
 * Adds score to a live-show submission. addScore shows progress and hands submitId, score, userId
 * and scoreResult to TamLiveShowAddScoreModel. On success the view hides progress, shows a tip and
 * then returns to the live-show screen. On failure it shows the error and stays so the user can
 * retry.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamLiveShowAddScoreModel;
import com.galmetra.android.defaults.tam.view.TamLiveShowAddScoreView;

/**
 * 现场秀加分
 */
public class TamLiveShowAddScorePresenter extends BasePresenter<TamLiveShowAddScoreView> {

    private TamLiveShowAddScoreView mView;
    private TamLiveShowAddScoreModel mModel;

    public TamLiveShowAddScorePresenter(TamLiveShowAddScoreView view) {
        this.mView = view;
        mModel = new TamLiveShowAddScoreModel(this);
    }

    @Override
    public void attachView(TamLiveShowAddScoreView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void addScore(String submitId, Integer score, String userId, String scoreResult) {
        if (mView != null) {
            mView.showProgress();
        }
        // score is a boxed Integer and is forwarded as is, so a null score reaches the model
        // unchanged.
        mModel.addScore(submitId, score, userId, scoreResult);
    }

    public void addScoreSuccess() {
        if (mView != null) {
            mView.hideProgress();
            // The success tip is requested before navigating back, so it is raised while this
            // screen is still current.
            mView.showSuccessTip();
            mView.backToLiveShow();
        }
    }

    public void addScoreFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * The shared failure path. It hides progress, then shows the error.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
