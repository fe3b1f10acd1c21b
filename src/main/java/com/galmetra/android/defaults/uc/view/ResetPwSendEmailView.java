package com.galmetra.android.defaults.uc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 重置密码发送邮件表现层
 */
public interface ResetPwSendEmailView extends BaseMVPView {
}
