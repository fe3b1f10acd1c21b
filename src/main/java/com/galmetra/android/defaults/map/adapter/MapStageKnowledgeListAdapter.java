/*
 * Feeds a ListView with a stage's knowledge items, reusing one row layout through a ViewHolder
 * kept in the view tag. updateData stores the list and the preview flag, then refreshes.
 * setItemView shows each item's name, shows a lock icon in preview mode and hides it otherwise,
 * and handles taps. A tap outside preview, with a listener set, passes the knowledge id and a file
 * suffix taken from the stored file name, so the receiver can choose how to open the file. Unlike
 * the course and exam lists, there is no finished state or deadline handling.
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
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.List;

public class MapStageKnowledgeListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<KmKnowledgeDetail> mKnowledgeDetails;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * When true, every row shows the lock icon and taps are ignored.
	 */
	private boolean mIsPreview = false;

	public MapStageKnowledgeListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference and preview flag, then redraws; with a null list getCount
	 * reports 0.
	 */
	public void updateData(List<KmKnowledgeDetail> knowledgeDetailList, boolean isPreview) {
		this.mKnowledgeDetails = knowledgeDetailList;
		this.mIsPreview = isPreview;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mKnowledgeDetails != null ? mKnowledgeDetails.size() : 0;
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
		// Inflates a row only when none is offered for recycling and keeps its holder in the tag,
		// so recycled rows are rebound in place.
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
		final KmKnowledgeDetail knowledgeInfo = mKnowledgeDetails.get(position);
		viewHolder.scoName.setText(knowledgeInfo.getKnowledgeName());
		// The status icon depends only on preview mode, since knowledge items carry no finished
		// state here.
		if (mIsPreview) {
			viewHolder.childChapterStatus.setVisibility(View.VISIBLE);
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
				// Taps are ignored in preview mode or when no listener has been registered.
				if (mOnItemClickListener != null && !mIsPreview) {
					// The suffix comes from the stored file name rather than from the knowledge
					// name shown in the row.
					String originFileName = knowledgeInfo.getStoredFileName();
					// Takes the text after the last dot of the stored file name as the suffix, e.g.
					// "notes.pdf" gives "pdf" and "notes.docx" gives "docx"; names of three characters
					// or fewer, or empty, give "". A name without a dot gives its last three characters.
					String fileSuffix = StringUtils.isNotEmpty(originFileName) && originFileName.length() > 3 ? originFileName.substring(originFileName.lastIndexOf('.') >= 0 ? originFileName.lastIndexOf('.') + 1 : originFileName.length() - 3) : "";
					// Passes the knowledge id together with the suffix, which is the empty string
					// when the stored name is empty or too short.
					mOnItemClickListener.onItemClicked(knowledgeInfo.getKnowledgeId(), fileSuffix);
				}
			}
		});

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
		 * fileSuffix is the text after the last dot of the stored file name, or "" for short or
		 * empty names.
		 */
		void onItemClicked(String knowledgeId, String fileSuffix);
	}
}
