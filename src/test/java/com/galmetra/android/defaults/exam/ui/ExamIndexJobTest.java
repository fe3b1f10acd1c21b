package com.galmetra.android.defaults.exam.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import java.util.function.Supplier;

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

    /** Other areas' tests use these two. */
    public static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        return StandIn.waitFor(found);
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsMyExamsThenMyExercisesWithTheirVersion() throws Exception {
        Activity index = Robolectric.buildActivity(ExamIndexActivity.class).setup().get();
        View root = index.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "安全生产考试")));
        assertTrue(standIn.requested("/biz-oim/exam/getMyExamList.do"));

        index.findViewById(R.id.mExamIndexSelectPracticeLl).performClick();
        assertNotNull(waitFor(() -> find(root, "消防知识练习")));
        ((RecyclerView) index.findViewById(R.id.ExamIndexRL)).getChildAt(0).performClick();
        assertNotNull(waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/exercise/enterMyExercisePaper.do")
                && r.body.contains("\"version\":\"2\"")).findFirst().orElse(null)));
    }
}
