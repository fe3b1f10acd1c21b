/*
 * Callback pair a data layer uses to report a loaded UserScoreInfo or the error that stopped
 * loading it.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;

/**
 * 用户积分：数据层回调
 */
public interface ITamUserScorePresenter {

    void getUserScoreInfoSuccess(UserScoreInfo userScoreInfo);

    void getUserScoreInfoFailure(AppErrorInfo errorInfo);
}
