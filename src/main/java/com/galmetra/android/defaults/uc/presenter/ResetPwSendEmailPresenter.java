/*
 * A presenter with no requests of its own: it attaches the given view and builds a
 * ResetPwSendEmailModel that receives this presenter, leaving all other behaviour to
 * BaseMVPPresenter.
 */
package com.galmetra.android.defaults.uc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.uc.model.ResetPwSendEmailModel;
import com.galmetra.android.defaults.uc.view.ResetPwSendEmailView;

public class ResetPwSendEmailPresenter extends BaseMVPPresenter<ResetPwSendEmailView, ResetPwSendEmailModel> {

    public ResetPwSendEmailPresenter(ResetPwSendEmailView v) {
        attachView(v);
    }

    @Override
    protected ResetPwSendEmailModel initModel() {
        return new ResetPwSendEmailModel(this);
    }

}
