/*
 * Contact-picker screen operations: showing contacts, then leaving for a private chat, for a new
 * discussion chat, or back to chat settings with the newly chosen ids.
 */
package com.galmetra.android.defaults.eim.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.List;

/**
 * 选择联系人
 */
public interface EimContactsView extends BaseMVPView {

    void showContactsList(List<EimContacts> contactsList);

    void navigateToPrivateChat(String userId, String userName);

    void navigateToDiscussionChat(List<String> userIdList, String name);

    void backToChatSetting(List<String> newDiscussionList);
}
