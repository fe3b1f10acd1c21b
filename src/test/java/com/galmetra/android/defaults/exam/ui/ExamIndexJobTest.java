/*
 * Builds the exam index, waits for an exam title that the my-exam list request fills in, then
 * switches to the exercises tab and clicks the first exercise row. It ends once a request to enter
 * the exercise paper has been recorded whose JSON body carries version 2.
 */
package com.galmetra.android.defaults.exam.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My exams and my exercises lists, with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExamIndexJobTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");

    @Test
    public void showsMyExamsThenMyExercisesWithTheirVersion() throws Exception {
        Activity index = Robolectric.buildActivity(ExamIndexActivity.class).setup().get();
        View root = index.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "安全生产考试")));
        assertTrue(standIn.requested("/biz-oim/exam/getMyExamList.do"));

        // Both tabs share one RecyclerView, so the exercise title is awaited before child 0 is
        // clicked, making sure the clicked row is an exercise and not an exam.
        index.findViewById(R.id.mExamIndexSelectPracticeLl).performClick();
        assertNotNull(waitFor(() -> find(root, "消防知识练习")));
        ((RecyclerView) index.findViewById(R.id.ExamIndexRL)).getChildAt(0).performClick();
        // The stream filter yields the matching request or null, so waitFor keeps polling until an
        // enter-paper call with version 2 appears.
        assertNotNull(waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/exercise/enterMyExercisePaper.do")
                && r.body.contains("\"version\":\"2\"")).findFirst().orElse(null)));
    }
}
