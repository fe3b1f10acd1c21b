/*
 * Messaging main screen contract. Unlike the other views it does not extend BaseMVPView, and it
 * only reports errors.
 */
package com.galmetra.android.defaults.eim.view;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;

/**
 * 沟通主界面
 */
public interface EimMainView {

    void showErrorMessage(AppErrorInfo errorInfo);
}
