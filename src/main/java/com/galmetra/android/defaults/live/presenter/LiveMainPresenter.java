/*
 * Checks whether a userId and corpCode may create an activity by forwarding the request to
 * LiveMainModel, which is constructed with this presenter. getCanCreateActivityInfoFailed shows
 * the error on the view, and no progress is shown or hidden along the way.
 */
package com.galmetra.android.defaults.live.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.live.model.LiveMainModel;
import com.galmetra.android.defaults.live.view.LiveMainView;

public class LiveMainPresenter extends BaseMVPPresenter<LiveMainView, LiveMainModel> {

    public LiveMainPresenter(LiveMainView view) {
        attachView(view);
    }

    @Override
    protected LiveMainModel initModel() {
        return new LiveMainModel(this);
    }

    public void isCanCreateActivity(String userId,String corpCode){
        mModel.canCreateActivity(userId, corpCode);
    }

    public void getCanCreateActivityInfoFailed(AppErrorInfo appErrorInfo){
        mView.showErrorMessage(appErrorInfo);
    }

    public void getCanCreateActivityInfoSuccess(Boolean canCreate){

    }
}
