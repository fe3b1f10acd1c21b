/*
 * Shows the outcome of a submitted exam. onCreate reads the "submit_result" intent extra as JSON
 * and parses it with Gson into an ExamSubmitResult. It then shows exactly one of three panels
 * according to the exam status: judging, not passed or passed. The not-passed panel also shows the
 * score and sets up the makeup hint and button from the makeup type and the remaining makeup
 * count. initData has to run before initComponents, because initComponents reads the parsed
 * result.
 */
package com.galmetra.android.defaults.exam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.ExamSubmitResult;
import com.galmetra.android.defaults.exam.presenter.ExamSubmitResultPresenter;
import com.galmetra.android.defaults.exam.util.ExamUtil;
import com.galmetra.android.defaults.exam.view.ExamSubmitResultView;

/**
 * description: 考试提交结果界面
 */
public class ExamSubmitResultActivity extends BaseMVPActivity<ExamSubmitResultPresenter>
        implements ExamSubmitResultView {
    /**
     * Parsed from the intent in initData and read only by initComponents.
     */
    private ExamSubmitResult mExamSubmitResult;

    /**
     * The judging, passed and not-passed RelativeLayouts are alternative panels. Each recognised
     * status makes one of them VISIBLE and the other two GONE.
     */
    @BindView(R.id.exam_submit_result_judging_layout)
    RelativeLayout mJudgingLayout;

    @BindView(R.id.exam_submit_result_passed_score_tv)
    TextView mPassedScoreTv;
    @BindView(R.id.exam_submit_result_passed_layout)
    RelativeLayout mPassedLayout;

    @BindView(R.id.exam_submit_result_not_pass_score_tv)
    TextView mNotPassScoreTv;
    @BindView(R.id.exam_submit_result_not_pass_makeup_hint)
    TextView mNotPassMakeupHint;
    @BindView(R.id.exam_submit_result_not_pass_makeup_btn)
    Button mNotPassMakeupBtn;
    @BindView(R.id.exam_submit_result_not_pass_layout)
    RelativeLayout mNotPassLayout;

    @Override
    protected ExamSubmitResultPresenter initPresenter() {
        return new ExamSubmitResultPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_submit_result_activity);

        // This order is required, since initComponents dereferences mExamSubmitResult, which
        // initData fills.
        initData();
        initComponents();
    }

    /**
     * description: 初始化数据
     */
    private void initData() {
        String submitResultStr = getIntent().getStringExtra("submit_result");
        Gson gson = new Gson();
        mExamSubmitResult = gson.fromJson(submitResultStr, ExamSubmitResult.class);
    }

    /**
     * description: 初始化组件
     */
    private void initComponents() {
        //初始化右上角退出按钮
        initFinishBtn(R.id.return_btn);

        // The status is compared without regard to case. A status that matches none of the three
        // branches changes no visibility, so every panel keeps the visibility set in its layout.
        String examStatus = mExamSubmitResult.getExamStatus();
        //判卷中
        if ("judging".equalsIgnoreCase(examStatus)) {
            mJudgingLayout.setVisibility(View.VISIBLE);
            mNotPassLayout.setVisibility(View.GONE);
            mPassedLayout.setVisibility(View.GONE);
        }
        //未达标（不过）
        else if ("notPass".equalsIgnoreCase(examStatus)) {
            mNotPassLayout.setVisibility(View.VISIBLE);
            mJudgingLayout.setVisibility(View.GONE);
            mPassedLayout.setVisibility(View.GONE);

            //初始化未通过时的分数显示
            mNotPassScoreTv.setText(ResourcesUtils.getString(R.string.exam_rank_score_value, ExamUtil.formatScore(mExamSubmitResult.getMark())));

            //初始化补考部分
            String makeupType = mExamSubmitResult.getMakeupType();
            // Below, -1 means there is no makeup limit, 0 disables the makeup button, and any
            // other value is shown as the remaining count.
            int resetMakeupCount = mExamSubmitResult.getResetMakeupCount();
            // 不允许补考时不显示补考按钮以及提示
            if ("NO".equalsIgnoreCase(makeupType)) {
                // "NO" hides the hint and button and skips the listener, so nothing else in this
                // panel is configured.
                mNotPassMakeupHint.setVisibility(View.GONE);
                mNotPassMakeupBtn.setVisibility(View.GONE);
            } else {

                //手动补考时隐藏补考按钮以及提示
                if ("MANUAL".equalsIgnoreCase(makeupType)) {
                    // "MANUAL" hides the hint and button, but execution still falls through: their
                    // texts and the click listener are set even though they are not shown.
                    mNotPassMakeupHint.setVisibility(View.GONE);
                    mNotPassMakeupBtn.setVisibility(View.GONE);
                }

                // 无补考限制
                if (resetMakeupCount == -1) {
                    // For an unlimited count, the hint and the button use fixed strings with no
                    // numbers.
                    mNotPassMakeupHint.setText(ResourcesUtils.getString(R.string.exam_to_make_up_no_limit));
                    //设置补考/重考 按钮显示
                    mNotPassMakeupBtn.setText(ResourcesUtils.getString(R.string.exam_to_make_up_and_times_no_chance));
                }
                //有补考限制
                else {
                    // For example, resetMakeupCount 2 with takeLimit 3 puts "2" into the hint, and
                    // both "2" and "3" into the button text.
                    mNotPassMakeupHint.setText(ResourcesUtils.getString(R.string.make_up_count, String.valueOf(resetMakeupCount)));
                    //设置补考/重考 按钮显示
                    mNotPassMakeupBtn.setText(ResourcesUtils.getString(R.string.exam_to_make_up_and_times,
                            String.valueOf(resetMakeupCount),
                            String.valueOf(mExamSubmitResult.getTakeLimit())));
                    // With no makeups left, the button still shows its text but cannot be clicked.
                    // Nothing here enables it again.
                    if (resetMakeupCount == 0) {
                        mNotPassMakeupBtn.setEnabled(false);
                    }
                }

                //设置补考按钮监听
                mNotPassMakeupBtn.setOnClickListener(new View.OnClickListener() {
                    // Tapping makeup only closes this screen and returns to the previous one.
                    @Override
                    public void onClick(View v) {
                        // 关闭当前界面，返回上一界面
                        onBackPressedSupport();
                    }
                });
            }
        }
        //达标（通过）
        else if ("pass".equalsIgnoreCase(examStatus)) {
            //初始化达标时的分数显示
            mPassedLayout.setVisibility(View.VISIBLE);
            mNotPassLayout.setVisibility(View.GONE);
            mJudgingLayout.setVisibility(View.GONE);
            // Scores use the same format in both panels; for example, a mark of 85.456 is shown
            // through formatScore as "85.46".
            mPassedScoreTv.setText(ResourcesUtils.getString(R.string.exam_rank_score_value, ExamUtil.formatScore(mExamSubmitResult.getMark())));
        }
    }
}
