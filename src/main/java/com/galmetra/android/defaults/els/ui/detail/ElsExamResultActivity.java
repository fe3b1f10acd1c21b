/*
 * Shows the outcome of a course test, either a pretest or a course exam, chosen by the "isBefore"
 * extra. onCreate reads the intent extras first and then reloads the paper from ElsService. The
 * loaded paper replaces the one from the intent and drives either the pretest layout or the exam
 * layout; both start by sorting the questions into a right grid and a wrong grid. A failed exam
 * can start a make-up attempt, which fetches a fresh paper, clears the earlier answers and hands
 * over to ElsAfterCourseActivity. Closing through onBackPressedSupport reports passCount back to
 * the caller with setResult.
 */
package com.galmetra.android.defaults.els.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.adapter.CourseTestResultItemAdapter;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestionItem;
import com.galmetra.android.defaults.els.repository.ElsScoStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.widget.ArcProgress;
import com.galmetra.android.defaults.els.widget.ElsSuccessDialog;
import com.galmetra.android.defaults.els.widget.TbcShowDialog;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class ElsExamResultActivity extends BaseAppCompatActivity {

    @BindView(R.id.clCourseTestResultTitleLayout)
    ConstraintLayout clCourseTestResultTitleLayout;
    @BindView(R.id.prgCourseTestResultScore)
    ArcProgress prgCourseTestResultScore;
    @BindView(R.id.tvCourseTestResultDesc)
    TextView tvCourseTestResultDesc;
    @BindView(R.id.flCourseTestResultBottomLayout)
    FrameLayout flCourseTestResultBottomLayout;
    @BindView(R.id.tvCourseTestResultLeftWhite)
    TextView tvCourseTestResultLeftWhite;
    @BindView(R.id.tvCourseTestResultRightRed)
    TextView tvCourseTestResultRightRed;

    @BindView(R.id.tvCourseTestResultCannotSee)
    TextView tvCourseTestResultCannotSee;
    @BindView(R.id.llCourseTestResultListLayout)
    LinearLayout llCourseTestResultListLayout;

    @BindView(R.id.tvCourseTestResultWrong)
    TextView tvCourseTestResultWrong;
    @BindView(R.id.rvCourseTestResultWrongList)
    RecyclerView rvCourseTestResultWrongList;
    @BindView(R.id.viewCourseTestResultListDivide)
    View viewCourseTestResultListDivide;
    @BindView(R.id.tvCourseTestResultRight)
    TextView tvCourseTestResultRight;
    @BindView(R.id.rvCourseTestResultRightList)
    RecyclerView rvCourseTestResultRightList;

    /**
     * Set from getBooleanExtra, so it is never null. It picks the pretest or exam request in
     * initView, the layout method in onNext, and the action of the right-hand button.
     */
    private Boolean isBefore;
    private String id;
    /**
     * Whether the answer grids and answer buttons are offered. It starts from the intent (default
     * true), and on the exam path it is replaced by the reloaded paper's value.
     */
    private boolean lookExamResult;
    /**
     * Filled only after the paper loads; until then updateQuestionItemList builds empty lists.
     */
    private List<OpenCourseQuestion> openCourseQuestions;
    private OpenCoursePaperSubmitResult openCoursePaperSubmitResult;
    private OpenCoursePaper openCoursePaper;
    /**
     * On a failed exam this becomes the paper's left make-up count, and 0 makes the right button
     * close the screen instead of starting a make-up. The initial 10 is what onBackPressedSupport
     * reports if the screen closes before a failed exam sets it.
     */
    private int passCount = 10;
    private double score;
    /**
     * Only the exam path sets this; on the pretest path it stays false, but onClick checks
     * isBefore first, so it is not read there.
     */
    private boolean isPassed = false;
    private int totalMakeUpCount = 0;
    private String isStepToGetScore;
    /**
     * Fraction applied to score in the success dialog. A make-up percent of "80" gives 0.8, so a
     * score of 90 is shown as 72. An empty percent gives 1.
     */
    private double percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCommonUtil.addWindowFlagSecure(getWindow(), "up_my_course");
        setContentView(R.layout.activity_els_exam_result);
        ImmersionBar.with(this)
                .titleBar(R.id.flRelative).init();
        // initData must run before initView, because initView reads isBefore and id to choose the
        // request.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        openCoursePaperSubmitResult = (OpenCoursePaperSubmitResult) intent
                .getSerializableExtra("openCoursePaperSubmitResult");
        openCoursePaper = (OpenCoursePaper) intent
                .getSerializableExtra("openCoursePaper");
        // The default is true. On the exam path this is overwritten in onNext by the value from
        // the reloaded paper.
        lookExamResult = intent
                .getBooleanExtra("lookExamResult", true);
        // The intent's paper is dereferenced here without a check, so callers must pass the
        // "openCoursePaper" extra. A percent that is not numeric would make parseDouble throw.
        if (com.galmetra.android.mc.character.StringUtils.isEmpty(openCoursePaper.getMakeupPercent())) {
            this.percent = 1;
        }else {
            percent = Double.parseDouble(openCoursePaper.getMakeupPercent()) / Double.parseDouble("100");
        }
        isBefore = intent.getBooleanExtra("isBefore", false);
        id = intent.getStringExtra("courseId");
        // The score from the intent is used only for the success dialog and is forwarded to the
        // make-up screen. The score shown in the arc comes from the submit result or the paper.
        score = intent.getDoubleExtra("score",0.0);
        // Compared with the literal "COURSE_EXAM" before the reward dialog is shown or the marker
        // is forwarded.
        isStepToGetScore = intent.getStringExtra("COURSE_EXAM");
    }

    private void initView() {
        ElsService elsService = ServiceManager.getService(ElsService.class);
        // Pretest papers are loaded by course id alone. Exam papers are loaded with
        // "examine_answer", unlike the "examine_paper" used when a make-up starts.
        Observable<ResponseModel<OpenCoursePaper>> observable = isBefore ? elsService.loadPretestPaper(id)
                : elsService.loadExamPaper(id, "examine_answer");
        // The progress indicator is hidden only in onCompleted. The error path instead closes the
        // screen.
        showProgress();
        observable.compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<OpenCoursePaper>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A load failure closes the screen through onBackPressedSupport, so the
                        // caller still receives a result carrying the current passCount.
                        onBackPressedSupport();
                    }

                    @Override
                    public void onNext(OpenCoursePaper openCoursePaper) {
                        // The server copy replaces the paper from the intent, so the answer and
                        // make-up screens receive this version.
                        ElsExamResultActivity.this.openCoursePaper = openCoursePaper;
                        openCourseQuestions = ElsExamResultActivity.this.openCoursePaper.getQuestions();
                        if (isBefore) {
                            updateBeforeTestLayout();
                        } else {
                            // This is set before updateAfterTestLayout runs, because
                            // updateQuestionItemList, which that method calls first, uses the flag
                            // to decide whether the grids are shown and tappable.
                            lookExamResult = ElsExamResultActivity.this.openCoursePaper.getLookExamResult();
                            updateAfterTestLayout();
                        }

                    }
                });
    }

    /**
     * 更新课前测试布局
     */
    private void updateBeforeTestLayout() {
        updateQuestionItemList();
        // The pretest always gets its own title background and both buttons, whatever the score.
        clCourseTestResultTitleLayout.setBackgroundResource(R.drawable.bg_course_pretest);
        // Without a submit result, the comment and score come from the loaded paper. Otherwise the
        // submit result wins, and its score is copied onto the paper so the paper later handed to
        // ElsExamQuestionActivity carries the same score.
        if (openCoursePaperSubmitResult == null) {
            tvCourseTestResultDesc.setText(openCoursePaper.getPretestComment());
            prgCourseTestResultScore.setProgress(openCoursePaper.getScore());
        } else {
            tvCourseTestResultDesc.setText(openCoursePaperSubmitResult.getPretestComment());
            prgCourseTestResultScore.setProgress(openCoursePaperSubmitResult.getScore());
            // The score is converted to a Float through its text form.
            openCoursePaper.setScore( Float.valueOf(String.valueOf(openCoursePaperSubmitResult.getScore())));
        }
        tvCourseTestResultLeftWhite.setVisibility(View.VISIBLE);
        tvCourseTestResultRightRed.setVisibility(View.VISIBLE);
    }

    /**
     * 更新课后测试布局
     */
    private void updateAfterTestLayout() {
        updateQuestionItemList();
        // The submit result takes precedence over the loaded paper, and a null passed flag counts
        // as not passed.
        if (ObjectUtils.isNotEmpty(openCoursePaperSubmitResult)) {
            prgCourseTestResultScore.setProgress(openCoursePaperSubmitResult.getScore());
            isPassed = ObjectUtils.isNotEmpty(openCoursePaperSubmitResult.getPassed()) && openCoursePaperSubmitResult.getPassed();
        } else {
            prgCourseTestResultScore.setProgress(openCoursePaper.getScore());
            isPassed = ObjectUtils.isNotEmpty(openCoursePaper.getPassed()) && openCoursePaper.getPassed();
        }
        if (isPassed) {
            clCourseTestResultTitleLayout.setBackgroundResource(R.drawable.bg_course_exam_yes);
            // Once passed, only the right button remains, and it opens the answers.
            tvCourseTestResultLeftWhite.setVisibility(View.GONE);
            tvCourseTestResultRightRed.setText(R.string.check_the_answers);
            tvCourseTestResultDesc.setText(R.string.test_pass);
            // When answers may not be viewed, the whole bottom bar is hidden, so a passed exam
            // then offers no button.
            if (lookExamResult) {
                tvCourseTestResultRightRed.setVisibility(View.VISIBLE);
            } else {
                flCourseTestResultBottomLayout.setVisibility(View.GONE);
            }
            // The reward dialog appears only when a submit result came with the intent and the
            // caller passed "COURSE_EXAM" as that extra's value. The dialog's score is the
            // intent's score scaled by percent.
            if (ObjectUtils.isNotEmpty(openCoursePaperSubmitResult) && StringUtils.isNotEmpty(isStepToGetScore) && isStepToGetScore.equals("COURSE_EXAM")) {
                ElsSuccessDialog deleteShowDialog = new ElsSuccessDialog(
                        mContext, score * percent, openCoursePaperSubmitResult.getTransAmount(),
                        openCoursePaperSubmitResult.getCoinAmount(),
                        ResourcesUtils.getString(R.string.i_know_that));
                deleteShowDialog.show();
                deleteShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteShowDialog.dismiss();
                    }
                });
            }

        } else {
            clCourseTestResultTitleLayout.setBackgroundResource(R.drawable.bg_course_exam_no);
            // The left button, which opens the answers, is shown only when answers may be viewed.
            tvCourseTestResultLeftWhite.setVisibility(lookExamResult ? View.VISIBLE : View.GONE);
            tvCourseTestResultDesc.setText(R.string.exam_not_passed);
            totalMakeUpCount = openCoursePaper.getTotalMakeUpCount();
            // passCount decides both this label and what onClick does with the right button.
            passCount = openCoursePaper.getLeftMakeupCount();
            // Example: 2 make-ups left and a makeup count of 1 give passCountNess 2. Both numbers
            // fill the count line of the label.
            int passCountNess = passCount + openCoursePaper.getMakeupCount() - 1;
            // With no make-ups left, the button reads "relearn" and the course's locally stored
            // study records are deleted. onClick then just closes the screen.
            if (passCount == 0) {
                tvCourseTestResultRightRed.setText(R.string.relearn);
                ElsScoStudyRecordLocalDataSource.delElsScoStudyRecordsByCourseId(id);
            } else if (passCount == -1 || totalMakeUpCount == -1) {
                tvCourseTestResultRightRed.setText(R.string.take_make_up_exam);
            } else {

                // Two-line label: the make-up text at 16 and the count line at 12, with both sizes
                // passed as dp.
                SpannableStringBuilder exitEncorrectNum = new SpanUtils()
                        .append(ResUtils.INSTANCE.getString(R.string.take_make_up_exam))
                        .setFontSize(16, true)
                        .appendLine()
                        .append(ResUtils.INSTANCE.getString(R.string.tam_exitencorrect_num,
                                passCount,
                                passCountNess))
                        .setFontSize(12, true)
                        .create();

                tvCourseTestResultRightRed.setText(exitEncorrectNum);
            }
        }
    }

    /**
     * Splits questions into correct and wrong lists, keeping each question's original index so a
     * tap opens the answer screen at that question. If getCorrect() returns null, the question is
     * put in the wrong list.
     */
    private void updateQuestionItemList() {
        List<CourseTestResultItemAdapter.CourseTestResultItemData> wrongItemDataList = new ArrayList<>();
        List<CourseTestResultItemAdapter.CourseTestResultItemData> rightItemDataList = new ArrayList<>();
        // With no questions, both lists stay empty, so in the answer-visible case both sections
        // and the divider are hidden below.
        if (openCourseQuestions != null) {
            int questionSize = openCourseQuestions.size();
            for (int i = 0; i < questionSize; i++) {
                CourseTestResultItemAdapter.CourseTestResultItemData data
                        = new CourseTestResultItemAdapter.CourseTestResultItemData(i, openCourseQuestions.get(i));
                if (Boolean.TRUE.equals(data.info.getCorrect())) {
                    rightItemDataList.add(data);
                } else {
                    wrongItemDataList.add(data);
                }
            }

            CourseTestResultItemAdapter wrongAdapter = new CourseTestResultItemAdapter(wrongItemDataList);
            CourseTestResultItemAdapter rightAdapter = new CourseTestResultItemAdapter(rightItemDataList);

            // Both grids lay out five items per row.
            rvCourseTestResultWrongList.setLayoutManager(new GridLayoutManager(mContext, 5));
            rvCourseTestResultWrongList.setAdapter(wrongAdapter);
            rvCourseTestResultRightList.setLayoutManager(new GridLayoutManager(mContext, 5));
            rvCourseTestResultRightList.setAdapter(rightAdapter);

            // Taps are wired only when answers may be viewed. The index stored in each item picks
            // the start question rather than the adapter position, because each grid holds only
            // part of the questions.
            if (lookExamResult) {
                OnItemClickListener onItemClickListener = (adapter, view, position) -> {
                    CourseTestResultItemAdapter.CourseTestResultItemData itemData =
                            (CourseTestResultItemAdapter.CourseTestResultItemData) adapter.getItem(position);
                    if (itemData != null) {
                        Intent intent = new Intent(mContext, ElsExamQuestionActivity.class);
                        intent.putExtra("openCoursePaper", openCoursePaper);
                        intent.putExtra("pos", itemData.index);
                        startActivity(intent);
                    }
                };

                wrongAdapter.setOnItemClickListener(onItemClickListener);
                rightAdapter.setOnItemClickListener(onItemClickListener);
            }
            wrongAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();

        }
        if (lookExamResult) {
            tvCourseTestResultCannotSee.setVisibility(View.GONE);
            llCourseTestResultListLayout.setVisibility(View.VISIBLE);
            // An empty group hides its title, its grid and the divider, so the divider shows only
            // when both groups have items.
            if (wrongItemDataList.isEmpty()) {
                tvCourseTestResultWrong.setVisibility(View.GONE);
                rvCourseTestResultWrongList.setVisibility(View.GONE);
                viewCourseTestResultListDivide.setVisibility(View.GONE);
            }
            if (rightItemDataList.isEmpty()) {
                viewCourseTestResultListDivide.setVisibility(View.GONE);
                tvCourseTestResultRight.setVisibility(View.GONE);
                rvCourseTestResultRightList.setVisibility(View.GONE);
            }
        } else {
            // When answers may not be viewed, the lists are replaced by the notice view, even if
            // they were built.
            tvCourseTestResultCannotSee.setVisibility(View.VISIBLE);
            llCourseTestResultListLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivCourseTestResultBack, R.id.tvCourseTestResultLeftWhite, R.id.tvCourseTestResultRightRed})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCourseTestResultBack:
                onBackPressedSupport();
                break;
            case R.id.tvCourseTestResultLeftWhite:
                checkTheAnswers();
                break;
            // The right button follows the same branches that chose its label. A pretest closes, a
            // passed exam opens the answers, a failed exam with none left closes, and every other
            // failed case starts a make-up.
            case R.id.tvCourseTestResultRightRed:
                if (isBefore) {
                    onBackPressedSupport();
                } else if (isPassed) {
                    checkTheAnswers();
                } else {
                    if (passCount == 0) {
                        onBackPressedSupport();
                    } else {
                        takeMakeUpExam();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The back icon, the load error and the right button all close through here, each
        // returning result code 510 with passCount.
        Intent intent = new Intent();
        intent.putExtra("passCount", passCount);
        setResult(510, intent);
        finish();
    }

    /**
     * 查看答案
     */
    private void checkTheAnswers() {
        Intent intent = new Intent(mContext, ElsExamQuestionActivity.class);
        intent.putExtra("openCoursePaper", openCoursePaper);
        // Opens the answer screen at the first question.
        intent.putExtra("pos", 0);
        startActivity(intent);
    }

    /**
     * 参加补考
     */
    private void takeMakeUpExam() {
        String makeupPercent = openCoursePaper.getMakeupPercent();

        // Shows the make-up percent in a confirmation dialog, using "100" when the paper has none.
        // Cancel only dismisses.
        String makeUpPercentText = ResourcesUtils.getString(R.string.make_up_precent,
                StringUtils.isEmpty(openCoursePaper.getMakeupPercent()) ? "100" : makeupPercent);
        TbcShowDialog deleteShowDialog = new TbcShowDialog(mContext, makeUpPercentText, getString(R.string.ok));
        deleteShowDialog.show();
        deleteShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteShowDialog.dismiss();
            }
        });
        deleteShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteShowDialog.dismiss();
                // Confirming requests a fresh exam paper with "examine_paper". Only a successful
                // load moves on to loadExamPaperSuccess.
                ServiceManager.getService(ElsService.class)
                        .loadExamPaper(id, "examine_paper")
                        .compose(RxJavaUtil.applySchedulersAndHandleError())
                        .subscribe(new Observer<OpenCoursePaper>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onNext(OpenCoursePaper courseCoursePaper) {
                                loadExamPaperSuccess(courseCoursePaper);
                            }
                        });
            }
        });
    }

    /**
     * Replaces the paper with the fresh one and clears earlier answers before handing it to the
     * next screen.
     */
    private void loadExamPaperSuccess(OpenCoursePaper courseCoursePaper) {
        ElsExamResultActivity.this.openCoursePaper = courseCoursePaper;
        openCourseQuestions = openCoursePaper.getQuestions();
        for (int questionIndex = 0; questionIndex < openCourseQuestions.size(); questionIndex++) {
            // Only true flags are reset to null. False values on questions and items are left
            // unchanged.
            if (openCourseQuestions.get(questionIndex).getCorrect() != null &&
                    openCourseQuestions.get(questionIndex).getCorrect()) {
                openCourseQuestions.get(questionIndex).setCorrect(null);
            }
            // Each question item is cast to OpenCourseQuestionItem, so getQuestionItems must hold
            // that type.
            for (int itemIndex = 0; itemIndex < openCourseQuestions.get(questionIndex).getQuestionItems().size(); itemIndex++) {
                OpenCourseQuestionItem openCourseQuestionItem = (OpenCourseQuestionItem)
                        openCourseQuestions.get(questionIndex).getQuestionItems().get(itemIndex);
                if (openCourseQuestionItem.getSelected() != null &&
                        openCourseQuestionItem.getSelected()) {
                    openCourseQuestionItem.setSelected(null);
                }

            }
        }
        Intent intent = new Intent(mContext, ElsAfterCourseActivity.class);
        intent.putExtra("courseId", id);
        // The "COURSE_EXAM" marker is forwarded only when it holds exactly that value, along with
        // the course id, the intent's score and the cleared paper.
        if (StringUtils.isNotEmpty(isStepToGetScore) && isStepToGetScore.equals("COURSE_EXAM")) {
            intent.putExtra("COURSE_EXAM", isStepToGetScore);
        }
        intent.putExtra("score", score);
        intent.putExtra("openCoursePaper", openCoursePaper);
        startActivity(intent);
        // This screen finishes here without calling setResult, unlike the onBackPressedSupport
        // path.
        finish();
    }

}
