/*
 * Presenter that removes a material from the user's collection through its model; on failure it
 * hides progress and shows the error if a view is attached.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamCollectModel;
import com.galmetra.android.defaults.tam.view.TamCollectView;

/**
 * 我的收藏：取消收藏
 */
public class TamCollectPresenter extends BaseMVPPresenter<TamCollectView, TamCollectModel> {

    public TamCollectPresenter(TamCollectView view) {
        this.attachView(view);
    }

    /**
     * Built with this presenter so the model can report to cancelCollectSuccess or
     * cancelCollectFailed.
     */
    @Override
    protected TamCollectModel initModel() {
        return new TamCollectModel(this);
    }

    public void cancelCollect(String materialId) {
        mModel.cancelCollect(materialId);
    }

    public void cancelCollectSuccess() {
    }

    public void cancelCollectFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
