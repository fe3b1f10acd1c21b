/*
 * Lists a map stage's required courses, marks each row finished, locked or plain, and passes taps
 * to an OnItemClickListener. updateData sets the list together with three flags (forced order,
 * forced time passed, preview), and setItemView reads all of them on every bind. Binding writes
 * each course's lock state back into its RmCourseInfo, and the click handler reads that state
 * later, so a row's lock is current only once the row has been bound. checkAllCourseFinish and
 * isAnyUnfinishedBefore scan the same list.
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

public class MapStageRequiredCourseListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private OnItemClickListener mOnItemClickListener;
	private List<RmCourseInfo> mCourseList;
	/**
	 * In preview mode taps do nothing, and unfinished rows get the lock image.
	 */
	private boolean mIsPreview = false;
	private boolean mForceOrder;
	/**
	 * When true, a tap on an unfinished course goes to onExpiredItemClicked instead of opening it,
	 * and every course name is drawn in grey.
	 */
	private boolean mOverForceTime;

	public void updateData(List<RmCourseInfo> courseList, boolean forceOrder, boolean overForceTime,
		boolean isPreview) {
		mForceOrder = forceOrder;
		mOverForceTime = overForceTime;
		mCourseList = courseList;
		mIsPreview = isPreview;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView scoName;
		LinearLayout itemLayout;
		ImageView childChapterStatus;
		View childChapterLine;
	}

	public interface OnItemClickListener {
		/**
		 * Receives the id of a course that is not locked; onExpiredItemClicked fires instead for
		 * an unfinished course once the forced time has passed.
		 */
		void onItemClicked(String courseId);

		void onExpiredItemClicked();
	}

	public MapStageRequiredCourseListAdapter(Context ctx) {
		mInflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return mCourseList != null ? mCourseList.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.els_chapter_expandable_child_item, parent, false);
			holder = initViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		setItemView(position, holder);
		return convertView;
	}

	private void setItemView(final int position, final ViewHolder viewHolder) {
		final RmCourseInfo rmCourseInfo = mCourseList.get(position);
		viewHolder.scoName.setText(rmCourseInfo.getCourseName());
		// The first course is never locked, whatever the order setting.
		if (position == 0) {
			if (rmCourseInfo.isFinish()) {
				viewHolder.childChapterStatus.setVisibility(View.VISIBLE);
				viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_ok);
			} else if (mIsPreview) {
				viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_lock);
			} else {
				viewHolder.childChapterStatus.setVisibility(View.GONE);
			}
			rmCourseInfo.setLock(false);
		} else {
			// Example with forced order and finish states done, open, done: row 1 sees row 0 done
			// and nothing open before it, so it stays unlocked; row 2 sees row 1 open and is
			// locked.
			RmCourseInfo rmCourseInfoLast = mCourseList.get(position - 1);
			// The lock cascades: a course is locked if the one before is unfinished or itself
			// locked. The previous course's lock is worked out from the list, so rows may bind in
			// any order.
			if (mForceOrder && (!rmCourseInfoLast.isFinish() || isAnyUnfinishedBefore(position - 1))) {
				viewHolder.childChapterStatus.setVisibility(View.VISIBLE);
				viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_lock);
				rmCourseInfo.setLock(true);
			} else {
				if (rmCourseInfo.isFinish()) {
					viewHolder.childChapterStatus.setVisibility(View.VISIBLE);
					viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_ok);
				} else if (mIsPreview) {
					viewHolder.childChapterStatus.setBackgroundResource(R.drawable.els_lock);
				} else {
					viewHolder.childChapterStatus.setVisibility(View.GONE);
				}
				rmCourseInfo.setLock(false);
			}
		}

		viewHolder.childChapterLine.setVisibility(View.GONE);
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps that come too soon after the previous one are dropped.
				if (TbcFastClickUtil.isFastDoubleClick()) {
					return;
				}
				if (mOnItemClickListener != null && !mIsPreview) {
					// The expiry check runs before the lock check, so an unfinished course past
					// the forced time reports expired even when it is also locked, while a
					// finished course still opens.
					if (mOverForceTime && !rmCourseInfo.isFinish()) {
						mOnItemClickListener.onExpiredItemClicked();
					} else if (!rmCourseInfo.isLock()) {
						mOnItemClickListener.onItemClicked(rmCourseInfo.getCourseId());
					}
				}
			}
		});

		if (mOverForceTime) {
			viewHolder.scoName.setTextColor(ResUtils.INSTANCE.getColor(R.color.color_C8C8C8));
		}
	}

	/**
	 * An empty list counts as all finished; a list must have been set through updateData first,
	 * since it is iterated without a null check.
	 */
	public boolean checkAllCourseFinish() {
		for (RmCourseInfo rmCourseInfo : mCourseList) {
			if (!rmCourseInfo.isFinish()) return false;
		}
		return true;
	}

	/**
	 * True if any course at an index below position is unfinished; for position 0 the loop never
	 * runs and the result is false. setItemView passes position - 1, so together with its own
	 * check of that course every earlier row is covered.
	 */
	private boolean isAnyUnfinishedBefore(int position) {
		for (int i = 0; i < position; i++) {
			if (!mCourseList.get(i).isFinish()) return true;
		}
		return false;
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener){
		mOnItemClickListener = itemClickListener;
	}
	private ViewHolder initViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.scoName = (TextView)convertView.findViewById(R.id.els_expandable_child_chapter_name);
		viewHolder.childChapterStatus = (ImageView)convertView.findViewById(R.id.els_expandable_child_chapter_status);
		viewHolder.childChapterLine = convertView.findViewById(R.id.els_expandable_child_chapter_line);
		viewHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.els_expandable_child_chapter_layout);
		return viewHolder;
	}
}
