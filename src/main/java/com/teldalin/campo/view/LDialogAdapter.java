/*
 * Supplies one text row per dialog button, showing only the button's title.
 */
package com.teldalin.campo.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldalin.campo.R;
import com.teldalin.campo.jsobject.DialogInfo;
import com.ixrarel.android.uiframwork.JUIBaseAdapter;

import java.util.ArrayList;

/** The items of a page's list dialog. */
public class LDialogAdapter extends JUIBaseAdapter {
    private ArrayList<DialogInfo.dialogButton> data = new ArrayList<DialogInfo.dialogButton>();

    public LDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the given list as it is, without copying. Changes made to that list later appear
     * after the next notifyDataSetChanged, and null must not be passed.
     */
    public void setData(ArrayList<DialogInfo.dialogButton> data) {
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
        // The position doubles as the ID, so IDs are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when it is a TextView and otherwise inflates campo_pop_list_item,
        // whose root must be a TextView for the cast to succeed.
        TextView tv = convertView instanceof TextView ? (TextView) convertView
                : (TextView) View.inflate(context, R.layout.campo_pop_list_item, null);
        tv.setText(data.get(position).title);
        return tv;
    }
}
