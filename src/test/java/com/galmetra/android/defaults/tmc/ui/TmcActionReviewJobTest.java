/*
 * Follows a training course's action review screen in Robolectric through three paths. First, a
 * completed course is entered from its summary; second, a locked item is unlocked with points and
 * the course deleted; third, the available points are checked for rounding. tapRow finds a row by
 * its visible title in the review list and clicks the item layout that encloses it. Dialogs are
 * read through ShadowDialog.getLatestDialog once waitFor yields them. Requests go to the StandIn
 * rule's server, and one test lays an overlay directory of answers over it.
 */
package com.galmetra.android.defaults.tmc.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A course whose items are all complete: entering it from its summary opens the action review, whose evaluation row opens the evaluation. */
@RunWith(RobolectricTestRunner.class)
public class TmcActionReviewJobTest {

    /**
     * All three tests run against the folder passed here.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/tmc/review");

    @Test
    public void completedCourseOpensTheReviewAndItsEvaluation() throws Exception {
        // TmcJobsTest.enterFromSummary(true) returns the intent the summary started, which must
        // target the review screen.
        Intent next = TmcJobsTest.enterFromSummary(true);
        assertEquals(TmcActionReviewActivity.class.getName(), next.getComponent().getClassName());

        // The review is built from that same intent, so it sees the courseId and courseName the
        // summary sent.
        Activity review = Robolectric.buildActivity(TmcActionReviewActivity.class, next).setup().get();
        tapRow(review, "评价这门微课");
        Intent evaluate = shadowOf(review).getNextStartedActivity();
        assertEquals(TmcEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("tc1", evaluate.getStringExtra("courseId"));
        assertEquals("高效沟通", evaluate.getStringExtra("courseName"));
    }

    private static void tapRow(Activity review, String title) throws Exception {
        // find may hit a TextView nested inside the row. Walking up through getParent reaches the
        // view with id tmc_review_item_layout, which is the one clicked, so the title must lie
        // under such a view.
        View row = waitFor(() -> find(review.findViewById(R.id.tmc_review_listview), title));
        while (row.getId() != R.id.tmc_review_item_layout) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void lockedItemIsUnlockedWithPointsAndTheCourseDeleted() throws Exception {
        Activity review = Robolectric.buildActivity(TmcActionReviewActivity.class,
                new Intent().putExtra("courseId", "tc1").putExtra("courseName", "高效沟通")).setup().get();
        tapRow(review, "复盘");
        // Only a dialog that holds the unlock OK button is accepted, since the latest dialog could
        // be another one. Null means none is ready yet.
        android.app.Dialog unlock = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.tmc_unlock_dialog_ok_btn) != null ? d : null;
        });
        // The dialog must show 20.0 before OK is pressed. The unlock request must then carry
        // unlockCredit 5.0 for item i3.
        assertNotNull(waitFor(() -> find(unlock.getWindow().getDecorView(), "20.0")));
        unlock.findViewById(R.id.tmc_unlock_dialog_ok_btn).performClick();
        StandIn.await(() -> standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("/unlockCourseItem.do")
                && r.body.contains("\"unlockCredit\":5.0") && r.body.contains("\"itemId\":\"i3\"")));

        // the last item is still locked, so the course can be deleted
        StandIn.await(() -> review.findViewById(R.id.right_btn).isEnabled());
        // Pressed only after the await sees the button enabled. Deleting confirms in a second
        // dialog and must start the course main screen and send the remove request.
        review.findViewById(R.id.right_btn).performClick();
        android.app.Dialog delete = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.tmc_delete_course_ok_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so
        // waitFor can call it repeatedly.
        Intent back = waitFor(() -> shadowOf(review).peekNextStartedActivity());
        assertEquals(TmcMainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(true, standIn.requested("/biz-oim/tmCourse/removeSelectedCourse.do"));
    }

    @Test
    public void availablePointsAreRoundedHalfUp() throws Exception {
        File answers = java.nio.file.Files.createTempDirectory("credit").toFile();
        // The answer file sits in a fresh temp directory at the request path plus .json, and the
        // directory is handed to setOverlay.
        File answer = new File(answers, "biz-oim/tmCourse/loadUserCurrentIntegral.do.json");
        answer.getParentFile().mkdirs();
        // bizResult 1.005 lies exactly on the half. Rounded half up to two decimals it gives 1.01,
        // where truncating would give 1.00.
        java.nio.file.Files.write(answer.toPath(), "{\"code\":1001,\"msg\":\"\",\"bizResult\":1.005}".getBytes("UTF-8"));
        standIn.server.setOverlay(answers);
        Activity review = Robolectric.buildActivity(TmcActionReviewActivity.class,
                new Intent().putExtra("courseId", "tc1").putExtra("courseName", "高效沟通")).setup().get();
        tapRow(review, "复盘");
        // Waits until the dialog's current-score TextView has text, then expects the rounded
        // value.
        android.widget.TextView score = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.TextView t = d == null ? null : d.findViewById(R.id.tmc_unlock_dialog_current_score);
            return t != null && t.getText().length() > 0 ? t : null;
        });
        assertEquals("1.01", score.getText().toString());
    }
}
