/*
 * Adds score for a test ranking to several users at once. addScore shows progress and sends
 * submitId, relId, score and the user ids to TamTestRankAddScoreModel in a single request. On
 * success the view hides progress, shows a tip, updates the add-score button state and resets the
 * OK button. On failure it only shows the error.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamTestRankAddScoreModel;
import com.galmetra.android.defaults.tam.view.TamTestRankAddScoreView;

import java.util.List;

/**
 * 测验排名加分
 */
public class TamTestRankAddScorePresenter extends BaseMVPPresenter<TamTestRankAddScoreView, TamTestRankAddScoreModel> {

    public TamTestRankAddScorePresenter(TamTestRankAddScoreView view) {
        this.attachView(view);
    }

    @Override
    protected TamTestRankAddScoreModel initModel() {
        return new TamTestRankAddScoreModel(this);
    }

    public void addScore(String submitId, String relId, Integer score, List<String> userIds) {
        if (mView != null) {
            mView.showProgress();
        }
        // The whole userIds list goes in one call. No per-user requests are made here, so there is
        // a single success or failure for the batch.
        mModel.addScore(submitId, relId, score, userIds);
    }

    public void addScoreSuccess() {
        if (mView != null) {
            mView.hideProgress();
            mView.showSuccessTip();
            // Button state is refreshed only on success. After a failure the buttons stay as they
            // were.
            mView.updateAddScoreBtnState();
            mView.resetOkBtn();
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
