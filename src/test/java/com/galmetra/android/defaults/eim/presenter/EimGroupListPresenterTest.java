/*
 * Runs EimGroupListPresenter against a hand-written EimGroupListView that turns each callback into
 * one string in shown, so the order of callbacks can be asserted. The StandIn rule answers the
 * presenter's requests from src/test/resources/eim/groups. getActInfo is called only after the
 * group list has reached the view, because each await counts the strings recorded so far.
 */
package com.galmetra.android.defaults.eim.presenter;

import static org.junit.Assert.assertEquals;


import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.eim.view.EimGroupListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My groups (E6): activity groups list before other groups; an activity group opens the class chat. */
@RunWith(RobolectricTestRunner.class)
public class EimGroupListPresenterTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/eim/groups");

    /**
     * Holds one entry per view callback, in arrival order. A group list becomes the toString of
     * its names; navigation and errors become prefixed lines.
     */
    private final List<String> shown = new ArrayList<>();

    @Test
    public void groupsListedAndActivityGroupOpensClassChat() throws Exception {
        EimGroupListPresenter presenter = new EimGroupListPresenter(view);
        presenter.getGroupList();
        // The first entry means the group list reached the view. An error would also add an entry,
        // and the equality check below would then fail.
        StandIn.await(() -> shown.size() >= 1);
        presenter.getActInfo("g-act", "训练营群");
        // Now two entries means the activity lookup for g-act produced its own callback.
        StandIn.await(() -> shown.size() >= 2);
        // The names keep the order in which the presenter handed them to the view: the activity
        // group before the department group.
        assertEquals("[训练营群, 部门群]", shown.get(0));
        // For g-act the presenter must navigate to the class chat with the activity's id, name and
        // status. A plain group chat would have recorded "group chat g-act" instead.
        assertEquals("class chat g-act act-7 新员工训练营 IN_PROGRESS", shown.get(1));
    }

    /**
     * As a field initialiser, the view exists before the test body runs and can be passed to the
     * presenter's constructor. The progress and toast callbacks record nothing, so they never
     * change the counts being awaited.
     */
    private final EimGroupListView view = new EimGroupListView() {
        @Override public void showGroupListView(List<EimGroup> groupList) {
            List<String> names = new ArrayList<>();
            for (EimGroup g : groupList) names.add(g.getGroupName());
            shown.add(names.toString());
        }
        @Override public void navigateToActChatActivity(String groupId, String activityId, String activityName,
                String chargePersonid, String status, Boolean mircoSet) {
            shown.add("class chat " + groupId + " " + activityId + " " + activityName + " " + status);
        }
        @Override public void navigateToGroupChatActivity(String targetId, String groupName) { shown.add("group chat " + targetId); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showToast(String msg) { }
        @Override public void showErrorMessage(AppErrorInfo appErrorInfo) { shown.add("error " + appErrorInfo.getCause()); }
    };
}
