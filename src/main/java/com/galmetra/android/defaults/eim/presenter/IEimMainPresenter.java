/*
 * Callback contract the messaging main screen's data layer uses to report loading several target
 * users' contact info.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.List;

/**
 * 沟通主界面：数据层回调
 */
public interface IEimMainPresenter {

    void getTargetUsersInfoSuccess(List<EimContacts> userInfoList);

    void getTargetUsersInfoFailed(AppErrorInfo errorInfo);
}
