/*
 * Exercises the exam screens against the learning resources: two tests start exams through
 * startFromTheDetail and read the launch bundle, one loads the ranking screen, and one builds the
 * result screen straight from a JSON extra. The helper owns the shared path of building the
 * detail, waiting for the title and pass-mark text, tapping start and returning the
 * ExamJSBridgeWebActivity intent, so each caller checks only what differs per exam.
 */
package com.galmetra.android.defaults.exam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;
import com.galmetra.biz.exam.ui.ExamJSBridgeWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Exam detail and entry, ranking, and the submitted-exam result, with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");

    @Test
    public void startingAnExamEntersThePaperAndOpensTheExamPage() throws Exception {
        // e1's bundle must carry its id and a cut-number value of 3, and the enter-paper request
        // body must name the same exam.
        Intent exam = startFromTheDetail("e1", "安全生产考试");
        Bundle data = exam.getBundleExtra("exam_jsbridge_intent_bundle_data");
        assertEquals("e1", data.getString("exam_jsbridge_intent_data_exam_id"));
        assertEquals(3, data.getInt("exam_jsbridge_intent_data_exam_info_cut_numbers"));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/exam/enterMyExamPaper.do")
                && r.body.contains("\"examId\":\"e1\"")));
    }

    @Test
    public void examWithoutTheHiddenPassFlagShowsThePassMarkAndStarts() throws Exception {
        // e3's detail leaves hiddenPassCondition out
        Intent exam = startFromTheDetail("e3", "消防安全考试");
        // Default true is passed so the assertion holds only when the extra is present and false;
        // a missing key fails the test.
        assertFalse(exam.getBundleExtra("exam_jsbridge_intent_bundle_data")
                .getBoolean("exam_jsbridge_intent_data_exam_info_hidden_pass_condition", true));
    }

    /** Opens the exam's detail, sees its title and pass mark, taps start and returns the exam page's intent. */
    private Intent startFromTheDetail(String examId, String title) throws Exception {
        Activity detail = Robolectric.buildActivity(ExamDetailActivity.class,
                new Intent().putExtra("examId", examId)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The title is awaited because the detail loads asynchronously; the 及格线 (pass mark) label
        // is then checked without waiting, as it is expected by the time the title shows.
        assertNotNull(waitFor(() -> find(root, title)));
        assertNotNull(find(root, "及格线"));

        // For these exams the start tap leads straight to a started activity, with no code or
        // signature step in between.
        detail.findViewById(R.id.llExamDetailRight).performClick();

        // peekNextStartedActivity leaves the intent queued, so what is returned is the first start
        // after the click.
        Intent exam = waitFor(() -> shadowOf(detail).peekNextStartedActivity());
        assertEquals(ExamJSBridgeWebActivity.class.getName(), exam.getComponent().getClassName());
        return exam;
    }

    @Test
    public void rankingShowsTheUserAndTheList() throws Exception {
        Activity rank = Robolectric.buildActivity(ExamRankActivity.class,
                new Intent().putExtra("examId", "e1")).setup().get();
        View root = rank.getWindow().getDecorView();
        // Only the user's name is awaited; the rank text and list figures are then read at once.
        assertNotNull(waitFor(() -> find(root, "韩梅梅")));
        // The user ranks 2nd of the 3 participants the next line expects, and 70.5 is one listed
        // score.
        assertEquals("2", ((TextView) rank.findViewById(R.id.exam_rank_user_rank_tv)).getText().toString());
        assertNotNull(find(root, "参加人数：3"));
        assertNotNull(find(root, "70.5"));
    }

    @Test
    public void notPassedResultOffersTheMakeUp() {
        // The result arrives as a JSON string extra, so no server call is involved: notPass shows
        // the not-passed layout, and the make-up button shows resetMakeupCount over takeLimit,
        // here 1 and 2, giving 去补考（1/2）.
        Activity result = Robolectric.buildActivity(ExamSubmitResultActivity.class, new Intent().putExtra("submit_result",
                "{\"examId\":\"e1\",\"examStatus\":\"notPass\",\"mark\":52.0,\"makeupType\":\"AUTO\",\"resetMakeupCount\":1,\"takeLimit\":2}"))
                .setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.exam_submit_result_not_pass_layout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.exam_submit_result_passed_layout).getVisibility());
        assertEquals("去补考（1/2）", ((TextView) result.findViewById(R.id.exam_submit_result_not_pass_makeup_btn)).getText().toString());
    }
}
