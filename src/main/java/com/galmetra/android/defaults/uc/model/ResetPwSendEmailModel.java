/*
 * Holds only the presenter reference and issues no requests of its own; detaching defers entirely
 * to BaseMVPModel.
 */
package com.galmetra.android.defaults.uc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.uc.presenter.ResetPwSendEmailPresenter;

public class ResetPwSendEmailModel extends BaseMVPModel {
    private ResetPwSendEmailPresenter mResetPwSendEmailPresenter;
    public ResetPwSendEmailModel(ResetPwSendEmailPresenter presenter) {
        this.mResetPwSendEmailPresenter = presenter;
    }
    @Override
    protected void detachModel() {
        super.detachModel();
    }
}
