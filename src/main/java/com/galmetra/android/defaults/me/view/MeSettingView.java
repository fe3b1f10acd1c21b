/*
 * Callbacks for the settings screen: progress bar toggling, an update check shown as a version
 * dialog or a no-update dialog, cache clearing success, and errors.
 */
package com.galmetra.android.defaults.me.view;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.AppVersion;

/**
 * 设置表现层
 */
public interface MeSettingView {

    void showProgressBar();

    void hideProgressBar();

    void showVersionInfoDialog(AppVersion appVersion);

    void showNoUpdateDialog();

    void showClearCacheSuccessMessage();

    void showErrorMessage(AppErrorInfo appErrorInfo);
}
