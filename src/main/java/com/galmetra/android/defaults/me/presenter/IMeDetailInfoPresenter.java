/*
 * Callbacks a model uses to report back: user info loaded or failed, and a head image's server
 * path with its id, or a failure.
 */
package com.galmetra.android.defaults.me.presenter;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;

/**
 * 个人信息Model回调
 */
public interface IMeDetailInfoPresenter {

    void getUserInfoSuccess(UserInfo userInfo);

    void getUserInfoFailed(AppErrorInfo errorInfo);

    void getHeadImgServerPathSuccess(String serverPath, String headPicId);

    void getHeadImgServerPathFailed(AppErrorInfo errorInfo);
}
