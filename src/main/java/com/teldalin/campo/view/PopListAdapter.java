/*
 * Supplies one text row per right button for the title bar's drop-down list, using the same row
 * layout as LDialogAdapter.
 */
package com.teldalin.campo.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldalin.campo.CampoClient;
import com.teldalin.campo.R;
import com.teldalin.campo.jsobject.RightButtonItem;
import com.ixrarel.android.uiframwork.JUIBaseAdapter;

import java.util.ArrayList;

/** The title bar's drop-down list of a page's right buttons. */
public class PopListAdapter extends JUIBaseAdapter {
    private ArrayList<RightButtonItem> data = new ArrayList<RightButtonItem>();
    private CampoClient client;

    public PopListAdapter(Context context) {
        super(context);
    }

    public void setClient(CampoClient client) {
        this.client = client;
    }

    /**
     * Stores the given list as it is, without copying. Changes made to it later appear after the
     * next notifyDataSetChanged, and null must not be passed.
     */
    public void setData(ArrayList<RightButtonItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so a click handler maps it back with getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when it is a TextView and otherwise inflates campo_pop_list_item,
        // whose root must be a TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView
                : (TextView) View.inflate(context, R.layout.campo_pop_list_item, null);
        RightButtonItem item = data.get(position);
        tv.setText(item.title);
        // Enabled is set on every bind because rows are recycled; without this, a reused row would
        // keep the previous item's disabled look.
        tv.setEnabled(!item.disabled);
        return tv;
    }
}
