/*
 * Feeds a ListView with a stage's exams, reusing one row layout through a ViewHolder kept in the
 * view tag. updateData stores the list along with the preview and over-deadline flags, then
 * refreshes. setItemView shows each exam name with an ok icon once it is passed, or a lock icon in
 * preview, and routes taps to the registered listener. Unlike the course list, an expired deadline
 * sends every tap to onExpiredItemClicked, passed exams included, and greys every name.
 */
package com.galmetra.android.defaults.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.exam.domain.ExamInfo;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class MapStageExamListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ExamInfo> mExamInfos;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * In preview mode exams not yet passed show a lock icon and taps are ignored.
	 */
	private boolean mIsPreview = false;
	/**
	 * When set, taps never open an exam; each one reports onExpiredItemClicked instead.
	 */
	private boolean mOverForceTime;

	public MapStageExamListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference and both flags, then redraws; before the first call the list is
	 * null and getCount reports 0.
	 */
	public void updateData(List<ExamInfo> list, boolean overForceTime, boolean isPreview) {
		this.mExamInfos = list;
		this.mIsPreview = isPreview;
		this.mOverForceTime = overForceTime;
		this.notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return mExamInfos != null ? mExamInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates a row only when none is offered for recycling and keeps its holder in the tag
		// for later reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.els_chapter_expandable_child_item, parent, false);
			viewHolder = initViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		setItemView(position, viewHolder);
		return convertView;
	}

	private void setItemView(final int position, ViewHolder viewHolder) {
		final ExamInfo examInfo = mExamInfos.get(position);
		viewHolder.scoName.setText(examInfo.getExamName());
		// A passed exam shows the ok icon whether or not preview mode is on.
		if (examInfo.isPassExam()) {
			viewHolder.childChapterStatus.setVisibility(View.VISIBLE);
			viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_ok);
		} else if (mIsPreview) {
			viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_lock);
		} else {
			viewHolder.childChapterStatus.setVisibility(View.GONE);
		}
		viewHolder.childChapterLine.setVisibility(View.GONE);
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TbcFastClickUtil.isFastDoubleClick()) {
					return;
				}
				if (mOnItemClickListener != null && !mIsPreview) {
					// The deadline check ignores isPassExam, e.g. a passed exam tapped after the
					// deadline still reports onExpiredItemClicked.
					if (mOverForceTime) {
						mOnItemClickListener.onExpiredItemClicked();
					} else {
						mOnItemClickListener.onItemClicked(examInfo.getExamId());
					}
				}
			}
		});
		if (mOverForceTime) {
			viewHolder.scoName.setTextColor(ResUtils.INSTANCE.getColor(R.color.color_C8C8C8));
		}

	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	private ViewHolder initViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.scoName = (TextView) convertView.findViewById(R.id.els_expandable_child_chapter_name);
		viewHolder.childChapterStatus = (ImageView) convertView.findViewById(R.id.els_expandable_child_chapter_status);
		viewHolder.childChapterLine = convertView.findViewById(R.id.els_expandable_child_chapter_line);
		viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.els_expandable_child_chapter_layout);
		return viewHolder;
	}

	private class ViewHolder {
		TextView scoName;
		ImageView childChapterStatus;
		View childChapterLine;
		LinearLayout itemLayout;
	}

	public interface OnItemClickListener {
		/**
		 * Receives the exam id of the tapped row.
		 */
		void onItemClicked(String scoResId);

		void onExpiredItemClicked();
	}
}
