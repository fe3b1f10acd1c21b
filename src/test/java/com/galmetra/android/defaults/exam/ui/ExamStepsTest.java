/*
 * Walks two multi-step flows against the examweb resources. The first stores a current user with a
 * mobile number, starts exam e1, reads the verification popup through reflection, sends and checks
 * a code, draws a stroke on the signature pad and confirms, then expects the exam page to open
 * with the enter-paper request carrying both the code and the signature image. The second opens
 * the second exercise row to its result screen and from there the answer page, which must get the
 * exercise id while the result screen finishes.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.biz.exam.ui.ExamJSBridgeWebActivity;
import com.galmetra.biz.exam.ui.ExerJSBridgeWebActivity;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam's verification-code and signature steps, and the review of an exercise's wrong answers. */
@RunWith(RobolectricTestRunner.class)
public class ExamStepsTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/examweb");

    /**
     * Matches any recorded request by exact path and a plain substring of its body.
     */
    private boolean sent(String path, String part) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals(path) && r.body.contains(part));
    }

    @Test
    public void codeThenSignatureEnterThePaper() throws Exception {
        // The popup's masked number comes from this stored user, so it is put before the detail is
        // built; the mask keeps the first three and last four digits.
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, "{\"userId\":\"u1001\",\"mobile\":\"13812345678\"}");
        Activity detail = Robolectric.buildActivity(ExamDetailActivity.class, new Intent().putExtra("examId", "e1")).setup().get();
        assertNotNull(waitFor(() -> find(detail.getWindow().getDecorView(), "安全生产考试")));
        detail.findViewById(R.id.llExamDetailRight).performClick();

        // The popup is read from the private field mExamVerificationCodePop, so renaming or
        // retyping that field breaks this test.
        java.lang.reflect.Field field = ExamDetailActivity.class.getDeclaredField("mExamVerificationCodePop");
        field.setAccessible(true);
        View pop = ((com.galmetra.android.defaults.exam.view.ExamVerificationCodePop) field.get(detail)).getContentView();
        assertEquals("验证码将发送至138****5678", ((TextView) pop.findViewById(R.id.tvExamVerificationCodeNumber)).getText().toString());
        pop.findViewById(R.id.tvExamVerificationCode).performClick();
        // sent returns a boolean, so it is mapped to true or null to fit waitFor's polling.
        assertNotNull(waitFor(() -> sent("/biz-oim/exam/sendConfirmCode.do", "e1") ? true : null));
        ((EditText) pop.findViewById(R.id.etExamVerificationCode)).setText("123456");
        pop.findViewById(R.id.tvExamVerificationCheck).performClick();

        View pad = detail.findViewById(R.id.flSinviewContainer);
        // The signature container turning visible is taken as the sign that the typed code was
        // accepted, and only then is the validation request asserted.
        assertNotNull(waitFor(() -> pad.getVisibility() == View.VISIBLE ? pad : null));
        assertTrue(sent("/biz-oim/exam/validEmsConfirmCode.do", "123456"));
        View sign = detail.findViewById(R.id.signatureview);
        long t = SystemClock.uptimeMillis();
        // A down at (5,5) and a move to (40,30) 10 ms later give the pad one line segment before
        // OK is tapped.
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        detail.findViewById(R.id.tvOk).performClick();

        Intent exam = waitFor(() -> shadowOf(detail).peekNextStartedActivity());
        assertEquals(ExamJSBridgeWebActivity.class.getName(), exam.getComponent().getClassName());
        assertTrue(sent("/biz-oim/exam/enterMyExamPaper.do", "\"confirmCode\":\"123456\""));
        // The signature is matched by its opening characters only, since the rest of the image
        // data is not fixed by the test.
        assertTrue(sent("/biz-oim/exam/enterMyExamPaper.do", "\"autographImg\":\"iVBOR"));
    }

    @Test
    public void exerciseWithWrongAnswersOpensItsReviewThenTheAnswers() throws Exception {
        Activity index = Robolectric.buildActivity(ExamIndexActivity.class).setup().get();
        // No current user is stored here; the exercises tab is opened before its list is awaited.
        index.findViewById(R.id.mExamIndexSelectPracticeLl).performClick();
        assertNotNull(waitFor(() -> find(index.getWindow().getDecorView(), "安全生产练习")));
        ((RecyclerView) index.findViewById(R.id.ExamIndexRL)).getChildAt(1).performClick();

        // Clicking row 1 after the exercise list loads opens the second exercise, whose review
        // goes to ExamExerResultActivity.
        Intent review = waitFor(() -> shadowOf(index).peekNextStartedActivity());
        assertEquals(ExamExerResultActivity.class.getName(), review.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(ExamExerResultActivity.class, review).setup().get();
        // Both counts are rendered from the review intent's data, one wrong answer and one right.
        assertEquals("答错1题", ((TextView) result.findViewById(R.id.exam_exer_result_wrong_tv)).getText().toString());
        assertEquals("答对1题", ((TextView) result.findViewById(R.id.exam_exer_result_right_tv)).getText().toString());

        result.findViewById(R.id.exam_exer_result_answer_analysis_tv).performClick();
        // getNextStartedActivity removes the intent and is read without waiting, as the start is
        // expected to happen within the click.
        Intent answers = shadowOf(result).getNextStartedActivity();
        assertEquals(ExerJSBridgeWebActivity.class.getName(), answers.getComponent().getClassName());
        Bundle data = answers.getBundleExtra("exer_jsbridge_intent_bundle_data");
        assertEquals("x2", data.getString("exer_jsbridge_intent_data_exer_id"));
        // The result screen finishes itself once it hands off to the answer page.
        assertTrue(result.isFinishing());
    }
}
