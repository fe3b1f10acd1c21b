/*
 * Shows category names in a list, one row per ElsCategory. The row at selectItem is drawn in the
 * theme color and every other row in black. selectItem starts at 0, and setSelectItem only stores
 * the new value, so the caller must refresh the list for a new selection to appear.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.constants.ElsCategory;

import java.util.List;

public class ElsFirstClassifyAdapter extends BaseAdapter {
	private Context context;
	private List<ElsCategory> list;
	/**
	 * Position of the highlighted row; a value outside the list highlights no row.
	 */
	private int selectItem = 0;

	public ElsFirstClassifyAdapter(Context context, List<ElsCategory> list) {
		super();
		this.context = context;
		this.list = list;
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	@Override
	public int getCount() {
		// list is used as given and must be non-null, or this call throws.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each row is inflated once and then reused through the holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.els_first_class_item, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.els_first_class_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The color is set on every call, because a reused row may have been the selected one.
		if (position == selectItem) {
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.themeColor));
		} else {
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.app_text_black));
		}
		holder.tv_name.setText(list.get(position).getCategoryName());
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_name;

	}
}
