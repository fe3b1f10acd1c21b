/*
 * Drives the chat-settings screen. It loads conversation info, the top and do-not-disturb states,
 * the group name and the members, and it applies member, name, top, notification and history
 * changes through EimChatSettingModel. It keeps its own mView and mModel. Its callbacks use mView
 * without a null check, so they must only arrive while a view is attached. The progress shown by
 * getChatInfo is hidden by getChatInfoFailed or by either members callback.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.model.EimChatSettingModel;
import com.galmetra.android.defaults.eim.view.EimChatSettingView;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 聊天设置：单聊只有对方一人，讨论组可改名、加人、移除成员
 */
public class EimChatSettingPresenter extends BasePresenter<EimChatSettingView> {

    /**
     * Set by the constructor and by attachView, and cleared by detachView; every callback reads
     * it.
     */
    private EimChatSettingView mView;
    /**
     * Created once in the constructor with this presenter as its callback target. It is closed in
     * detachView and is not recreated by a later attachView.
     */
    private EimChatSettingModel mModel;

    public EimChatSettingPresenter(EimChatSettingView view) {
        this.mView = view;
        mModel = new EimChatSettingModel(this);
    }

    @Override
    public void attachView(EimChatSettingView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        mModel.close();
    }

    /**
     * Private chats hide the group-name row and load the one other user. Every other type,
     * including discussion and group, shows the row and loads group info.
     */
    public void getChatInfo(Conversation.ConversationType type, String targetId) {
        mView.showProgress();
        // The constant is compared with equals, so a null type takes the group branch.
        if (Conversation.ConversationType.PRIVATE.equals(type)) {
            mView.hideGroupName();
            mModel.getPrivateChatInfo(targetId);
        } else {
            mView.showGroupName();
            mModel.getGroupChatInfo(targetId);
        }
    }

    public void getChatInfoFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    public void getConversationTopStateSuccess(boolean isTop) {
        mView.setIsTopCheckbox(isTop);
    }

    public void getConversationNotificationStateSuccess(boolean isNoNotification) {
        mView.setDontDisturbCheckbox(isNoNotification);
    }

    public void getGroupNameSuccess(String name) {
        mView.setGroupName(name);
    }

    /**
     * Ends the load started by getChatInfo. It hides progress, fills the list with isCreator
     * passed on as isOwner, and then refreshes the title after the list has changed.
     */
    public void getMembersInfoSuccess(List<EimContacts> memberList, boolean isCreator) {
        mView.hideProgress();
        mView.updateMemberList(memberList, isCreator);
        mView.updateTitle();
    }

    public void getMembersInfoFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    public void setConversationTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        mModel.setConversationTop(type, targetId, isTop);
    }

    /**
     * Nothing to do here; only the failure path below touches the checkbox.
     */
    public void setConversationTopSuccess() {
    }

    /** 设置失败时复选框恢复原状态 */
    public void setConversationTopFailed(AppErrorInfo errorInfo) {
        mView.changeIsTopCheckboxState();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * A failure is answered by setConversationNotificationStatusFailed, which flips the
     * do-not-disturb checkbox back.
     */
    public void setConversationNotificationState(Conversation.ConversationType type, String targetId, boolean isNoPrompt) {
        mModel.setConversationNotificationState(type, targetId, isNoPrompt);
    }

    /**
     * Nothing to do on success, matching the top setting.
     */
    public void setConversationNotificationStatusSuccess() {
    }

    public void setConversationNotificationStatusFailed(AppErrorInfo errorInfo) {
        mView.changeDontDisturbCheckboxState();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * Progress stays visible until removeMemberSuccess or removeMemberFailed.
     */
    public void removeMember(String targetId, String userId) {
        mView.showProgress();
        mModel.removeMemberFromDiscussion(targetId, userId);
    }

    /**
     * The view removes the entry by the userId the model echoes back, then refreshes the title, as
     * it does after additions.
     */
    public void removeMemberSuccess(String userId) {
        mView.hideProgress();
        mView.removeMemberInList(userId);
        mView.updateTitle();
    }

    public void removeMemberFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * Unlike removal, no progress is shown for this lookup.
     */
    public void getNewMemberUserInfo(List<String> newMemberList) {
        mModel.getNewMemberUserInfo(newMemberList);
    }

    public void getNewMemberUserInfoSuccess(List<EimContacts> newMemberList) {
        mView.addMembersToList(newMemberList);
        mView.updateTitle();
    }

    /**
     * On failure the list is left as it was, with none of the new members added.
     */
    public void getNewMemberUserInfoFailed(AppErrorInfo errorInfo) {
        mView.showErrorMessage(errorInfo);
    }

    public void modifyGroupName(String targetId, String name) {
        mModel.modifyGroupName(targetId, name);
    }

    /**
     * The view shows only the name echoed back on success, so a failed rename leaves the old name
     * in place.
     */
    public void modifyGroupNameSuccess(String name) {
        mView.setGroupName(name);
    }

    public void modifyGroupNameFailed(AppErrorInfo errorInfo) {
        mView.showErrorMessage(errorInfo);
    }

    public void clearHistory(Conversation.ConversationType type, String targetId) {
        mModel.clearHistory(type, targetId);
    }

    /**
     * Confirms with a localized string read through ResourcesUtils.
     */
    public void clearHistorySuccess() {
        mView.showToast(ResourcesUtils.getString(R.string.eim_chat_setting_clear_history_success));
    }

    public void clearHistoryFailed(AppErrorInfo errorInfo) {
        mView.showErrorMessage(errorInfo);
    }
}
