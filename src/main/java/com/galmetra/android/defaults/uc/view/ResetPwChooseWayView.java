/*
 * Callbacks for choosing how to reset a password: the phone option state, email sent, verification
 * code shown, and bound phone number fetched.
 */
package com.galmetra.android.defaults.uc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 重置密码选择方式表现层
 */
public interface ResetPwChooseWayView extends BaseMVPView {

    void setPhoneSellectionState(Boolean phoneNumSellState);

    void onEmailSendSuccess(String emailAddr);

    void showVerifyCode(String verifyCode);

    void onGetBindPhoneNumSuccess(String phoneNum);
}
