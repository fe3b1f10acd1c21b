package com.galmetra.android.defaults.eim.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.eim.view.EimGroupListView;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My groups (E6): activity groups list before other groups; an activity group opens the class chat. */
@RunWith(RobolectricTestRunner.class)
public class EimGroupListPresenterTest {

    private final List<String> shown = new ArrayList<>();

    @Test
    public void groupsListedAndActivityGroupOpensClassChat() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/eim/groups"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        EimGroupListPresenter presenter = new EimGroupListPresenter(view);
        presenter.getGroupList();
        waitFor(1);
        presenter.getActInfo("g-act", "训练营群");
        waitFor(2);
        server.stop();
        assertEquals("[训练营群, 部门群]", shown.get(0));
        assertEquals("class chat g-act act-7 新员工训练营 IN_PROGRESS", shown.get(1));
    }

    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 100 && shown.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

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
