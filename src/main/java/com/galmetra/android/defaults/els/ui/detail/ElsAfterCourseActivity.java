/*
 * Runs a timed after-course quiz. It reads the paper, course id and score from the launching
 * intent, shows one question at a time in a pager, and submits the collected answers through the
 * presenter. Navigation makes a round trip: button clicks change pos and pass it to
 * presenter.toNextPager, while this class's toNextPager override moves the pager and refreshes the
 * progress label and buttons. changeAnswers replaces the answer list, and both the submit dialog
 * and the countdown's finish send that list. A successful submit opens the result screen and
 * closes this one.
 */
package com.galmetra.android.defaults.els.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.adapter.ElsPagerAdapter;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.presenter.ElsBeforeCoursePresenter;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.defaults.els.view.ElsBeforeCourseView;
import com.galmetra.android.defaults.els.widget.AnswerSheetDialog;
import com.galmetra.android.defaults.els.widget.NoScrollViewPager;
import com.galmetra.android.defaults.els.widget.TbcShowDialog;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter built in initData is given this activity as its view, and the pager adapter gets
 * the same presenter instance.
 */
public class ElsAfterCourseActivity extends BaseAppCompatActivity implements ElsBeforeCourseView {

    @BindView(R.id.tvCourseAfterAnswerSheet)
    TextView tvCourseAfterAnswerSheet;
    @BindView(R.id.vpCourseAfterQuestions)
    NoScrollViewPager vpCourseAfterQuestions;
    @BindView(R.id.tvCourseAfterBefore)
    TextView tvCourseAfterBefore;
    @BindView(R.id.tvCourseAfterNext)
    TextView tvCourseAfterNext;
    @BindView(R.id.tvCourseAfterTimer)
    TextView tvCourseAfterTimer;

    /**
     * Zero-based index of the question on screen. The click handlers and toNextPager keep it in
     * step with the pager, and updateBtnState reads it to choose the button looks.
     */
    private int pos = 0;
    /**
     * Created only when the paper carries an exam time, and cancelled in onDestroy so that
     * onFinish cannot submit after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * The current answers as last reported through changeAnswers. When the timer ends, blank items
     * are appended for questions that have none.
     */
    private List<OpenCourseAnswerItem> openCourseAnswerItems = new ArrayList<>();
    private OpenCoursePaper openCoursePaper;
    private ElsPagerAdapter pagerAdapter;
    private List<OpenCourseQuestion> openCourseQuestions = new ArrayList<>();
    private ElsBeforeCoursePresenter presenter;
    /**
     * NEXT and SUBMIT choose the next button's look in setNextBtnType; any other value gives the
     * return-to-result look.
     */
    private final int NEXT = 1;
    private final int SUBMIT = 2;
    /**
     * isStepToGetScore and score are not used here except to forward them unchanged to the result
     * screen.
     */
    private String isStepToGetScore;
    private double score;
    private String courseId;
    private String userId;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCommonUtil.addWindowFlagSecure(getWindow(), "up_my_course");
        setContentView(R.layout.activity_els_after_course);
        // initData must run first, because initView reads openCoursePaper and attaches
        // pagerAdapter, and both are set in initData.
        initData();
        initView();
    }

    private void initData(){
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        isStepToGetScore = intent.getStringExtra("COURSE_EXAM");
        score = intent.getDoubleExtra("score",0);
        // initView dereferences this without a null check, so the launching intent must supply it.
        openCoursePaper = (OpenCoursePaper) intent.getSerializableExtra("openCoursePaper");
        presenter = new ElsBeforeCoursePresenter(this);
        pagerAdapter = new ElsPagerAdapter(this, presenter);
    }

    private void initView(){
        int makeupCount = openCoursePaper.getMakeupCount();
        int totalMakeUpCount = openCoursePaper.getTotalMakeUpCount();
        // A positive makeup count shows a notice dialog. A totalMakeUpCount of -1 picks the
        // els_resit_exam text; any other value picks els_make_up_exam and colours the count red.
        if (makeupCount>0){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            SpannableString resitExamMakeUpCount = new SpannableString(ResourcesUtils.getString(totalMakeUpCount==-1?R.string.els_resit_exam:R.string.els_make_up_exam, makeupCount));
            if (totalMakeUpCount!=-1){
                // The span covers the first place the count's digits appear in the formatted text.
                // For count 2 with the first "2" at index 5, characters 5 to 6 (end exclusive)
                // turn red. If the same digits appear earlier in the text, that earlier spot is
                // coloured instead.
                resitExamMakeUpCount.setSpan(colorSpan, resitExamMakeUpCount.toString().indexOf(""+makeupCount),resitExamMakeUpCount.toString().indexOf(""+makeupCount)+String.valueOf(""+makeupCount).length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The dialog is built with an empty message and the styled text is set on disContentI
            // after show. Both dialog buttons only dismiss it.
            TbcShowDialog tbcShowDialog = new TbcShowDialog(mContext,"", getString(R.string.ok));
            tbcShowDialog.show();
            tbcShowDialog.disContentI.setText(resitExamMakeUpCount);
            tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                }
            });
            tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                }
            });
            StudyLogUtils.saveStudyLog("ENTER_MAKEUP_EXAM");
        }
        vpCourseAfterQuestions.setNoScroll(true);
        vpCourseAfterQuestions.setAdapter(pagerAdapter);
        // Passes the field read from the intent, so the pager, timer and buttons are all set up
        // from the same paper.
        showPager(openCoursePaper);
    }


    @Override
    public void showPager(OpenCoursePaper openCoursePaper) {
        // If the paper or its question list is empty, no page, progress label or timer is set up,
        // and openCourseQuestions stays the empty list.
        if (!ObjectUtils.isEmpty(openCoursePaper) && !ObjectUtils.isEmpty(openCoursePaper.getQuestions())) {
            openCourseQuestions = openCoursePaper.getQuestions();
            userId=openCoursePaper.getExamUserId();
            pagerAdapter.setDatas(openCourseQuestions, openCoursePaper.getExamUserId(), courseId, "AFTER");
            pagerAdapter.notifyDataSetChanged();
            updateAnswerSheetProgress(1, openCoursePaper.getQuestions().size());

            // pos is still 0 here. A one-question paper therefore falls into the last-question
            // branch: previous is disabled and next shows submit.
            updateBtnState();
            if (openCoursePaper.getExamTime() != null) {
                // Exam time is in minutes. For 30, the timer runs 30 × 60 × 1000 = 1,800,000 ms
                // and ticks every second.
                timer = new CountDownTimer(openCoursePaper.getExamTime().intValue() * 60 * 1000, 1000) {
                    @Override
                    public void onTick( long millisUntilFinished) {
                        tvCourseAfterTimer.setText(StringFormatUtils.formatCountdown(millisUntilFinished));
                    }

                    //计时结束时，为未作答的题目补上空答案后自动交卷
                    @Override
                    public void onFinish() {
                        for (OpenCourseQuestion openCourseQuestion :openCourseQuestions) {
                            boolean isHandle = false;
                            if (ListUtil.isNotEmptyList(openCourseAnswerItems)){
                                for ( OpenCourseAnswerItem openCourseAnswerItem : openCourseAnswerItems) {
                                    // The isHandle test only stops the flag from being set again.
                                    // The inner loop still walks every item, and a question counts
                                    // as answered if any item has its id.
                                    if (openCourseQuestion.getQuestionId().equals(openCourseAnswerItem.getQuestionId())&&!isHandle) {
                                        isHandle = true;
                                    }
                                }
                            }
                            if (!isHandle) {
                                OpenCourseAnswerItem it = new OpenCourseAnswerItem();
                                it.setQuestionId(openCourseQuestion.getQuestionId());
                                openCourseAnswerItems.add(it);
                            }
                        }

                        // After the loop the list holds at least one item per question, so the
                        // submit covers the whole paper.
                        presenter.submitAfterPager(courseId,userId,openCourseAnswerItems);
                    }
                }.start();
            }
        }
    }

    /**
     * Fills the viewpager_indicator string with the 1-based current question and the total. For
     * example, (1, 10) is shown when the paper opens.
     */
    private void updateAnswerSheetProgress(int currentPosition,int countPosition){
        tvCourseAfterAnswerSheet.setText(ResUtils.INSTANCE.getString(R.string.viewpager_indicator,currentPosition,countPosition));
    }

    @Override
    public void toNextPager(int position) {
                // pos is overwritten with the requested position, so later clicks start from
                // wherever the pager was last moved.
                pos = position;
                vpCourseAfterQuestions.setCurrentItem(position);
                // If the paper has lost its question list, the activity finishes, but
                // updateBtnState below still runs in both cases.
                if (openCoursePaper.getQuestions()!=null){
                    updateAnswerSheetProgress(pos + 1, openCoursePaper.getQuestions().size());
                }else{
                    finish();
                }
          updateBtnState();

    }

    @Override
    public void changeAnswers(List<OpenCourseAnswerItem> answers,OpenCourseQuestion openCourseQuestion,int circlePosition) {
        // The incoming list replaces the stored one rather than being merged into it, so each call
        // must carry the full answer set.
        openCourseAnswerItems.clear();
        openCourseAnswerItems.addAll(answers);
    }
    /**
     * Only the background and text colour change; the click listener stays active. The back case
     * in onClick therefore checks pos itself.
     */
    private void setPreviousBtnEnabled(boolean enabled){
        if (enabled){
            tvCourseAfterBefore.setBackground(getResources().getDrawable(R.drawable.els_test_next_ques_btn_bg_normal));
            tvCourseAfterBefore.setTextColor(getResources().getColor(R.color.app_text_black));
        }else{
            tvCourseAfterBefore.setBackground(getResources().getDrawable(R.drawable.els_test_next_ques_btn_bg_disable));
            tvCourseAfterBefore.setTextColor(getResources().getColor(R.color.app_hint_text_color));
        }
    }
    private void setNextBtnType(int type){
        if (type==NEXT){
            tvCourseAfterNext.setBackground(getResources().getDrawable(R.drawable.els_test_next_ques_btn_bg_normal));
            tvCourseAfterNext.setTextColor(getResources().getColor(R.color.app_text_black));
            tvCourseAfterNext.setText(getString(R.string.next_course));
        }else if (type==SUBMIT){
            tvCourseAfterNext.setBackground(getResources().getDrawable(R.drawable.els_select_course_btn_shape));
            tvCourseAfterNext.setTextColor(getResources().getColor(R.color.white));
            tvCourseAfterNext.setText(getString(R.string.submit));
        }else{
            tvCourseAfterNext.setBackground(getResources().getDrawable(R.drawable.els_select_course_btn_shape));
            tvCourseAfterNext.setTextColor(getResources().getColor(R.color.white));
            tvCourseAfterNext.setText(R.string.return_to_result);
        }

    }


    @Override
    public void submitPager(OpenCoursePaperSubmitResult openCoursePaperSubmitResult) {
        // A result that is not successful is ignored here. Error text is shown only through
        // submitFailed.
        if (openCoursePaperSubmitResult.getSubmitSuccess()){
            Intent intent = new Intent(mContext, ElsExamResultActivity.class);
            intent.putExtra("openCoursePaperSubmitResult", openCoursePaperSubmitResult);
            intent.putExtra("openCoursePaper", openCoursePaper);
            intent.putExtra("isBefore", false);
            intent.putExtra("lookExamResult", openCoursePaper.getLookExamResult());
            intent.putExtra("courseId", courseId);
            intent.putExtra("COURSE_EXAM", isStepToGetScore);
            intent.putExtra("score", score);
            // Opens the result screen with request code 510, then sets result 510 for this
            // screen's caller and closes this one.
            startActivityForResult(intent, 510);
            setResult(510);
            finish();
        }
    }

    @Override
    public void submitFailed(String errorMessage) {
            ActivityUtils.showCenterShortToast(mContext, errorMessage);
    }

    /**
     * Counts the questions that have at least one answer item, with each question counted once.
     * For example, 5 questions with items for ids A, B and B give 2.
     */
    private int getLastQuestion() {
        int lastQuestion = 0;
        if (ListUtil.isNotEmptyList(openCourseAnswerItems)){
            for (OpenCourseQuestion question : openCourseQuestions) {
                boolean isHandle = false;
                for (OpenCourseAnswerItem answerItem : openCourseAnswerItems) {
                    if (question.getQuestionId().equals(answerItem.getQuestionId())&&!isHandle) {
                        lastQuestion++;
                        isHandle = true;
                    }
                }
            }
        }

        return lastQuestion;
    }


    /**
     * With 3 questions: pos 0 gives previous disabled and next; pos 1 gives both enabled and next;
     * pos 2 gives previous enabled and submit. With no questions, size minus 1 is -1, so pos 0
     * takes the first-question branch.
     */
    private void updateBtnState(){
        if (pos == openCourseQuestions.size() - 1) {
            if (pos == 0) {
                setPreviousBtnEnabled(false);
            } else {
                setPreviousBtnEnabled(true);
            }
            setNextBtnType(SUBMIT);
        } else if (pos == 0) {
            setPreviousBtnEnabled(false);
            setNextBtnType(NEXT);
        } else {
            setPreviousBtnEnabled(true);
            setNextBtnType(NEXT);
        }

    }
    @OnClick({R.id.ivCourseAfterBack, R.id.tvCourseAfterAnswerSheet, R.id.tvCourseAfterBefore, R.id.tvCourseAfterNext})
    public void onClick( View view) {
        switch (view.getId()){
            case R.id.ivCourseAfterBack:
                onBackPressedSupport();
                break;
            case R.id.tvCourseAfterAnswerSheet:
                // The dialog receives the live answer list and the presenter, along with the
                // question list and ids.
                new AnswerSheetDialog((Activity) mContext, openCourseAnswerItems,presenter, openCourseQuestions, courseId, userId, "AFTER").show(view);
                break;
            case R.id.tvCourseAfterBefore:
                // At pos 0 the index stays 0 and page 0 is requested again.
                if (pos > 0) {
                    pos--;
                    presenter.toNextPager(pos);
                } else if (pos==0) {
                    presenter.toNextPager(pos);
                }
                break;
            case R.id.tvCourseAfterNext:
                if (pos == openCourseQuestions.size() - 1) {
                    // If any question has no answer item, only a tip dialog is shown and both its
                    // buttons just dismiss. Submission happens only through the confirm button of
                    // the second dialog, when every question has an answer item.
                    if (openCourseQuestions.size()-getLastQuestion()!=0) {
                        String string = ResourcesUtils.getString(R.string.els_test_submit_tip);
                        TbcShowDialog  tbcShowDialog = new TbcShowDialog(mContext, string,ResourcesUtils.getString(R.string.ok));
                        tbcShowDialog.show();
                        tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tbcShowDialog.dismiss();
                            }
                        });
                        tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tbcShowDialog.dismiss();
                            }
                        });
                    }else {
                        String  string = getString(R.string.els_submit_content);
                        TbcShowDialog  tbcShowDialog = new TbcShowDialog(mContext, string,ResourcesUtils.getString(R.string.ok));
                        tbcShowDialog.show();
                        tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tbcShowDialog.dismiss();
                            }
                        });
                        tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tbcShowDialog.dismiss();
                                // The dialog is dismissed first, and then the current answer list
                                // is sent with the course and exam-user ids.
                                presenter.submitAfterPager(courseId,userId,openCourseAnswerItems);
                            }
                        });
                    }
                    // These logs are written on every click on the last question, whether or not
                    // either dialog leads to a submit.
                    StudyLogUtils.saveStudyLog("SUBMIT_COURSE_EXAM");
                    if (openCoursePaper.getMakeupCount()>0){
                        StudyLogUtils.saveStudyLog("SUBMIT_MAKEUP_EXAM");
                    }
                } else {
                    pos++;
                    presenter.toNextPager(pos);
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // deleteTv confirms the exit by setting result 510 and finishing; canDialog only closes
        // the dialog.
        String string = getString(R.string.els_return_content);
        TbcShowDialog     tbcShowDialog = new TbcShowDialog(mContext, string,getString(R.string.ok));
        tbcShowDialog .show();
        tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbcShowDialog.dismiss();
                setResult(510);
                finish();
            }
        });
        tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbcShowDialog.dismiss();
            }
        });
    }
    @Override
    public void showErrorMessage( AppErrorInfo errorInfo) {
    }

    @Override
    public void showProgress() {

    }
    @Override
    public void hideProgress() {

    }
    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from submitting for a screen that no longer exists. timer
        // stays null when the paper had no exam time.
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
        }
    }
}
