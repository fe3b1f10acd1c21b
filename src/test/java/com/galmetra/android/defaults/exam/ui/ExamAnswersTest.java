/*
 * Runs the exam detail screen for exam e1 under Robolectric, clicks its answers label and checks
 * what that click starts. The first test checks the started intent's target class, the two values
 * in its bundle and that the paper request reached the server of the StandIn rule. The second
 * holds that server's reply on a latch, destroys the screen while the request is still open, then
 * lets the reply through and fails if any uncaught exception was recorded.
 */
package com.galmetra.android.defaults.exam.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galmetra.biz.exam.ui.ExamJSBridgeWebActivity;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** A marked exam whose answers may be seen opens the exam page at its answer view with the paper. */
@RunWith(RobolectricTestRunner.class)
public class ExamAnswersTest {

    /**
     * Besides serving the screen's requests, the rule answers requested(path), which both tests
     * use to confirm the paper endpoint was hit.
     */
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void checkTheAnswersOpensTheAnswerView() throws Exception {
        Activity detail = Robolectric.buildActivity(ExamDetailActivity.class, new Intent().putExtra("examId", "e1")).setup().get();
        TextView answers = waitFor(() -> find(detail.getWindow().getDecorView(), "查看答案"));
        assertNotNull(answers);
        answers.performClick();

        // peekNextStartedActivity leaves the intent queued, so a later read could still see it;
        // waitFor repeats the lookup because the launch may follow the paper response.
        Intent page = waitFor(() -> shadowOf(detail).peekNextStartedActivity());
        assertEquals(ExamJSBridgeWebActivity.class.getName(), page.getComponent().getClassName());
        Bundle data = page.getBundleExtra("exam_jsbridge_intent_bundle_data");
        // Exact values the answer view is expected to carry; a change to either extra's key or
        // value fails here.
        assertEquals(2, data.getInt("exam_jsbridge_intent_data_type"));
        assertEquals("allowAll", data.getString("exam_jsbridge_intent_data_exam_info_view_answer"));
        assertTrue(standIn.requested("/biz-oim/exam/myExamPaperView.do"));
    }

    @Test
    public void closingTheDetailWhileThePaperLoadsLeavesItAlone() throws Exception {
        ActivityController<ExamDetailActivity> controller = Robolectric.buildActivity(ExamDetailActivity.class,
                new Intent().putExtra("examId", "e1")).setup();
        TextView answers = waitFor(() -> find(controller.get().getWindow().getDecorView(), "查看答案"));
        CountDownLatch held = new CountDownLatch(1);
        // The hook runs before the server answers, so blocking on the latch keeps the paper
        // request open until the screen has been destroyed.
        standIn.server.beforeAnswer = () -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared, so the server thread can still
                // see the interruption.
                Thread.currentThread().interrupt();
            }
        };
        answers.performClick();
        // Tear-down must wait until the request has really been sent; destroying earlier would
        // leave no reply in flight to test.
        StandIn.await(() -> standIn.requested("/biz-oim/exam/myExamPaperView.do"));
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Installed only now so it records just what the late reply causes; the list copes with
        // being written from another thread while the main thread reads it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        controller.pause().stop().destroy();
        // Releasing the latch lets the held reply arrive after destroy, which is the case under
        // test.
        held.countDown();
        StandIn.settle();
        // The list is the failure message, so a crash shows its exceptions.
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
    }
}
