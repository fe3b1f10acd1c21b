/*
 * Binds a list of ActMatRel records to rows that each show the material title, the publish time
 * and a score-state label. setListData replaces the whole list and tells the attached view to
 * redraw, and until it is called the adapter reports no rows. Rows reuse recycled views, and each
 * row keeps its three text views in a ViewHolder stored as the view's tag, so the lookups happen
 * once per inflated row.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.mc.util.DateUtil;

import java.util.List;

public class TamTestRankListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<ActMatRel> list;

    public TamTestRankListAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view can be attached before any data is set.
        return (null != list ? list.size() : 0);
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
        final ViewHolder holder;
        // Only a fresh row is inflated and searched for its children; a recycled row already
        // carries its holder in the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView= inflater.inflate(R.layout.tam_test_rank_listview_item,parent,false);
            holder.microActionName = (TextView) convertView.findViewById(R.id.tam_test_rank_listview_item_micro_action_name);
            holder.microActionTime = (TextView) convertView.findViewById(R.id.tam_test_rank_listview_item_micro_action_time);
            holder.addScoreState = (TextView) convertView.findViewById(R.id.tam_test_rank_listview_item_add_score_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ActMatRel record =  list.get(position);
        //小活动名称
        holder.microActionName.setText(record.getMaterialTitle());
        //小活动发布时间
        String beginTime = DateUtil.formatDate(record.getPublishTime().longValue(), "yyyy-MM-dd HH:mm");
        // The publish time is formatted as year-month-day hour:minute and then placed into the
        // tam_test_time string resource.
        holder.microActionTime.setText(ResourcesUtils.getString(R.string.tam_test_time, beginTime));
        // Both branches set the visibility, so a recycled row never keeps the label state of the
        // record it showed before.
        if (record.getPlusScore()) {
            holder.addScoreState.setVisibility(View.VISIBLE);
        } else {
            holder.addScoreState.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the caller's list reference and does not copy it, then notifies so the rows are
     * rebuilt.
     */
    public void setListData(List<ActMatRel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView microActionName;
        TextView microActionTime;
        TextView addScoreState;
    }

}
