/*
 * Shows the user's progress in a map stage against its required, elective and exam conditions.
 * onCreate inflates the layout and caches every view and the exam list adapter in fields; setData
 * then fills them from a MapStageDetail. Because setData reads those fields, it can run only after
 * onCreate, which for a Dialog happens on the first show() or create(). Each section is hidden
 * when the stage sets none of its conditions.
 */
package com.galmetra.android.defaults.map.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.exam.domain.ExamInfo;
import com.galmetra.android.defaults.map.adapter.MapStageProgressExamListAdapter;
import com.galmetra.android.defaults.map.domain.MapStageDetail;

import java.text.DecimalFormat;
import java.util.List;

public class MapStageMyProgressDialog extends Dialog {

	/**
	 * Kept so that setComponents, which runs later inside onCreate, can build the exam list
	 * adapter with the constructor's context.
	 */
	private Context mContext;
	
	private LinearLayout mRequiredCourseLayout;
	private LinearLayout mElectiveCourseLayout;
	private TextView mRequiredCoursePeriodConditionTv;
	private TextView mRequiredCourseScoreConditionTv;
	private TextView mMyRequiredCoursePeriodTv;
	private TextView mMyRequiredCourseScoreTv;
	private TextView mElectiveCoursePeriodConditionTv;
	private TextView mElectiveCourseScoreConditionTv;
	private TextView mMyElectiveCoursePeriodTv;
	private TextView mMyElectiveCourseScoreTv;
	
	private ListView mExamListView;
	private MapStageProgressExamListAdapter mExamListAdapter;
	
	public MapStageMyProgressDialog(Context context) {
		super(context,R.style.app_dialog_with_shadow_theme);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There is no setCancelable call, so unlike the congratulation dialogs this one keeps the
		// default and also closes on the back key, not only through the close image.
		setContentView(R.layout.map_stage_user_progress_dialog);
		
		
		setComponents();
	}

	private void setComponents() {
		ImageView cancelButton = (ImageView) findViewById(R.id.map_stage_user_progress_dialog_cancel_btn);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		
		
		mRequiredCourseLayout = (LinearLayout) findViewById(R.id.map_stage_user_progress_required_course_layout);
		//任选要求（学时）
		mRequiredCoursePeriodConditionTv = (TextView) findViewById(R.id.map_stage_user_progress_required_period_condition_tv);
		//任选要求（学分）
		mRequiredCourseScoreConditionTv = (TextView) findViewById(R.id.map_stage_user_progress_required_score_condition_tv);
		//我的任选（学时）
		mMyRequiredCoursePeriodTv = (TextView) findViewById(R.id.map_stage_user_progress_my_required_period_tv);
		//我的任选（学分）
		mMyRequiredCourseScoreTv = (TextView) findViewById(R.id.map_stage_user_progress_my_required_score_tv);
		
		//选修课
		mElectiveCourseLayout = (LinearLayout) findViewById(R.id.map_stage_user_progress_elective_course_layout);
		//选修要求（学时）
		mElectiveCoursePeriodConditionTv = (TextView) findViewById(R.id.map_stage_user_progress_elective_period_condition_tv);
		//选修要求（学分）
		mElectiveCourseScoreConditionTv = (TextView) findViewById(R.id.map_stage_user_progress_elective_score_condition_tv);
		//我的选修（学时）
		mMyElectiveCoursePeriodTv = (TextView) findViewById(R.id.map_stage_user_progress_my_elective_period_tv);
		//我的选修（学分）
		mMyElectiveCourseScoreTv = (TextView) findViewById(R.id.map_stage_user_progress_my_elective_score_tv);
		//考试
		mExamListView = (ListView) findViewById(R.id.map_stage_user_progress_exam_listview);
		// The adapter starts empty and receives exams only from setData, when the stage sets an
		// exam score condition.
		mExamListAdapter = new MapStageProgressExamListAdapter(mContext);
		// Keeps the list from taking focus inside the dialog.
		mExamListView.setFocusable(false);
		mExamListView.setAdapter(mExamListAdapter);
	}
	
	
	/**
	 * Every number is formatted with DecimalFormat("#0.0"), which gives one decimal place using
	 * the default locale's symbols: 12.34 becomes "12.3", 3 becomes "3.0" and 0 becomes "0.0".
	 * Requirements get a ">=" prefix; the user's own values get none.
	 */
	public void setData(MapStageDetail mapStageDetail) {
		//学分
		//任选
		boolean hadSetMustPeriod = mapStageDetail.getHadSetMustPeriod();
		boolean hadSetMustScore = mapStageDetail.getHadSetMustScore();
		
		// The section is shown if either the period or the score condition is set, and then all
		// four values are written. With only the period set, the score requirement is still shown
		// as whatever getNeedMustScore returns, for example ">=0.0" for 0.
		if (!hadSetMustPeriod && !hadSetMustScore) {
			mRequiredCourseLayout.setVisibility(View.GONE);
		} else {
			mRequiredCourseLayout.setVisibility(View.VISIBLE);
			
			//任选要求（学时）
			double needMustPeriod = mapStageDetail.getNeedMustPeriod();
			String periodCondition = new DecimalFormat("#0.0").format(needMustPeriod);
			mRequiredCoursePeriodConditionTv.setText(">="+periodCondition);
			//任选要求（学分）
			double needMustScore = mapStageDetail.getNeedMustScore();
			String scoreCondition = new DecimalFormat("#0.0").format(needMustScore);
			mRequiredCourseScoreConditionTv.setText(">="+scoreCondition);
			//我的任选（学时）
			double mustPeriod = mapStageDetail.getMustPeriod();
			String myPeriod = new DecimalFormat("#0.0").format(mustPeriod);
			mMyRequiredCoursePeriodTv.setText(myPeriod);
			//我的任选（学分）
			double mustScore = mapStageDetail.getMustScore();
			String myScore = new DecimalFormat("#0.0").format(mustScore);
			mMyRequiredCourseScoreTv.setText(myScore);
		}
		
		//选修
		boolean hadSetElectivePeriod = mapStageDetail.getHadSetElectivePeriod();
		boolean hadSetElectiveScore = mapStageDetail.getHadSetElectiveScore();
		
		// Same rule as the required section, using the elective flags and the getNeedSelective and
		// getSelective values.
		if (!hadSetElectivePeriod && !hadSetElectiveScore) {
			mElectiveCourseLayout.setVisibility(View.GONE);
		} else {
			mElectiveCourseLayout.setVisibility(View.VISIBLE);
			
			//选修要求（学时）
			double needSelectivePeriod = mapStageDetail.getNeedSelectivePeriod();
			String needPeriod = new DecimalFormat("#0.0").format(needSelectivePeriod);
			mElectiveCoursePeriodConditionTv.setText(">="+needPeriod);
			//选修要求（学分）
			double needSelectiveScore = mapStageDetail.getNeedSelectiveScore();
			String needScore = new DecimalFormat("#0.0").format(needSelectiveScore);
			mElectiveCourseScoreConditionTv.setText(">="+needScore);
			//我的选修（学时）
			double selectivePeriod = mapStageDetail.getSelectivePeriod();
			String myPeriod = new DecimalFormat("#0.0").format(selectivePeriod);
			mMyElectiveCoursePeriodTv.setText(myPeriod);
			//我的选修（学分）
			double selectiveScore = mapStageDetail.getSelectiveScore();
			String myScore = new DecimalFormat("#0.0").format(selectiveScore);
			mMyElectiveCourseScoreTv.setText(myScore);
		}
		

		//考试
		List<ExamInfo> examList = mapStageDetail.getStageExamList();
		boolean hadSetExamScore = mapStageDetail.getHadSetExamScore();
		
		// Visibility follows hadSetExamScore alone, not whether examList has entries. When the
		// flag is false the adapter is not updated, so it keeps any exams from an earlier setData
		// call.
		if (hadSetExamScore) {
			mExamListView.setVisibility(View.VISIBLE);
			mExamListAdapter.updateData(examList);
		} else {
			mExamListView.setVisibility(View.GONE);
		}
	}

}
