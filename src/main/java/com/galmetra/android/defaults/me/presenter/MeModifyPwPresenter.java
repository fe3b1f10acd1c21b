/*
 * Sends a password change to its model. The model reports back through modifyPassWordSuccess or
 * modifyPassWordFailed, which forward to the view.
 */
package com.galmetra.android.defaults.me.presenter;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.me.model.MeModifyPwModel;
import com.galmetra.android.defaults.me.view.MeModifyPwView;

/**
 * 修改密码Presenter
 */
public class MeModifyPwPresenter {
    private MeModifyPwView mMeModifyPwView;
    private MeModifyPwModel mMeModifyPwModel;

    public MeModifyPwPresenter(MeModifyPwView meModifyPwView) {
        mMeModifyPwView = meModifyPwView;
        // The model receives this presenter so that it can call the result methods below.
        mMeModifyPwModel = new MeModifyPwModel(this);
    }

    public void updatePwToServer(String loginName, String newPsw, String oldPsw) {
        // Arguments are passed as login name, new password, then old password.
        mMeModifyPwModel.updatePwToServer(loginName, newPsw, oldPsw);
    }

    public void modifyPassWordSuccess() {
        mMeModifyPwView.backWithNewPsw();
    }

    public void modifyPassWordFailed(AppErrorInfo errorInfo) {
        mMeModifyPwView.showErrorMessage(errorInfo);
    }
}
