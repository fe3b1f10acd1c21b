/*
 * Drives the class member card. loadUserInfo shows progress and asks TamContactInfoDetailModel for
 * the user's profile with statistics. loadUserGagStatus asks whether the user is muted in a group,
 * and doGagOrCancel mutes or unmutes. The model answers through the matching Success or Failed
 * method, built with this presenter as its callback target in initModel. Every callback touches
 * the view only while mView is non-null, so replies that arrive after the view is gone are
 * dropped.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.tam.model.TamContactInfoDetailModel;
import com.galmetra.android.defaults.tam.view.TamContactInfoDetailView;

/**
 * 班级成员名片：管理员可对成员禁言、取消禁言
 */
public class TamContactInfoDetailPresenter extends BaseMVPPresenter<TamContactInfoDetailView, TamContactInfoDetailModel> {

    public TamContactInfoDetailPresenter(TamContactInfoDetailView view) {
        this.attachView(view);
    }

    @Override
    protected TamContactInfoDetailModel initModel() {
        return new TamContactInfoDetailModel(this);
    }

    /**
     * The progress indicator shown here is hidden again only by
     * getUserWithStatisticsByUserIdSuccess or by the showError failure path.
     */
    public void loadUserInfo(String userId) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getUserWithStatisticsByUserId(userId);
    }

    public void getUserWithStatisticsByUserIdSuccess(UserInfo userInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showUserInfo(userInfo);
        }
    }

    public void getUserWithStatisticsByUserIdFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    public void loadUserGagStatus(String userId, String groupId) {
        // No progress indicator is shown for this request, so neither of its callbacks has one to
        // hide.
        mModel.getIsUserGaged(userId, groupId);
    }

    public void loadUserShieldStatusSuccess(Boolean isGaged) {
        if (mView != null) {
            // A null Boolean counts as not muted, and the null check also keeps the unboxing from
            // throwing.
            mView.setGagBtn(isGaged != null && isGaged);
        }
    }

    public void loadUserShieldStatusFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            // When the status cannot be loaded, the mute control is hidden instead of showing an
            // error, so the user cannot toggle a state that is unknown.
            mView.hideGagBtn();
        }
    }

    /** 已禁言则取消，否则禁言 */
    public void doGagOrCancel(String userId, String groupId, boolean isGaged) {
        // isGaged is the current state: true sends an unmute request and false sends a mute
        // request. doGagOrCancelSuccess expects the state after the change.
        if (isGaged) {
            mModel.cancelGagUser(userId, groupId);
        } else {
            mModel.gagUser(userId, groupId);
        }
    }

    /**
     * isGaged is the state after the change. It sets the button, and true shows the muted tip
     * while false shows the unmuted tip.
     */
    public void doGagOrCancelSuccess(boolean isGaged) {
        if (mView != null) {
            mView.setGagBtn(isGaged);
            if (isGaged) {
                mView.showGagedTip();
            } else {
                mView.showCancelGagTip();
            }
        }
    }

    public void doGagOrCancelFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * This is the shared failure path. It hides progress before showing the error, so a failed
     * request never leaves the spinner running.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
