/*
 * Feeds a ListView with a stage's elective courses, reusing one row layout through a ViewHolder
 * kept in the view tag. updateData swaps in the list along with the preview and over-deadline
 * flags, then refreshes. setItemView shows the course name and a finished or lock icon, greys the
 * name after the deadline, and sends clicks to the listener set by setOnItemClickListener. Clicks
 * do nothing in preview mode or when no listener is set; after the deadline only finished courses
 * open, and unfinished ones report onExpiredItemClicked.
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
import com.galmetra.android.defaults.map.domain.RmCourseInfo;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class MapStageElectiveCourseListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<RmCourseInfo> mCourseList;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * In preview mode unfinished rows show a lock icon and taps are ignored.
	 */
	private boolean mIsPreview = false;
	/**
	 * Set when the stage's forced deadline has passed; greys the course names and stops unfinished
	 * courses from opening.
	 */
	private boolean mOverForceTime;

	public MapStageElectiveCourseListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference and both flags together, then redraws; until the first call
	 * getCount reports 0.
	 */
	public void updateData(List<RmCourseInfo> list, boolean overForceTime, boolean isPreview) {
		this.mCourseList = list;
		this.mOverForceTime = overForceTime;
		this.mIsPreview = isPreview;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCourseList != null ? mCourseList.size() : 0;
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
		// A fresh row is inflated and its ViewHolder stored as the tag, while a recycled row gets
		// its holder back from the tag, so every row must come from this method.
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
		final RmCourseInfo rmCourseInfo = mCourseList.get(position);
		viewHolder.scoName.setText(rmCourseInfo.getCourseName());
		// A finished course shows the ok icon even in preview mode; the lock icon applies only to
		// unfinished rows in preview.
		if (rmCourseInfo.isFinish()) {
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
				// A second tap in quick succession is dropped, as decided by TbcFastClickUtil.
				if (TbcFastClickUtil.isFastDoubleClick()) {
					return;
				}
				if (mOnItemClickListener != null && !mIsPreview) {
					// e.g. once the deadline has passed, an unfinished course calls
					// onExpiredItemClicked while a finished one still opens by its course id.
					if (mOverForceTime && !rmCourseInfo.isFinish()) {
						mOnItemClickListener.onExpiredItemClicked();
					} else {
						mOnItemClickListener.onItemClicked(rmCourseInfo.getCourseId());
					}
				}
			}
		});

		if(mOverForceTime) {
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
		 * Receives the course id of the tapped row.
		 */
		void onItemClicked(String scoResId);

		void onExpiredItemClicked();
	}
}
