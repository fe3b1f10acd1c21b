/*
 * Callbacks a presenter uses to drive a screen's loading indicator, short messages and error
 * display.
 */
package com.galmetra.android.defaults.app.business.base;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;

/**
 * MVP的View基类接口
 */
public interface BaseMVPView {

    void showProgress();

    void hideProgress();

    void showToast(String msg);

    void showErrorMessage(AppErrorInfo appErrorInfo);
}
