/*
 * Shows each exam of a map stage as a row with its name, the pass score it needs and the user's
 * own score. updateData swaps in a new list and refreshes the view. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag, and setItemView fills that holder from the list by
 * position. Until a list is set, getCount reports zero rows.
 */
package com.galmetra.android.defaults.map.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.ExamInfo;

import java.util.List;

public class MapStageProgressExamListAdapter extends BaseAdapter {

	/**
	 * Stored by reference in updateData and null until then, which getCount treats as an empty
	 * list.
	 */
	private List<ExamInfo> mExamInfos;
	private LayoutInflater mInflater;

	private class ViewHolder {
		TextView examNameTv;
		TextView examScoreConditionTv;
		TextView myExamScoreTv;
	}

	public MapStageProgressExamListAdapter(Context ctx) {
		mInflater = LayoutInflater.from(ctx);
	}

	public void updateData(List<ExamInfo> examInfos) {
		mExamInfos = examInfos;
		notifyDataSetChanged();

	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.map_stage_progress_exam_list_item, parent, false);
			holder = initViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		setItemView(position, holder);
		return convertView;
	}

	private void setItemView(int position, ViewHolder viewHolder) {
		ExamInfo examInfo = mExamInfos.get(position);
		// When the stage has exactly one exam, the row shows a fixed label instead of the exam's
		// own name; with two or more, each name is formatted into map_stage_exam.
		if (mExamInfos.size() == 1) {
			String examName = ResourcesUtils.getString(R.string.home_task_exam);
			viewHolder.examNameTv.setText(examName);
		} else {
			String examName = ResourcesUtils.getString(R.string.map_stage_exam, examInfo.getExamName());
			viewHolder.examNameTv.setText(examName);
		}
		// Built by plain concatenation, so a pass score of 60 shows as ">=60".
		viewHolder.examScoreConditionTv.setText(">=" + examInfo.getExamPassScore());
		viewHolder.myExamScoreTv.setText(String.valueOf(examInfo.getExamScore()));
	}

	private ViewHolder initViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.examNameTv = (TextView)convertView.findViewById(R.id.map_stage_user_progress_exam_name);
		viewHolder.examScoreConditionTv = (TextView)convertView
				.findViewById(R.id.map_stage_user_progress_exam_score_condition_tv);
		viewHolder.myExamScoreTv = (TextView)convertView.findViewById(R.id.map_stage_user_progress_my_exam_score_tv);
		return viewHolder;
	}

	@Override
	public int getCount() {
		return mExamInfos != null ? mExamInfos.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// No item or stable id is exposed: this returns null and getItemId returns 0 for every
		// row.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

}
