/*
 * View contract for a member card: it shows a UserInfo and drives a gag button that can be set,
 * hidden, or confirmed with a gag or cancel tip.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

import com.galmetra.android.defaults.app.mapper.UserInfo;

/**
 * 班级成员名片
 */
public interface TamContactInfoDetailView extends BaseMVPView {

    void showUserInfo(UserInfo userInfo);

    void setGagBtn(boolean isGaged);

    void hideGagBtn();

    void showGagedTip();

    void showCancelGagTip();
}
