/*
 * Reads the globally held user object, converts it to UserInfo by a Gson round trip, and
 * synchronously hands the presenter either the user name, face URL and organize name, or an
 * AppErrorInfo.
 */
package com.galmetra.android.defaults.tam.model;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.presenter.TamActionManagePresenter;
import com.galmetra.lib.base.GlobalData;

/**
 * 发起的活动管理页面的业务
 */
public class TamActionManageModel {
    /**
     * The presenter that receives both outcomes of getUserInfo; it is set once in the constructor.
     */
    private TamActionManagePresenter mManagePresenter;

    public TamActionManageModel(TamActionManagePresenter managePresenter) {
        this.mManagePresenter = managePresenter;
    }

    /**
     * 将对象转为UserInfo类型
     */
    public void getUserInfo() {
        // Serializing to JSON and parsing back copies whatever type GlobalData holds into a
        // UserInfo by matching field names; a null result falls into the failure branch below.
        final UserInfo userInfo = GsonUtils.fromJson(GsonUtils.toJson(
                GlobalData.getInstance().getUserInfo()), UserInfo.class);
        // A missing user reaches the presenter as an AppErrorInfo whose cause is the localized
        // user-info failure string, not as a thrown exception.
        if (userInfo == null) {
            AppErrorInfo appErrorInfo = new AppErrorInfo();
            appErrorInfo.setCause(ResourcesUtils.getString(R.string.uc_get_user_info_failed));
            mManagePresenter.getUserInfoFailed(appErrorInfo);
        } else {
            mManagePresenter.getUserInfoSuccess(userInfo.getUserName(), userInfo.getFaceUrl(),
                    userInfo.getOrganizeName());
        }
    }
}
