/*
 * Adapter that feeds a GridView of search result tabs, showing each TabInfo's name and a cursor
 * image only on the selected tab. updateData installs a non-empty list and marks the first tab
 * selected. setSelected moves the mark and redraws. Row taps are passed to an OnTabClickListener
 * by position. The adapter keeps a reference to the caller's list and sets the selected flag on
 * those same TabInfo objects, so the caller sees the change.
 */
package com.galmetra.android.defaults.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.search.domain.TabInfo;

import java.util.List;

public class SearchResultTabListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * Null until the first non-empty updateData; getCount reports 0 while it is null.
	 */
	private List<TabInfo> tabInfos;
	
	private OnTabClickListener onTabClickListener;
	
	public SearchResultTabListAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
	}
	
	/**
	 * An empty or null list is ignored and the previous tabs stay. This method does not call
	 * notifyDataSetChanged, so the caller has to refresh the view, for example by calling
	 * setAdapter.
	 */
	public void updateData(List<TabInfo> tabInfos) {
		if (ListUtil.isNotEmptyList(tabInfos)) {
			this.tabInfos = tabInfos;
			setDefaultSelected();
		}
	}
	
	@Override
	public int getCount() {
		return tabInfos == null ? 0 : tabInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return tabInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Standard view-holder reuse: a new row is inflated and its child views looked up once,
		// then a recycled convertView gives back the holder stored in its tag.
		ModelViewHolder viewHolder = null;
		View itemView = null;
		if(convertView == null){
			itemView = inflater.inflate(R.layout.app_tab_item, parent, false);
			viewHolder = initViewholder(itemView);
			itemView.setTag(viewHolder);
		}else {
			itemView = convertView;
			viewHolder = (ModelViewHolder) itemView.getTag();
		}
		
		TabInfo tabInfo = tabInfos.get(position);
		viewHolder.tabNameTv.setText(tabInfo.getTabName());
		viewHolder.tabCursorIv.setVisibility(tabInfo.isSelected() ? View.VISIBLE : View.INVISIBLE);
		// The listener is set again on every bind because a recycled row may now stand for a
		// different position. The captured position is the one reported on tap.
		viewHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (onTabClickListener != null) {
					onTabClickListener.onTabClick(position);
				}
			}
		});
		
		return itemView;
	}
	
	/**
	 * Exactly the tab at position is marked and all others are cleared, so a position outside
	 * 0..size-1 leaves no tab selected. The redraw runs even when the list is empty.
	 */
	public void setSelected(int position) {
		if (ListUtil.isNotEmptyList(tabInfos)) {
			for (int i=0; i<tabInfos.size(); i++) {
				TabInfo tabInfo = tabInfos.get(i);
				if (i == position) {
					tabInfo.setSelected(true);
				} else {
					tabInfo.setSelected(false);
				}
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Runs only from updateData, so new data always opens with tab 0 selected. That matches a
	 * freshly set pager, which starts on page 0.
	 */
	private void setDefaultSelected() {
		if (ListUtil.isNotEmptyList(tabInfos)) {
			for (int i=0; i<tabInfos.size(); i++) {
				TabInfo tabInfo = tabInfos.get(i);
				if (i == 0) {
					tabInfo.setSelected(true);
				} else {
					tabInfo.setSelected(false);
				}
			}
		}
	}
	
	private ModelViewHolder initViewholder(View itemView) {
		ModelViewHolder viewHolder = new ModelViewHolder();
		viewHolder.tabNameTv = (TextView) itemView.findViewById(R.id.app_tab_title_tv);
		viewHolder.tabCursorIv = (ImageView) itemView.findViewById(R.id.app_tab_cursor_iv);
		viewHolder.tabLayout = (LinearLayout) itemView.findViewById(R.id.app_tab_item_layout);
		return viewHolder;
	}
	
	private class ModelViewHolder{
		TextView tabNameTv;
		ImageView tabCursorIv;
		LinearLayout tabLayout;
	}
	
    public void setOnTabClickListener(OnTabClickListener onTabClickListener){
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener{
    	void onTabClick(int position);
    }

}
