/*
 * Shows a stage's strategy: its upgrade conditions for required and elective courses, exam, end
 * time and evaluation, plus the study goal, path rule and stage description. onCreate inflates the
 * layout, wires the close image and caches the views. setData then toggles and fills those views
 * from a MapStageDetail, so it must be called after onCreate has run. Numbers are formatted with
 * DecimalFormat("#0.0") and inserted into string resources, and the dialog keeps the default
 * cancelable setting.
 */
package com.galmetra.android.defaults.map.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.mc.character.StringUtils;

import java.text.DecimalFormat;

public class MapStageStrategyDialog extends Dialog {

    private TextView mRequiredCourseConditionTv;
    private TextView mElectiveCourseConditionTv;
    private TextView mExamConditionTv;
    private TextView mEvaluationConditionTv;
    private TextView mEndTimeTv;

    private LinearLayout mStudyGoalLayout;
    private TextView mStudyGoalTv;

    private LinearLayout mPathRuleLayout;
    private TextView mPathRuleTv;

    private LinearLayout mStageDescriptionLayout;
    private TextView mStageDescription;

    public MapStageStrategyDialog(Context context) {
        super(context, R.style.app_dialog_with_shadow_theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_stage_strategy_dialog);

        setComponents();
    }

    private void setComponents() {
        ImageView cancelButton = (ImageView) findViewById(R.id.map_stage_strategy_dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mRequiredCourseConditionTv = (TextView) findViewById(R.id.map_stage_strategy_upgrade_condition_required_course_tv);
        mElectiveCourseConditionTv = (TextView) findViewById(R.id.map_stage_strategy_upgrade_condition_elective_course_tv);
        mExamConditionTv = (TextView) findViewById(R.id.map_stage_strategy_upgrade_condition_exam_tv);
        mEndTimeTv = (TextView) findViewById(R.id.map_stage_strategy_upgrade_condition_time_tv);

        mStudyGoalLayout = (LinearLayout) findViewById(R.id.map_stage_study_goal_layout);
        mStudyGoalTv = (TextView) findViewById(R.id.map_stage_study_goal_tv);

        mPathRuleLayout = (LinearLayout) findViewById(R.id.map_stage_path_rule_layout);
        mPathRuleTv = (TextView) findViewById(R.id.map_stage_path_rule_tv);

        mEvaluationConditionTv = (TextView) findViewById(R.id.map_stage_strategy_upgrade_condition_evaluate);

        mStageDescriptionLayout = (LinearLayout) findViewById(R.id.map_stage_stage_description_layout);
        mStageDescription = (TextView) findViewById(R.id.map_stage_stage_description_tv);

    }

    /**
     * Visibility and text are handled separately per condition. The required-course text is built
     * only when that view is shown, while the elective and exam texts are always written and only
     * their visibility depends on the flags.
     */
    public void setData(MapStageDetail stageDetail) {
        boolean hadSetMustPeriod = stageDetail.getHadSetMustPeriod();
        boolean hadSetMustScore = stageDetail.getHadSetMustScore();

        if (!hadSetMustPeriod && !hadSetMustScore) {
            //学时、学分都没有设置
            mRequiredCourseConditionTv.setVisibility(View.GONE);
        } else {
            mRequiredCourseConditionTv.setVisibility(View.VISIBLE);


            double needMustScore = stageDetail.getNeedMustScore();
            String scoreString = new DecimalFormat("#0.0").format(needMustScore);

            double needMustPeriod = stageDetail.getNeedMustPeriod();
            String periodString = new DecimalFormat("#0.0").format(needMustPeriod);

            // The resource receives the score first, then the period; for example, a score of 2
            // and a period of 10.5 pass "2.0" and "10.5".
            mRequiredCourseConditionTv.setText(ResourcesUtils.getString(R.string.map_stage_strategy_reuired_course_condition, scoreString, periodString));
        }

        boolean hasSetElectivePeriod = stageDetail.getHadSetElectivePeriod();
        boolean hasSetElectiveScore = stageDetail.getHadSetElectiveScore();

        if (!hasSetElectivePeriod && !hasSetElectiveScore) {
            //学时、学分没设置
            mElectiveCourseConditionTv.setVisibility(View.GONE);
        } else {
            mElectiveCourseConditionTv.setVisibility(View.VISIBLE);
        }

        // Runs whatever the elective flags are, so a hidden view still gets this text. The
        // arguments follow the same score-then-period order as the required condition.
        double selectiveScore = stageDetail.getNeedSelectiveScore();
        String scoreString = new DecimalFormat("#0.0").format(selectiveScore);
        double selectivePeriod = stageDetail.getNeedSelectivePeriod();
        String periodString = new DecimalFormat("#0.0").format(selectivePeriod);

        mElectiveCourseConditionTv.setText(ResourcesUtils.getString(R.string.map_stage_strategy_elective_course_condition, scoreString, periodString));

        if (stageDetail.getHadSetExamScore()) {
            mExamConditionTv.setVisibility(View.VISIBLE);
        } else {
            mExamConditionTv.setVisibility(View.GONE);
        }

        // The pass score is written regardless of getHadSetExamScore; for example, 60 is formatted
        // as "60.0".
        double passScore = stageDetail.getExamPassScore();
        String score = new DecimalFormat("#0.0").format(passScore);

        mExamConditionTv.setText(ResourcesUtils.getString(R.string.map_stage_strategy_exam_condition, score));

        // Shown only for stages with isForceUpDate true. The end date goes to
        // TimeUtils.millis2String as epoch milliseconds, with a year, month and day pattern that
        // has literal characters between the fields.
        if (stageDetail.isForceUpDate()) {
            mEndTimeTv.setVisibility(View.VISIBLE);
            mEndTimeTv.setText(ResourcesUtils.getString(R.string.map_stage_strategy_time_condition, TimeUtils.millis2String(stageDetail.getEndDate(), "yyyy\u5E74MM\u6708dd\u65E5")));
        } else {
            mEndTimeTv.setVisibility(View.GONE);
        }

        String studyGoal = stageDetail.getStudyObjective();
        // StringUtils.isEmpty decides both the goal and the path rule sections: an empty value
        // hides the whole layout, label included.
        if (StringUtils.isEmpty(studyGoal)) {
            mStudyGoalLayout.setVisibility(View.GONE);
        } else {
            mStudyGoalLayout.setVisibility(View.VISIBLE);
            mStudyGoalTv.setText(studyGoal);
        }

        String pathDescription = stageDetail.getComments();
        if (StringUtils.isEmpty(pathDescription)) {
            mPathRuleLayout.setVisibility(View.GONE);
        } else {
            mPathRuleLayout.setVisibility(View.VISIBLE);
            mPathRuleTv.setText(pathDescription);
        }

        // Hidden by default, then shown only when the first entry of getStageAssessList has
        // forceAssess set. Later entries are not checked, and a null or empty list keeps it
        // hidden.
        mEvaluationConditionTv.setVisibility(View.GONE);
        if(stageDetail.getStageAssessList() != null && stageDetail.getStageAssessList().size()>0){
        	if(stageDetail.getStageAssessList().get(0).getForceAssess()){
        		mEvaluationConditionTv.setVisibility(View.VISIBLE);
        	}
        }

        // The description text is replaced only when non-empty; an empty one leaves the view's
        // current text and its layout's visibility as they were.
        if (!TextUtils.isEmpty(stageDetail.getStageDescription())) {
            mStageDescription.setText(stageDetail.getStageDescription());
        }
    }
}
