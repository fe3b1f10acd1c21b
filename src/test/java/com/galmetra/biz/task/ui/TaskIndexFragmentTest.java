package com.galmetra.biz.task.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task tab from its CC action: its study plans come from the server into the task list. */
@RunWith(RobolectricTestRunner.class)
public class TaskIndexFragmentTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void issuedStudyPlansReachTheTaskList() throws Exception {
        Fragment fragment = CC.obtainBuilder("biz_task").setActionName("task_new_instance_task_index_fragment")
                .build().call().getDataItemWithNoKey();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView plan = waitFor(() -> find(fragment.requireView(), "新员工入职学习计划"));
        assertNotNull(plan);
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/course/listStudyPlans.do")
                && r.body.contains("\"status\":\"INCOMPLETE\"")));
    }
}
