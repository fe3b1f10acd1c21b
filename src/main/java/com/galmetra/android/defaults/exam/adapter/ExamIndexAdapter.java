/*
 * Binds each exam record in a quick-adapter list to one row of exam_index_list_item. Each row
 * shows the exam's name, time window, status label, award certificate, score and a face-check
 * marker. The framework calls convert for each visible row with a holder built from that row's
 * view. ViewHolder looks up the child views once, so convert only sets text, color and visibility.
 * The status string picks the label and score colors, and a separate rule on mark and status
 * decides whether the score is shown at all.
 */
package com.galmetra.android.defaults.exam.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.util.ExamUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class ExamIndexAdapter extends
		BaseQuickAdapter<ExamInfoNew, ExamIndexAdapter.ViewHolder> {

	/**
	 * The list is passed to the base adapter together with the row layout that every row is
	 * inflated from.
	 */
	public ExamIndexAdapter(List<ExamInfoNew> data) {
		super(R.layout.exam_index_list_item, data);
	}

	@Override
	protected void convert(ViewHolder helper, ExamInfoNew item) {
		// A null record skips every step, so a recycled row keeps whatever it showed before.
		if (item != null) {

			helper.mExamIndexListItemNameTv.setText(item.getExamName());

			// Both ends of the window use the same minute-precision pattern and are joined after
			// the exam_time label through the exam_duration_time format.
			String starTime = DateUtil.formatDate(item.getStartTime(),
					"yyyy-MM-dd HH:mm");
			String endTime = DateUtil.formatDate(item.getEndTime(),
					"yyyy-MM-dd HH:mm");
			helper.mExamIndexListItemDurationTimeTv
					.setText(ResourcesUtils.getString(R.string.exam_time)
							+ ResourcesUtils.getString(
									R.string.exam_duration_time, starTime,
									endTime));

			String state = item.getExamStatus();
			helper.mExamIndexListItemProgressTv.setText(ExamUtil
					.getStateName(state));
			// Entered, running or being-judged exams get a green label, and the score turns green
			// only when the mark is above zero.
			if ("enterexam".equals(state) || "ongoing".equals(state)
					|| "judging".equals(state)) {
				helper.mExamIndexListItemProgressTv.setVisibility(View.VISIBLE);
				helper.mExamIndexListItemProgressTv
						.setTextColor(ResourcesUtils
								.getColor(R.color.exam_green_color));
				if (item.getMark() > 0) {
					helper.mExamIndexListPointsTv
							.setTextColor(ResourcesUtils
									.getColor(R.color.exam_green_color));
				}
			} else if ("pass".equals(state)) {
				// With the pass condition hidden, the label is made invisible rather than gone, so
				// it keeps its space in the row, and the score turns black so its color does not
				// reveal the result.
				if (item.getHiddenPassCondition() != null
						&& item.getHiddenPassCondition()) {
					helper.mExamIndexListItemProgressTv
							.setVisibility(View.INVISIBLE);
					helper.mExamIndexListPointsTv
							.setTextColor(ResourcesUtils
									.getColor(R.color.black));
				} else {
					helper.mExamIndexListItemProgressTv
							.setVisibility(View.VISIBLE);
					helper.mExamIndexListItemProgressTv
							.setTextColor(ResourcesUtils
									.getColor(R.color.exam_green_color));
					helper.mExamIndexListPointsTv
							.setTextColor(ResourcesUtils
									.getColor(R.color.exam_green_color));
				}
			} else if ("notpass".equals(state) || "nopass".equals(state)) {
				if (item.getHiddenPassCondition() != null
						&& item.getHiddenPassCondition()) {
					helper.mExamIndexListItemProgressTv
							.setVisibility(View.INVISIBLE);
					helper.mExamIndexListPointsTv
							.setTextColor(ResourcesUtils
									.getColor(R.color.black));
				} else {
					helper.mExamIndexListItemProgressTv
							.setVisibility(View.VISIBLE);
					helper.mExamIndexListItemProgressTv
							.setTextColor(ResourcesUtils
									.getColor(R.color.exam_red_color));
					helper.mExamIndexListPointsTv.setTextColor(ResourcesUtils
							.getColor(R.color.exam_red_color));
				}
			} else if ("notstart".equals(state)) {
				// A not-started exam gets a red label, and any status not matched above falls to
				// the hint color in the last branch.
				helper.mExamIndexListItemProgressTv.setVisibility(View.VISIBLE);
				helper.mExamIndexListItemProgressTv.setTextColor(ResourcesUtils
						.getColor(R.color.exam_red_color));
			} else {
				helper.mExamIndexListItemProgressTv.setVisibility(View.VISIBLE);
				helper.mExamIndexListItemProgressTv.setTextColor(ResourcesUtils
						.getColor(R.color.app_hint_text_color));
			}

			// Without a certificate name, the els_teacher_null text fills the slot after the same
			// award prefix.
			if (StringUtils.isNotEmpty(item.getCertName())) {
				helper.mExamIndexListItemCertificateTv.setText(ResourcesUtils
						.getString(R.string.exam_award_cert)
						+ item.getCertName());
			} else {
				helper.mExamIndexListItemCertificateTv.setText(ResourcesUtils
						.getString(R.string.exam_award_cert)
						+ ResourcesUtils.getString(R.string.els_teacher_null));
			}
			// The score shows when the mark is positive and the status is not judging, or when the
			// mark is zero on a notpass status. For example, mark 80 with pass shows, mark 50
			// while judging is hidden, and mark 0 with pass is hidden. compareTo needs a non-null
			// status, unlike the equals checks above.
			if ((item.getMark() > 0
					&& item.getExamStatus().compareTo("judging") != 0)
					|| (item.getMark() == 0 && item.getExamStatus()
							.compareTo("notpass") == 0)) {
				helper.mExamIndexListPointsTv.setVisibility(View.VISIBLE);
				// The number is drawn at 25sp and the unit suffix at 12sp in one spannable, so
				// both sit in the same TextView.
				SpannableStringBuilder builder = new SpanUtils()
						.append(String.valueOf(item.getMark())).setFontSize(25, true)
						.append(ResUtils.INSTANCE.getString(R.string.exam_score_unit)).setFontSize(12, true).create();
				helper.mExamIndexListPointsTv.setText(builder);
			} else {
				helper.mExamIndexListPointsTv.setVisibility(View.INVISIBLE);
			}
			
			// A null face-detection flag counts as false, and GONE removes the marker from the row
			// layout instead of leaving a gap.
			if(item.getFaceDetectionExam()!=null&&item.getFaceDetectionExam()){
				helper.mExamIndexListItemFaceTv.setVisibility(View.VISIBLE);
			}else{
				helper.mExamIndexListItemFaceTv.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Each child view is looked up once per inflated row so convert avoids repeated searches, and
	 * a cast fails at construction if the layout holds a different view type for an id.
	 */
	static class ViewHolder extends BaseViewHolder {
		TextView mExamIndexListItemNameTv;
		TextView mExamIndexListItemProgressTv;
		TextView mExamIndexListPointsTv;
		TextView mExamIndexListItemDurationTimeTv;
		TextView mExamIndexListItemCertificateTv;
		LinearLayout mExamIndexListItemLayout;
		TextView mExamIndexListItemFaceTv;

		ViewHolder(View view) {
			super(view);
			mExamIndexListItemNameTv = (TextView) findView(R.id.exam_index_list_item_name_tv);
			mExamIndexListItemProgressTv = (TextView) findView(R.id.exam_index_list_item_progress_tv);
			mExamIndexListPointsTv = (TextView) findView(R.id.exam_index_list_points_tv);
			mExamIndexListItemDurationTimeTv = (TextView) findView(R.id.exam_index_list_item_duration_time_tv);
			mExamIndexListItemCertificateTv = (TextView) findView(R.id.exam_index_list_item_certificate_tv);
			mExamIndexListItemLayout = (LinearLayout) findView(R.id.exam_index_list_item_layout);
			mExamIndexListItemFaceTv = (TextView)findView(R.id.exam_index_list_item_face_tv);
		}
	}

}
