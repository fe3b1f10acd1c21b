/*
 * Adapter for a watermark grid. It always reports 30 cells, and each cell is a faint grey TextView
 * showing the user name held by GlobalData.
 */
package com.galmetra.android.defaults.els.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.lib.base.GlobalData;

/**
 * 视频水印：网格中每格显示当前用户名
 */
public class ElsWaterMarkAdapter extends BaseAdapter {

    /**
     * Fixed cell count; the number of watermark copies depends only on this value.
     */
    private static final int COUNT = 30;
    private final Activity mActivity;

    public ElsWaterMarkAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public Object getItem(int position) {
        // Cells carry no data item, so null is returned; getView reads the name directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates TextViews.
        TextView textView = convertView == null ? new TextView(mActivity) : (TextView) convertView;
        // Alpha 60 of 255 keeps the grey text faint.
        textView.setTextColor(Color.argb(60, 128, 128, 128));
        // Without user info the cell shows empty text instead of throwing.
        textView.setText(GlobalData.getInstance().getUserInfo() == null ? "" : GlobalData.getInstance().getUserInfo().getUserName());
        return textView;
    }
}
