/*
 * Links AppSquareView and AppSquareModel. getMobileApps shows progress and starts the model's
 * request, and the model later calls getMobileAppsSuccess or getMobileAppsFailed. Both callbacks
 * return early when mView is null, otherwise hide the progress indicator, then either show the
 * list or show the error.
 */
package com.galmetra.android.defaults.square.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.square.model.AppSquareModel;
import com.galmetra.android.defaults.square.view.AppSquareView;

import java.util.List;

public class AppSquarePresenter extends BaseMVPPresenter<AppSquareView, AppSquareModel> {

    public AppSquarePresenter(AppSquareView appSquareView) {
        this.attachView(appSquareView);
    }

    @Override
    protected AppSquareModel initModel() {
        // Passes this presenter to the model so the model can call the two callbacks below.
        return new AppSquareModel(this);
    }

    public void getMobileApps() {
        mView.showProgress();
        mModel.getMobileApps();
    }

    /**
     * 获取移动端列表信息成功回调
     */
    public void getMobileAppsSuccess(List<MobileApp> mobileAppList) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        // A list that ListUtil reports as empty leaves the grid unchanged, with only the progress
        // indicator hidden.
        if (ListUtil.isNotEmptyList(mobileAppList)) {
            mView.showMobileAppList(mobileAppList);
        }
    }

    /**
     * 获取移动端列表信息调用失败提示
     */
    public void getMobileAppsFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }
}
