/*
 * Loads the tests for a submission. getTestList shows progress and asks TamTestRankModel, which
 * initModel builds with this presenter as its callback target. The ActMatRel list from
 * getTestListSuccess goes straight to showTestList. getTestListFailed shows the error. Callbacks
 * are ignored once no view is attached.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamTestRankModel;
import com.galmetra.android.defaults.tam.view.TamTestRankView;

import com.galmetra.android.defaults.tam.domain.ActMatRel;

import java.util.List;

/**
 * 测验排名
 */
public class TamTestRankPresenter extends BaseMVPPresenter<TamTestRankView, TamTestRankModel> {

    public TamTestRankPresenter(TamTestRankView view) {
        this.attachView(view);
    }

    @Override
    protected TamTestRankModel initModel() {
        return new TamTestRankModel(this);
    }

    public void getTestList(String submitId) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getTestList(submitId);
    }

    public void getTestListSuccess(List<ActMatRel> actMatRels) {
        if (mView != null) {
            mView.hideProgress();
            // The list is handed over as received. No sorting or filtering is done here.
            mView.showTestList(actMatRels);
        }
    }

    public void getTestListFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * The shared failure path. It hides progress before showing the error.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
