/*
 * Presenter for ElsScoPlayerActivity that shows progress, asks ElsScoPlayerModel for an
 * ElsPlayerResult by course and Sco id, and on either callback hides progress before passing on
 * the result or the error.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.model.ElsScoPlayerModel;
import com.galmetra.android.defaults.els.ui.ElsScoPlayerActivity;

public class ElsScoPlayerPresenter extends BaseMVPPresenter<ElsScoPlayerActivity, ElsScoPlayerModel> {

    public ElsScoPlayerPresenter(ElsScoPlayerActivity activity) {
        attachView(activity);
    }

    @Override
    protected ElsScoPlayerModel initModel() {
        return new ElsScoPlayerModel(this);
    }

    public void loadData(String courseId, String scoId) {
        // Progress is shown before the request so that both callbacks, which call hideProgress
        // first, close an indicator that is already showing.
        mView.showProgress();
        mModel.getElsScoPlayerResult(courseId, scoId);
    }

    public void getElsPlayerResultSuccess(ElsPlayerResult playerResult) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        mView.playSco(playerResult);
    }

    public void getElsPlayerResultFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }
}
