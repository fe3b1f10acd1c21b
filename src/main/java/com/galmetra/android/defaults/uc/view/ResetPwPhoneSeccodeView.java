/*
 * Callbacks for after the reset SMS is sent and after its code passes the check.
 */
package com.galmetra.android.defaults.uc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 重置密码手机验证码表现层
 */
public interface ResetPwPhoneSeccodeView extends BaseMVPView {

    void onMessageSendSuccess();

    void onSeccodeCheckSuccess();
}
