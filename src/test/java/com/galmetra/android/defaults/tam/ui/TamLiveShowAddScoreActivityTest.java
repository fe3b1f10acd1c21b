package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Live show: the manager gives a member points with the reason chosen on the wheel. */
@RunWith(RobolectricTestRunner.class)
public class TamLiveShowAddScoreActivityTest {

    @Test
    public void submitSendsScoreWithReasonAndCloses() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/tam/score"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        // as TamLiveShowActivity opens it for a member
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamLiveShowAddScoreActivity.class)
                .putExtra("activityId", "act-7").putExtra("userId", "u2").putExtra("userName", "李四");
        TamLiveShowAddScoreActivity activity = Robolectric.buildActivity(TamLiveShowAddScoreActivity.class, intent).setup().get();
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tam_live_show_add_score_user_name_tv)).getText().toString());

        activity.findViewById(R.id.right_btn).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        assertTrue(activity.isFinishing());
        assertEquals("加分成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/addUserScoreItem.do")
                && r.body.contains("TEACHER_ADD_SCORE") && r.body.contains("\"u2\":\"回答问题优秀\"")));
    }
}
