/*
 * Calls the biz_task component's headline action from a bare activity and checks that the action
 * starts TaskHeadlineActivity. It then builds that activity from the very intent it was sent. The
 * StandIn serves its answers from the learning resources. The test waits until a news title from
 * that data is drawn, then checks that a channel tab title is there too.
 */
package com.galmetra.biz.task.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Headlines from the task tab's CC action: the channels become tabs and the hot-news tab lists the latest news. */
@RunWith(RobolectricTestRunner.class)
public class TaskHeadlineJobTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");

    @Test
    public void channelsAndLatestNewsShow() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        CC.obtainBuilder("biz_task").setActionName("action_task_intent_task_headline").setContext(caller).build().call();
        // The CC call only records the start on the caller's shadow, so nothing runs
        // TaskHeadlineActivity until it is built from this intent below.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(TaskHeadlineActivity.class.getName(), intent.getComponent().getClassName());
        Activity headline = Robolectric.buildActivity(TaskHeadlineActivity.class, intent).setup().get();
        View root = headline.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "年度安全月启动")));
        assertNotNull(find(root, "公司新闻"));
    }
}
