package com.galmetra.biz.task.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CC;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The task tab from its CC action: its study plans come from the server into the task list. */
@RunWith(RobolectricTestRunner.class)
public class TaskIndexFragmentTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void issuedStudyPlansReachTheTaskList() throws Exception {
        Fragment fragment = CC.obtainBuilder("biz_task").setActionName("task_new_instance_task_index_fragment")
                .build().call().getDataItemWithNoKey();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its view exists by the time requireView is
        // called in the wait below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView plan = waitFor(() -> find(fragment.requireView(), "新员工入职学习计划"));
        assertNotNull(plan);
        // Shows the plans were asked for with the INCOMPLETE status in the request body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/course/listStudyPlans.do")
                && r.body.contains("\"status\":\"INCOMPLETE\"")));
    }

    /** A task source that fails (the exam list, its app released) shows the task list's error instead of crashing. */
    @Test
    public void aFailingTaskSourceShowsTheError() throws Exception {
        // The app list decides which task sources the fragment queries, so listing the exam app
        // brings the exam list into play.
        GlobalData.getInstance().saveAllMobileAppList("[{\"appCode\":\"ems_my_exam\"}]");
        // Answers under the exam-fails folder take the place of the default data for the requests
        // they cover.
        standIn.server.setOverlay(new File("src/test/resources/task/exam-fails"));
        try {
            Fragment fragment = CC.obtainBuilder("biz_task").setActionName("task_new_instance_task_index_fragment")
                    .build().call().getDataItemWithNoKey();
            Robolectric.setupActivity(AppCompatActivity.class).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            // Toasts without a custom view are skipped, because find needs a view to search for
            // the error text.
            assertNotNull(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                    .filter(t -> t.getView() != null && find(t.getView(), "请求出错，请稍后重试") != null).findFirst().orElse(null)));
        } finally {
            // The app list is stored by the GlobalData instance rather than by this test, so it is
            // emptied again even when the wait above fails.
            GlobalData.getInstance().saveAllMobileAppList("");
        }
    }
}
