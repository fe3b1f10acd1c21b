package com.galmetra.biz.endless.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

/** The endless feed from its CC action: the first page of videos comes from the server and the first one shows. */
@RunWith(RobolectricTestRunner.class)
public class EndlessVideoActivityTest {

    @Test
    public void feedShowsFirstVideo() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        AppCompatActivity caller = Robolectric.setupActivity(AppCompatActivity.class);
        CC.obtainBuilder("biz_endless").setActionName("endless_intent_endless_video").setContext(caller).build().call();
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(EndlessVideoActivity.class.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(EndlessVideoActivity.class, started).setup().get();
        TextView title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            title = find(activity.getWindow().getDecorView(), "三分钟学会安全带检查");
        }
        server.stop();
        assertNotNull(title);
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/video/listVideoInfo.do")));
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
