/*
 * Screen operations for a chat that opens either as a plain conversation (initEimData, then
 * initEimComponents) or as an activity group chat (initTamData, initTamComponents, then
 * loadTamData). It also covers title, group-name, on-wall tip and activity-popup updates.
 */
package com.galmetra.android.defaults.eim.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.domain.ActInfo;

import java.util.List;

/**
 * 聊天界面（普通会话与班课群聊）
 */
public interface EimChatView extends BaseMVPView {

    void initEimData();

    void initEimComponents();

    void initTamData(ActInfo actInfo);

    void initTamComponents();

    void loadTamData();

    void updatePrivateChatTitle(String userName);

    void onGroupNameChanged(String groupName);

    void showOnWallSuccessTip();

    void showActivitiesPopView(List<ActMatRel> list);
}
