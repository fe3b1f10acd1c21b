/*
 * Loads a contact's profile card through EimContactsInfoDetailModel and pushes it to the view. The
 * view is also asked to update a locally stored copy. saveUserInfoToLocalContacts writes straight
 * into ContactsLocalDataSource, without the model.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.eim.model.EimContactsInfoDetailModel;
import com.galmetra.android.defaults.eim.view.EimContactsInfoDetailView;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;

/**
 * 联系人名片
 */
public class EimContactsInfoDetailPresenter extends BaseMVPPresenter<EimContactsInfoDetailView, EimContactsInfoDetailModel> {

    public EimContactsInfoDetailPresenter(EimContactsInfoDetailView view) {
        this.attachView(view);
    }

    @Override
    protected EimContactsInfoDetailModel initModel() {
        return new EimContactsInfoDetailModel(this);
    }

    /**
     * The request is sent even when no view is attached; only the progress indicator is skipped.
     */
    public void loadData(String userId) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getUserInfo(userId);
    }

    /**
     * The same UserInfo is shown first and then handed back to the view for local saving, in that
     * order.
     */
    public void loadDataSuccess(UserInfo userInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showUserInfo(userInfo);
            mView.updateUserInfoToLocal(userInfo);
        }
    }

    public void loadDataFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }

    /** 更新本地联系人头像 */
    public void saveUserInfoToLocalContacts(UserInfo userInfo) {
        // Only the face URL is updated, keyed by user id; userInfo must not be null.
        ContactsLocalDataSource.updateFaceUrl(userInfo.getUserId(), userInfo.getFaceUrl());
    }
}
