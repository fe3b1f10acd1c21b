/*
 * Presenter for marking a published micro activity as important: it forwards actMatId and
 * importantType to its model, and on failure it hides the progress indicator and shows the error
 * if a view is still attached.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamActionReviewManageModel;
import com.galmetra.android.defaults.tam.view.TamActionReviewManageView;

/**
 * 活动回顾管理：标记重点
 */
public class TamActionReviewManagePresenter extends BaseMVPPresenter<TamActionReviewManageView, TamActionReviewManageModel> {

    public TamActionReviewManagePresenter(TamActionReviewManageView view) {
        this.attachView(view);
    }

    /**
     * Creates the model with this presenter, so the model can report back to markImportantSuccess
     * or markImportantFailed.
     */
    @Override
    protected TamActionReviewManageModel initModel() {
        return new TamActionReviewManageModel(this);
    }

    public void markImportant(String actMatId, String importantType) {
        mModel.markImportant(actMatId, importantType);
    }

    public void markImportantSuccess() {
    }

    public void markImportantFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
