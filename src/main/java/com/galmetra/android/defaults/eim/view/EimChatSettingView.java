/*
 * Operations the chat-settings presenter calls on its screen: the title, the member list, the
 * group-name row, and the top and do-not-disturb checkboxes.
 */
package com.galmetra.android.defaults.eim.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.List;

/**
 * 聊天设置
 */
public interface EimChatSettingView extends BaseMVPView {

    void updateTitle();

    void updateMemberList(List<EimContacts> memberContactsList, boolean isOwner);

    void removeMemberInList(String removeUserId);

    void addMembersToList(List<EimContacts> addedMembersList);

    void showGroupName();

    void hideGroupName();

    void setGroupName(String groupName);

    void setIsTopCheckbox(boolean isChecked);

    /**
     * Takes no value, unlike setIsTopCheckbox; the presenter calls it after a failed change to
     * flip the checkbox back.
     */
    void changeIsTopCheckboxState();

    void setDontDisturbCheckbox(boolean isChecked);

    /**
     * Same role as changeIsTopCheckboxState, for the do-not-disturb checkbox.
     */
    void changeDontDisturbCheckboxState();
}
