/*
 * Shows learning map projects in the same row layout as MapIndexListAdapter, but each page comes
 * from a caller-supplied onLoadListener rather than from a fixed service call. On refresh,
 * updateData first removes the footer and shows the loading state. It then runs loadData on a new
 * thread, turns an empty or missing page into null, and sends the result with a refresh flag to
 * the base adapter's handler. setOnLoadListener must be called before loading starts, or every
 * load yields null.
 */
package com.galmetra.android.defaults.map.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.map.domain.RoadMapProjectInfo;
import com.galmetra.android.defaults.map.util.CircleProgressBar;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.text.DecimalFormat;

public class MapSearchListAdapter
        extends
        BaseListViewAdapter<RoadMapProjectInfo> {
    
    private Context mContext;
    
    /**
     * Built from the constructor's context and used to inflate each new row.
     */
    private LayoutInflater mLayoutInflater;
    
    public MapSearchListAdapter(TbcListView listView, Context context) {
        super(listView);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }
    
    /**
     * Supplies pages for loadData; while it is null, every load returns null.
     */
    private onLoadListener onLoadListener;
    
    @Override
    public void updateData(final boolean isRefresh) {
        // A refresh removes an existing footer and switches the list to LOADING before the request
        // starts; a load-more call leaves both unchanged.
        if (isRefresh) {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }
        // Loading runs on a new thread, and the result goes back only through the handler message,
        // not through a direct view update.
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                Page<RoadMapProjectInfo> page = loadData(getPage(isRefresh));
                // A null page, null rows or zero rows are all sent as a null page, so the handler
                // sees one "nothing loaded" value for all three cases.
                if (null == page || null == page.getRows()
                        || page.getRows().size() <= 0) {
                    page = null;
                }
                Message msg = Message.obtain();
                msg.obj = page;
                // The message's what carries the refresh flag: 1 for a refresh, 0 for a next-page
                // load.
                msg.what = isRefresh ? 1 : 0;
                getLoadDataHandler().sendMessage(msg);
            }
        }).start();
        
    }
    
    @Override
    public Page<RoadMapProjectInfo> loadData(Page<RoadMapProjectInfo> page) {
        try {
            // Without a listener, no load is attempted and null is returned.
            if (onLoadListener == null) {
                return null;
            }
            // onLoad is called on the worker thread started by updateData, so the listener runs
            // off the caller's thread.
            return onLoadListener.onLoad(page);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("获取最新课程列表失败，接口为：listMyCanSelectCourse", e);
        }
        return null;
    }
    
    /**
     * Replaces any earlier listener; later loads use the new one.
     */
    public void setOnLoadListener(onLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
    
    /**
     * Left empty, so messages routed here change nothing in this adapter.
     */
    @Override
    protected void updateMainView(Message msg) {
        
    }
    
    @Override
    protected View getItemView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row and attaches its holder only when there is no view to reuse; otherwise
        // the holder is read back from the tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.map_index_list_item, null);
            holder = initViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }
        setItemComponent(position, holder);
        return view;
    }
    
    private void setItemComponent(final int position, ViewHolder holder) {
        // 学习地图项目数据
        RoadMapProjectInfo item = itemList.get(position);
        // 设置进度
        String rate = item.getComplete() == null ? "0" : item.getComplete();
        // A null completion becomes "0" before parsing; a non-numeric value would throw here.
        double complete = Double.parseDouble(rate);
        DecimalFormat df = new DecimalFormat(
                "0");
        // The "0" pattern rounds half-even to a whole number, e.g. 33.4 gives 33 and 42.5 gives
        // 42, and that number drives both the bar and the percent text.
        int progress = Integer.parseInt(df.format(complete));
        
        holder.progressBar.setProgress(progress);
        holder.progressValue.setText(progress + "%");
        // 设置名称
        holder.name.setText(item.getProjectName());
        // 设置阶段
        holder.stage.setText(
                ResourcesUtils.getString(R.string.map_learn_stage, item.getTotalStage()));
        // 设置学时
        Double period = item.getTotalCoursePeriod();
        // When the period is null, the format receives the string "0.0" instead.
        if (period != null) {
            holder.period.setText(
                    ResourcesUtils.getString(R.string.map_learn_period, period));
        } else {
            holder.period.setText(
                    ResourcesUtils.getString(R.string.map_learn_period,
                            "0.0"));
        }
        // 设置积分
        Double score = item.getTotalCourseScore();
        // When the score is null, the format receives the string "0.0" instead.
        if (score != null) {
            holder.score.setText(
                    ResourcesUtils.getString(R.string.map_learn_score, score));
        }else {
            holder.score.setText(
                    ResourcesUtils.getString(R.string.map_learn_score, 
                            "0.0"));
        }
        // 如果有证书
        if (item.getCertName() != null && item.getCertName() != null) {
            holder.certName
                .setText(ResourcesUtils.getString(R.string.map_learn_cert,item.getCertName()));
        }else {
            holder.certName
                .setText(ResourcesUtils.getString(R.string.map_learn_cert,
                        ResourcesUtils.getString(R.string.els_teacher_null)));
        }
        
    }
    
    /**
     * Each child view is looked up once per inflated row and kept for reuse.
     */
    private ViewHolder initViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.progressBar =
                (CircleProgressBar) view.findViewById(R.id.map_index_list_item_progress_bar);
        holder.progressValue = (TextView) view
                .findViewById(R.id.map_index_list_item_progress_value);
        holder.name = (TextView) view.findViewById(R.id.map_index_list_item_title);
        holder.stage = (TextView) view.findViewById(R.id.map_index_list_item_stage);
        holder.period = (TextView) view.findViewById(R.id.map_index_list_item_time);
        holder.score = (TextView) view.findViewById(R.id.map_index_list_item_score);
        holder.certName = (TextView) view.findViewById(R.id.map_index_list_item_cert_name);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.map_index_list_item_layout);
        
        return holder;
    }
    
    private class ViewHolder {
        
        CircleProgressBar progressBar;
        
        TextView progressValue;
        
        TextView name;
        
        TextView stage;
        
        TextView period;
        
        TextView score;
        
        TextView certName;
        
        LinearLayout itemLayout;
        
    }
    
    /**
     * Called by loadData with the page from getPage; a thrown exception is caught there and turned
     * into a null result.
     */
    public interface onLoadListener {
        
        public Page<RoadMapProjectInfo> onLoad(Page<RoadMapProjectInfo> currPage)
                throws Exception;
    }
    
}
