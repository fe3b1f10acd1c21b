/*
 * Callbacks for the personal info screen, each refreshing all or part of the display from a
 * UserInfo, plus the results of head image upload, leaving after a modification, and WeChat or
 * enterprise WeChat binding. getContext lets the caller obtain a Context from the view.
 */
package com.galmetra.android.defaults.me.view;

import android.content.Context;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.UserInfo;

/**
 * 个人信息表现层
 */
public interface MeDetailInfoView extends BaseMVPView {

    void showInfo(UserInfo userInfo);

    void showHeadImg(UserInfo userInfo);

    void showPhone(UserInfo userInfo);

    void showEmail(UserInfo userInfo);

    void showQQ(UserInfo userInfo);

    void showWechat(UserInfo userInfo);

    void showRemark(UserInfo userInfo);

    void updateHeadImgInfo(String headImgServerPath);

    void returnBackAfterModify();

    void unRelatedWx(boolean unbind);

    void isRelatedWx(boolean isRelatedWx, String nickname, String headerimgurl);

    void unRelatedEnterpriseWx(Boolean unbind);

    Context getContext();
}
