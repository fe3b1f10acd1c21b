/*
 * Shows search history strings as list rows and forwards row actions to one optional listener.
 * Tapping a row's text reports that string, and tapping its delete icon reports the row position.
 * updateData swaps in a new list and refreshes the view. Rows are recycled through a holder stored
 * as the view's tag.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryListAdapter extends BaseAdapter {

	private static final String SEARCH_HISTORY = "search_history"; //搜索内容的KEY值
	/**
	 * onDeleteBtnClick receives the row index into the current list, and onHistoryClick receives
	 * the row's text.
	 */
	public interface OnHistoryClickListener {
		public void onDeleteBtnClick(int position);
		public void onHistoryClick(String content);
		
	}
	private OnHistoryClickListener mHistoryClickListener;
	private LayoutInflater mLayoutInflater;
	private List<String> mHistoryList;
		
	public SearchHistoryListAdapter(Context context) {
		mLayoutInflater = LayoutInflater.from(context);
		// Starts with an empty list, so getCount returns 0 until updateData is called.
		mHistoryList = new ArrayList<String>();
	}

	public void updateData(List<String> historyList) {
		// Stores the caller's list by reference, and a null list makes getCount throw on the next
		// refresh.
		this.mHistoryList = historyList;
		notifyDataSetChanged();
	}
	
	public void setHistoryClickListener(OnHistoryClickListener listener) {
		this.mHistoryClickListener = listener;
	}

	@Override
	public int getCount() {
		return mHistoryList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, and getItemId returns 0, so row data must be read from
		// the list given to updateData.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
        HistoryViewHolder holder = null;
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.search_history_list_item, null);
            holder = new HistoryViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row reuses the holder attached as its tag when it was first inflated.
            holder = (HistoryViewHolder) convertView.getTag();
        }
        setItemComponent(position, holder);
        return view;
	}

	private void setItemComponent(final int position, HistoryViewHolder viewHolder) {
		
		final String history = mHistoryList.get(position);
		viewHolder.historyConentTv.setText(history);
		
		// Listeners are set again on every bind, so a recycled row reports its current string and
		// position rather than those from its earlier row.
		viewHolder.historyConentTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The null check runs at click time, so a listener set after binding still
				// receives clicks.
				if (mHistoryClickListener != null) {
					mHistoryClickListener.onHistoryClick(history);
				}
			}
		});
		

		viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mHistoryClickListener != null) {
					// Passes the position captured at bind time, which indexes the list held at
					// that bind.
					mHistoryClickListener.onDeleteBtnClick(position);
				}
			}
		});
		
	}

	private static class HistoryViewHolder {
		
		TextView historyConentTv;
		ImageView deleteBtn;
		
		public HistoryViewHolder(View v) {
			historyConentTv = (TextView) v.findViewById(R.id.search_main_history_item_content);
			deleteBtn = (ImageView) v.findViewById(R.id.search_main_history_item_delete_btn);
		}
	}
	

}
