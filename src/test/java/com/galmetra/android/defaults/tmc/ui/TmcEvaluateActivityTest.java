/*
 * Checks the micro-course evaluation screen under Robolectric, with the learning fixtures as the
 * backend. It starts with the extras the action review passes and waits for the vote choice to
 * appear. It then taps the agree button and waits for the statistics panel. Last, it searches the
 * recorded requests for a USEFUL vote for tc1 sent to courseEvaluate.do.
 */
package com.galmetra.android.defaults.tmc.ui;

import static com.galmetra.test.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Evaluating a micro-course: not yet evaluated shows the choice; "有用" is sent and the statistics show. */
@RunWith(RobolectricTestRunner.class)
public class TmcEvaluateActivityTest {

    /**
     * This uses the learning fixture set, not the review set, so the vote count and percentage
     * checked below depend on those files.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");

    @Test
    public void usefulVoteIsSentAndStatisticsShown() throws Exception {
        // as TmcActionReviewActivity starts it
        Intent intent = new Intent().putExtra("courseId", "tc1").putExtra("courseName", "高效沟通")
                .putExtra("coverImgUrl", "");
        TmcEvaluateActivity activity = Robolectric.buildActivity(TmcEvaluateActivity.class, intent).setup().get();
        View operate = activity.findViewById(R.id.tmc_evaluate_operate_layout);
        // The operate layout shows only once the evaluation state has loaded; the assert after the
        // wait fails the test if the wait ended without it visible.
        await(() -> operate.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, operate.getVisibility());
        assertEquals("高效沟通", ((TextView) activity.findViewById(R.id.tmc_evaluate_title_tv)).getText().toString());

        // Tapping agree sends the USEFUL vote; the statistics panel replaces the choice once the
        // reply arrives.
        activity.findViewById(R.id.tmc_evaluate_operate_agree_btn).performClick();

        View statistics = activity.findViewById(R.id.tmc_evaluate_statistics_layout);
        await(() -> statistics.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, statistics.getVisibility());
        // 4 earlier votes plus this one: "you and 4 others"
        assertEquals("你和其他4人认为这门微课有用",
                ((TextView) activity.findViewById(R.id.tmc_evaluate_statistics_prompt)).getText().toString());
        // The percentage is checked as the screen shows it, so it must match the fixture's reply.
        assertEquals("83%", ((TextView) activity.findViewById(R.id.tmc_evaluate_statistics_usable_value)).getText().toString());
        // The exact path is required, while the body is matched by substrings, so the JSON fields
        // may come in any order.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tmCourse/courseEvaluate.do")
                && r.body.contains("\"status\":\"USEFUL\"") && r.body.contains("\"courseId\":\"tc1\"")));
    }
}
