/*
 * Profile-card screen operations: showing a contact, storing it locally and opening a private chat
 * with the contact's id and name.
 */
package com.galmetra.android.defaults.eim.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.UserInfo;

/**
 * 联系人名片
 */
public interface EimContactsInfoDetailView extends BaseMVPView {

    void showUserInfo(UserInfo userInfo);

    void updateUserInfoToLocal(UserInfo userInfo);

    void navigateToPrivateChat(String userId, String userName);
}
