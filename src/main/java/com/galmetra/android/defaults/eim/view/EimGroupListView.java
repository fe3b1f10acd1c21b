/*
 * Group-list screen operations: showing EimGroup entries, then opening either an activity chat
 * with groupId, activityId, activityName, chargePersonid, status and mircoSet, or a plain group
 * chat.
 */
package com.galmetra.android.defaults.eim.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.eim.domain.EimGroup;

import java.util.List;

/**
 * 我的群组
 */
public interface EimGroupListView extends BaseMVPView {

    void showGroupListView(List<EimGroup> groupList);

    void navigateToActChatActivity(String groupId, String activityId, String activityName, String chargePersonid,
            String status, Boolean mircoSet);

    void navigateToGroupChatActivity(String targetId, String groupName);
}
