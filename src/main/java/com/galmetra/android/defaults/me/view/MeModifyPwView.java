/*
 * Callbacks for the change password screen: leave with the new password, or show an error.
 */
package com.galmetra.android.defaults.me.view;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;

/**
 * 修改密码表现层
 */
public interface MeModifyPwView {

    void backWithNewPsw();

    void showErrorMessage(AppErrorInfo errorInfo);
}
