/*
 * Runs the chat screen. Requests go to EimChatModel, which reports back through the paired success
 * and failed methods here, and those drive EimChatView. The main branch is getActInfoSuccess,
 * which sets the screen up either as an activity group chat or as a plain chat. Every callback
 * checks mView for null first, so a result that arrives after the view is gone is dropped without
 * effect.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.model.EimChatModel;
import com.galmetra.android.defaults.eim.view.EimChatView;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.domain.ActMatRel;

import java.util.List;

/**
 * 聊天界面：群聊按群组查到活动时显示班课界面，否则显示普通聊天界面
 */
public class EimChatPresenter extends BaseMVPPresenter<EimChatView, EimChatModel> {

    public EimChatPresenter(EimChatView view) {
        this.attachView(view);
    }

    /**
     * Passes this presenter to EimChatModel so the model can report back through the callbacks
     * below.
     */
    @Override
    protected EimChatModel initModel() {
        return new EimChatModel(this);
    }

    public void getActInfo(String groupId) {
        mModel.getActInfo(groupId);
    }

    /**
     * A non-null actInfo means the group has an activity. The view is then set up in the order
     * data, components, loading. A null actInfo falls back to the same plain set-up used on
     * failure.
     */
    public void getActInfoSuccess(String groupId, ActInfo actInfo) {
        if (mView == null) {
            return;
        }
        if (actInfo != null) {
            mView.initTamData(actInfo);
            mView.initTamComponents();
            mView.loadTamData();
        } else {
            mView.initEimData();
            mView.initEimComponents();
        }
    }

    /**
     * A failed lookup is not shown as an error; the screen still opens as a plain chat.
     */
    public void getActInfoFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.initEimData();
            mView.initEimComponents();
        }
    }

    public void getPublishActivities(String activityId) {
        mModel.getPublishActivities(activityId);
    }

    /**
     * The view shows the received ActMatRel list in a popup; an empty list is passed on unchanged.
     */
    public void getPublishActivitiesSuccess(List<ActMatRel> actMatRels) {
        if (mView != null) {
            mView.showActivitiesPopView(actMatRels);
        }
    }

    public void getPublishActivitiesFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.showErrorMessage(errorInfo);
        }
    }

    /**
     * The result comes back through getTargetUserInfoSuccess rather than through a save callback.
     */
    public void saveTargetUserInfo(String userId) {
        mModel.saveTargetUserInfo(userId);
    }

    /**
     * Expects a non-null eimContacts whenever a view is attached; only its user name is used, as
     * the private-chat title.
     */
    public void getTargetUserInfoSuccess(EimContacts eimContacts) {
        if (mView != null) {
            mView.updatePrivateChatTitle(eimContacts.getUserName());
        }
    }

    /**
     * Delegates to the model's getDiscussionChatInfo; this presenter has no callback paired with
     * it.
     */
    public void saveDiscussionInfo(String targetId) {
        mModel.getDiscussionChatInfo(targetId);
    }

    public void saveActMember(String activityId) {
        mModel.saveActMember(activityId);
    }

    /**
     * Success shows a tip and failure shows the error; both are skipped once the view has been
     * detached.
     */
    public void connectOnWallUrl(String onWallUrl, String urlParams) {
        mModel.connectOnWallUrl(onWallUrl, urlParams);
    }

    public void connectOnWallUrlSuccess() {
        if (mView != null) {
            mView.showOnWallSuccessTip();
        }
    }

    public void connectOnWallUrlFailed(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.showErrorMessage(errorInfo);
        }
    }
}
