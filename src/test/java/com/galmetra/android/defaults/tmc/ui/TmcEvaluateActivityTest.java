package com.galmetra.android.defaults.tmc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Evaluating a micro-course: not yet evaluated shows the choice; "有用" is sent and the statistics show. */
@RunWith(RobolectricTestRunner.class)
public class TmcEvaluateActivityTest {

    @Test
    public void usefulVoteIsSentAndStatisticsShown() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/learning"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        try {
            // as TmcActionReviewActivity starts it
            Intent intent = new Intent().putExtra("courseId", "tc1").putExtra("courseName", "高效沟通")
                    .putExtra("coverImgUrl", "");
            TmcEvaluateActivity activity = Robolectric.buildActivity(TmcEvaluateActivity.class, intent).setup().get();
            View operate = activity.findViewById(R.id.tmc_evaluate_operate_layout);
            assertTrue(waitFor(() -> operate.getVisibility() == View.VISIBLE));
            assertEquals("高效沟通", ((TextView) activity.findViewById(R.id.tmc_evaluate_title_tv)).getText().toString());

            activity.findViewById(R.id.tmc_evaluate_operate_agree_btn).performClick();

            View statistics = activity.findViewById(R.id.tmc_evaluate_statistics_layout);
            assertTrue(waitFor(() -> statistics.getVisibility() == View.VISIBLE));
            // 4 earlier votes plus this one: "you and 4 others"
            assertEquals("你和其他4人认为这门微课有用",
                    ((TextView) activity.findViewById(R.id.tmc_evaluate_statistics_prompt)).getText().toString());
            assertEquals("83%", ((TextView) activity.findViewById(R.id.tmc_evaluate_statistics_usable_value)).getText().toString());
            assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tmCourse/courseEvaluate.do")
                    && r.body.contains("\"status\":\"USEFUL\"") && r.body.contains("\"courseId\":\"tc1\"")));
        } finally {
            server.stop();
        }
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }
}
