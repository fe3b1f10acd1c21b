/*
 * Runs a pre-course test with one question per page. The paper and course id come from the
 * launching intent, and the paper's questions are copied into a local list that feeds the pager
 * adapter. Swiping is disabled, so pages change only through the previous and next buttons.
 * changeAnswers replaces the collected answer set. On the last page the next button submits that
 * set through the presenter. A successful submit opens the result screen and closes this one,
 * while a failure only shows a toast.
 */
package com.galmetra.android.defaults.els.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.els.adapter.ElsPagerAdapter;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.presenter.ElsBeforeCoursePresenter;
import com.galmetra.android.defaults.els.view.ElsBeforeCourseView;
import com.galmetra.android.defaults.els.widget.NoScrollViewPager;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课前测试：逐题作答，最后一题提交，提交成功后进入测试结果
 */
public class ElsBeforeCourseActivity extends BaseAppCompatActivity implements ElsBeforeCourseView {

    private NoScrollViewPager vpQuestions;
    private TextView tvAnswerSheet;
    private TextView tvNext;
    /**
     * Index of the page on screen; toNextPager keeps it in step with the pager so the buttons know
     * where they are.
     */
    private int pos = 0;
    private String courseId;
    private OpenCoursePaper openCoursePaper;
    private ElsBeforeCoursePresenter presenter;
    private ElsPagerAdapter pagerAdapter;
    /**
     * The full answer set last passed to changeAnswers; this is what gets submitted.
     */
    private final List<OpenCourseAnswerItem> openCourseAnswerItems = new ArrayList<>();
    /**
     * Local copy of the paper's questions; its size decides when the next button turns into
     * submit.
     */
    private final List<OpenCourseQuestion> openCourseQuestions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_els_before_course);
        courseId = getIntent().getStringExtra("courseId");
        openCoursePaper = (OpenCoursePaper) getIntent().getSerializableExtra("openCoursePaper");
        presenter = new ElsBeforeCoursePresenter(this);
        pagerAdapter = new ElsPagerAdapter(this, presenter);
        vpQuestions = findViewById(R.id.vpCourseBeforeQuestions);
        tvAnswerSheet = findViewById(R.id.tvCourseBeforeAnswerSheet);
        tvNext = findViewById(R.id.tvCourseBeforeNext);
        initFinishBtn(R.id.ivCourseBeforeBack);
        findViewById(R.id.tvCourseBeforeBefore).setOnClickListener(v -> {
            // On the first page the previous button does nothing.
            if (pos > 0) {
                toNextPager(pos - 1);
            }
        });
        tvNext.setOnClickListener(v -> {
            // With 5 questions, pos 0 to 3 moves forward and pos 4 submits. With no questions,
            // size - 1 is -1, so any press submits.
            if (pos < openCourseQuestions.size() - 1) {
                toNextPager(pos + 1);
            } else {
                presenter.submitBeforePager(courseId, openCourseAnswerItems);
            }
        });
        // Turning swiping off means pos can only change through toNextPager, which keeps the
        // counter and button text correct.
        vpQuestions.setNoScroll(true);
        vpQuestions.setAdapter(pagerAdapter);
        // Uses the paper from the intent directly; if that paper or its question list is null,
        // nothing is shown.
        showPager(openCoursePaper);
    }

    @Override
    public void showPager(OpenCoursePaper openCoursePaper) {
        // A null paper or a null question list leaves the current questions and page untouched.
        if (openCoursePaper != null && openCoursePaper.getQuestions() != null) {
            openCourseQuestions.clear();
            openCourseQuestions.addAll(openCoursePaper.getQuestions());
            pagerAdapter.setDatas(openCourseQuestions, openCoursePaper.getExamUserId(), courseId, "BEFORE");
            // Notified after setDatas so the pager knows the new page count before it jumps to
            // page 0.
            pagerAdapter.notifyDataSetChanged();
            toNextPager(0);
        }
    }

    @Override
    public void toNextPager(int position) {
        pos = position;
        vpQuestions.setCurrentItem(position);
        // The counter is 1-based: pos 2 with 5 questions displays 3 and 5 through the
        // viewpager_indicator format.
        tvAnswerSheet.setText(ResUtils.INSTANCE.getString(R.string.viewpager_indicator, pos + 1, openCourseQuestions.size()));
        // Relabels the button on the last page, matching the click handler's switch from paging to
        // submitting.
        tvNext.setText(getString(pos == openCourseQuestions.size() - 1 ? R.string.submit : R.string.next_course));
    }

    @Override
    public void changeAnswers(List<OpenCourseAnswerItem> answers, OpenCourseQuestion openCourseQuestion, int circlePosition) {
        // Replaces the list instead of merging into it, so each call must pass the complete answer
        // set; the question and position arguments are not read here.
        openCourseAnswerItems.clear();
        openCourseAnswerItems.addAll(answers);
    }

    @Override
    public void submitPager(OpenCoursePaperSubmitResult openCoursePaperSubmitResult) {
        // When the result does not report success, nothing happens and the user stays on the test.
        if (openCoursePaperSubmitResult.getSubmitSuccess()) {
            Intent intent = new Intent(mContext, ElsExamResultActivity.class);
            intent.putExtra("openCoursePaperSubmitResult", openCoursePaperSubmitResult);
            intent.putExtra("openCoursePaper", openCoursePaper);
            intent.putExtra("isBefore", true);
            intent.putExtra("lookExamResult", true);
            intent.putExtra("courseId", courseId);
            startActivityForResult(intent, 510);
            // Sets result 510 for the screen that started this test and then finishes, so the
            // result screen takes this one's place in the stack.
            setResult(510);
            finish();
        }
    }

    @Override
    public void submitFailed(String errorMessage) {
        ActivityUtils.showCenterShortToast(mContext, errorMessage);
    }
}
