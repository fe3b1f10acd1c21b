/*
 * Shows the evaluation questionnaire for the course whose id comes in the intent, together with an
 * overall rating bar. The presenter loads the paper and answers through showRecycleViewList or
 * loadDataFailed. Submitting is handed to the question adapter, and the presenter reports back
 * through submitSuccess or submitFailed. The back button, system back and completed submits all
 * close the screen with result code 510.
 */
package com.galmetra.android.defaults.els.ui.detail.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcRatingBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.els.adapter.ElsEvaluateAdapter;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.presenter.ElsEvaluatePresenter;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.defaults.els.view.ElsEvaluateView;
import com.galmetra.android.defaults.els.widget.ElsSuccessDialog;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.util.List;

/**
 * @Description 课程评估问卷
 */
public class ElsEvaluateActivity extends BaseAppCompatActivity implements ElsEvaluateView {

    private LinearLayoutManager layoutManager;
    private RecyclerView els_evaluate_recyclerview;
    private ImageView returnBtn;
    private List<OpenCourseQuestion> openCourseQuestions;
    private ElsEvaluateAdapter adapter;
    private TbcRatingBar els_rating_bar;
    private ElsEvaluatePresenter presenter;
    private TextView mSubmitBtn;
    private float score;
    private String courseId;
    private ElsCourseInfo elsCourseInfo;

    /**
     * Returns the bar's current rating. The setter only stores into score and leaves the bar
     * unchanged.
     */
    public float getEls_rating_bar() {
        return els_rating_bar.getRating();
    }

    public void setEls_rating_bar(float els_rating_bar) {
        this.score = els_rating_bar;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCommonUtil.addWindowFlagSecure(getWindow(), "up_my_course");
        setContentView(R.layout.activity_els_evaluation);
        // initView creates the presenter that initData uses to start loading, so this order is
        // required. A study log entry is written on each entry.
        initView();
        initData();
        StudyLogUtils.saveStudyLog("ENTER_COURSE_EVALUATION");
    }

    private void initView() {
        els_evaluate_recyclerview = findViewById(R.id.els_evaluate_recyclerview);
        els_rating_bar = findViewById(R.id.els_rating_bar);
        returnBtn = findViewById(R.id.return_btn);
        presenter = new ElsEvaluatePresenter(this);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                setResult(510);
                finish();
            }
        });
        mSubmitBtn = findViewById(R.id.right_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter exists only after questions have loaded, so until then the submit
                // button does nothing; the adapter validates the answers and submits them.
                if (adapter != null){
                    adapter.checkAndsubmitEvaluate();
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        elsCourseInfo = (ElsCourseInfo) intent.getSerializableExtra("COURSE_EVALUATE");
        // The request result arrives in showRecycleViewList on success or in loadDataFailed on
        // failure.
        presenter.loadData(courseId);
    }

    @Override public void onBackPressedSupport() {
        setResult(510);
        finish();
    }

    @Override public void showRecycleViewList(OpenCoursePaper paper) {
        // A null paper closes the screen without setting a result.
        if (paper == null){
            finish();
            return;
        }
        // An already-answered paper hides the submit button; a false or null flag shows it.
        if (paper.getHasAnswers() != null && paper.getHasAnswers()){
            mSubmitBtn.setVisibility(View.GONE);
        }
        else {
            mSubmitBtn.setVisibility(View.VISIBLE);
        }
        // A saved score above 0 is shown on the bar and the bar is made non-clickable.
        if (paper.getScore() != null && paper.getScore() > 0){
            els_rating_bar.setRating(paper.getScore());
            els_rating_bar.setClickable(false);
        }
        // With no questions, no adapter is built, so the submit button stays inert.
        if (ListUtil.isEmptyList(paper.getQuestions())){
            return;
        }
        boolean isSubmit = false;
        // A null answered-flag counts as not submitted when passed to the adapter.
        if (paper.getHasAnswers() != null){
            isSubmit = paper.getHasAnswers();
        }
        adapter = new ElsEvaluateAdapter(presenter, courseId, this, isSubmit);
        openCourseQuestions = paper.getQuestions();
        layoutManager = new LinearLayoutManager(this);
        els_evaluate_recyclerview.setLayoutManager(layoutManager);
        adapter.setDatas(openCourseQuestions);
        // Keeps up to one cached view per question, so items scrolled out of view are reused from
        // the cache without being rebound.
        els_evaluate_recyclerview.setItemViewCacheSize(openCourseQuestions.size());
        els_evaluate_recyclerview.setAdapter(adapter);
    }

    @Override public void submitSuccess(OpenCoursePaperSubmitResult submitRstPaper) {
        // The success dialog appears only when course info came with the intent and the submit
        // succeeded. Its button dismisses the dialog and closes with 510; otherwise the screen
        // closes at once.
        if (elsCourseInfo != null && submitRstPaper.getSubmitSuccess()) {
            final ElsSuccessDialog tbcShowDialog =
                new ElsSuccessDialog(this, elsCourseInfo.getScore(), submitRstPaper.getTransAmount(), submitRstPaper.getCoinAmount(), getString(R.string.i_know_that));
            tbcShowDialog.show();
            tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    tbcShowDialog.dismiss();
                    Intent it = new Intent();
                    setResult(510);
                    finish();
                }
            });
        }
        else {
            Intent it = new Intent();
            setResult(510);
            finish();
        }
    }

    /**
     * Load failure shows the message and closes; a submit failure only shows it, leaving the
     * answers on screen.
     */
    @Override public void loadDataFailed(String msg) {
        ActivityUtils.showCenterShortToast(this, msg);
        finish();
    }

    @Override public void submitFailed(String msg) {
        ActivityUtils.showCenterShortToast(this, msg);
    }

    @Override public void showProgress() {

    }

    @Override public void hideProgress() {

    }

    @Override public void showErrorMessage(AppErrorInfo errorInfo) {

    }
}
