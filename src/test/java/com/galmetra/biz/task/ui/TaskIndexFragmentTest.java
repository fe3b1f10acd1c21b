package com.galmetra.biz.task.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CC;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task tab from its CC action: its study plans come from the server into the task list. */
@RunWith(RobolectricTestRunner.class)
public class TaskIndexFragmentTest {

    @Test
    public void issuedStudyPlansReachTheTaskList() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        // as InitCenter (still pending) does with that setting at start-up
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        Fragment fragment = CC.obtainBuilder("biz_task").setActionName("task_new_instance_task_index_fragment")
                .build().call().getDataItemWithNoKey();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView plan = null;
        for (int i = 0; i < 100 && plan == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            plan = find(fragment.requireView(), "新员工入职学习计划");
        }
        server.stop();
        assertNotNull(plan);
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/course/listStudyPlans.do")
                && r.body.contains("\"status\":\"INCOMPLETE\"")));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
