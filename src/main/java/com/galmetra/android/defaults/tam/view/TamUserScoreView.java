/*
 * A single callback that hands the loaded UserScoreInfo to the view for display.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

import com.galmetra.android.defaults.tam.domain.UserScoreInfo;

/**
 * 用户积分
 */
public interface TamUserScoreView extends BaseMVPView {

    void showUserScoreInfo(UserScoreInfo userScoreInfo);
}
