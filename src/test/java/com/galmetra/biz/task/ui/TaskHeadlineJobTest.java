package com.galmetra.biz.task.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** Headlines from the task tab's CC action: the channels become tabs and the hot-news tab lists the latest news. */
@RunWith(RobolectricTestRunner.class)
public class TaskHeadlineJobTest {

    @Test
    public void channelsAndLatestNewsShow() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/learning"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        try {
            Activity caller = Robolectric.setupActivity(Activity.class);
            CC.obtainBuilder("biz_task").setActionName("action_task_intent_task_headline").setContext(caller).build().call();
            Intent intent = shadowOf(caller).getNextStartedActivity();
            assertEquals(TaskHeadlineActivity.class.getName(), intent.getComponent().getClassName());
            Activity headline = Robolectric.buildActivity(TaskHeadlineActivity.class, intent).setup().get();
            View root = headline.getWindow().getDecorView();
            TextView news = null;
            for (int i = 0; i < 100 && news == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                news = find(root, "年度安全月启动");
            }
            assertNotNull(news);
            assertNotNull(find(root, "公司新闻"));
        } finally {
            server.stop();
        }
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
