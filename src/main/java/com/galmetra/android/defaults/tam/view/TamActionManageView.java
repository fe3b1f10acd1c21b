/*
 * Callback contract through which a presenter hands the view a user's name, image URL and
 * organization name.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 活动管理
 */
public interface TamActionManageView extends BaseMVPView {

    void showUserInfo(String faceName, String faceImageUrl, String orgName);
}
