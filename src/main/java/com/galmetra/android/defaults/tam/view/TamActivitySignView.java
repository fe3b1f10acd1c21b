/*
 * Callbacks a sign-in presenter uses to drive the screen. It reports the result of applying to
 * sign, together with its error info, and a failure to load the current sign info. It also chooses
 * the page to show: empty, photograph, success, or a transfer that carries the launch info.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;

/**
 * 活动签到
 */
public interface TamActivitySignView extends BaseMVPView {

    void showApplySign(AppErrorInfo errorInfo, UserSignInfo signInfo);

    void gotoTransfer(LaunchSignInfo launchSignInfo);

    void getCurrentValidSignInfoFailed(AppErrorInfo errorInfo);

    void showEmptySignInfoPage();

    void showPhotographSignInfoPage(LaunchSignInfo launchSignInfo);

    void showSignSuccessPage(UserSignInfo userSignInfo, LaunchSignInfo launchSignInfo);
}
