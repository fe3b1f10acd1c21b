/*
 * Loads the member list for a live show. getMemberList shows progress and asks TamLiveShowModel.
 * getMemberListSuccess passes the EimContacts list to the view, and getMemberListFailed shows the
 * error. The model is created once in the constructor and closed in detachView.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.tam.model.TamLiveShowModel;
import com.galmetra.android.defaults.tam.view.TamLiveShowView;

import java.util.List;

/**
 * 现场秀：活动成员列表
 */
public class TamLiveShowPresenter extends BasePresenter<TamLiveShowView> {

    private TamLiveShowView mView;
    private TamLiveShowModel mModel;

    public TamLiveShowPresenter(TamLiveShowView view) {
        this.mView = view;
        mModel = new TamLiveShowModel(this);
    }

    @Override
    public void attachView(TamLiveShowView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // The model is closed here and never recreated. Calling getMemberList after detachView
        // would therefore reach a closed model.
        mModel.close();
    }

    public void getMemberList(String activityId) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getMemberList(activityId);
    }

    public void getMemberListSuccess(List<EimContacts> eimContactsList) {
        if (mView != null) {
            mView.hideProgress();
            mView.showMemberList(eimContactsList);
        }
    }

    /**
     * The error is handled inline. The effect is the same as the showError helpers in the other
     * presenters: hide progress, then show the message.
     */
    public void getMemberListFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
