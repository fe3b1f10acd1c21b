/*
 * Extends a running sign-in. extensionSign shows progress and sends the sign id and new
 * effectiveTime to TamSignExtensionModel, which initModel builds with this presenter as its
 * callback target. Success hides progress and returns to the sign management screen. Failure
 * arrives through extensionSignFaied and shows the error.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamSignExtensionModel;
import com.galmetra.android.defaults.tam.view.TamSignExtensionView;

/**
 * 签到延时
 */
public class TamSignExtensionPresenter extends BaseMVPPresenter<TamSignExtensionView, TamSignExtensionModel> {

    public TamSignExtensionPresenter(TamSignExtensionView view) {
        this.attachView(view);
    }

    @Override
    protected TamSignExtensionModel initModel() {
        return new TamSignExtensionModel(this);
    }

    public void extensionSign(String signId, int effectiveTime) {
        if (mView != null) {
            mView.showProgress();
        }
        // effectiveTime is passed through unchanged, with no check here.
        mModel.extensionSign(signId, effectiveTime);
    }

    public void extensionSignSuccess() {
        if (mView != null) {
            mView.hideProgress();
            mView.backToSignManage();
        }
    }

    /**
     * The model calls back under this exact method name, so renaming it means changing the model
     * too.
     */
    public void extensionSignFaied(AppErrorInfo errorInfo) {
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
