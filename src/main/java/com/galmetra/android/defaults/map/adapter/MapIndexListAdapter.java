/*
 * Feeds a paged list view with learning map projects fetched from MapService and draws each one as
 * a row with a circular progress bar, name, stage, hours, score and certificate text. The base
 * adapter asks loadData for a page. That page is filled from a 50-row service request, or left
 * with null rows when anything fails. getItemView then binds each entry of itemList, reusing a
 * row's child views through a ViewHolder stored in the row's tag.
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
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.map.api.MapService;
import com.galmetra.android.defaults.map.domain.RoadMapProjectInfo;
import com.galmetra.android.defaults.map.util.CircleProgressBar;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.text.DecimalFormat;
import java.util.List;

public class MapIndexListAdapter
        extends BaseListViewAdapter<RoadMapProjectInfo> {
    
    private Context mContext;
    
    /**
     * Built once from the constructor's context and used for every newly inflated row.
     */
    private LayoutInflater mLayoutInflater;
    
    /**
     * The list view goes to the base adapter, and the context is used here only to obtain the
     * inflater.
     */
    public MapIndexListAdapter(TbcListView listView, Context context) {
        super(listView);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }
    
    /**
     * Left empty, so messages routed here change nothing in this adapter.
     */
    @Override
    protected void updateMainView(Message msg) {
        
    }
    
    @Override
    public Page<RoadMapProjectInfo> loadData(Page<RoadMapProjectInfo> page) {
        // Rows are cleared first, so every failure path below returns the page with null rows
        // instead of whatever rows it held before.
        page.setRows(null);
        try {
            // Asks for the page's current page number with a fixed size of 50 and an empty
            // condition string, calling execute() and reading the body within this method.
            ResponseModel<List<RoadMapProjectInfo>> resp = (ResponseModel) ServiceManager.getCallService(
                    MapService.class)
                    .listMyLeanRoadMapByCondition(page.getPageNo(),
                            50,
                            "")
                    .execute().body();
            if (resp != null) {
                // Rows are filled only when the code is SUCCESS and the result is non-null; other
                // codes are logged at debug level with the server's message.
                if (resp.getCode() == AppErrorCode.SUCCESS) {
                    List<RoadMapProjectInfo> result = resp.getResult();
                    if (result != null) {
                        page.setRows(result);
                    }
                } else {
                    LogUtil.debug("获取学习地图列表失败，接口为：listMyLeanRoadMapByCondition", resp.getMsg());
                }
            }
        } catch (Exception e) {
            // Any exception from building, sending or reading the request is logged and swallowed,
            // and the caller still receives the page with null rows.
            LogUtil.error("获取学习地图列表失败，接口为：listMyLeanRoadMapByCondition", e);
        }
        return page;
    }
    
    @Override
    protected View getItemView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no row is available for reuse, so one is inflated and its holder is
        // attached as the tag; recycled rows skip the findViewById lookups.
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
        // A missing completion value is treated as "0"; a non-numeric string would throw here.
        double complete = Double.parseDouble(rate);
        DecimalFormat df = new DecimalFormat("0");
        // DecimalFormat "0" rounds to a whole number with half-even rounding, e.g. "67.8" gives 68
        // and "42.5" gives 42, and that integer feeds both the bar and the percent label.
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
        // A null period is replaced by the string "0.0" in the same format resource.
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
     * Resolves each child view once so that later binds reuse the references.
     */
    private ViewHolder initViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.progressBar =
                (CircleProgressBar) view.findViewById(R.id.map_index_list_item_progress_bar);
        holder.progressValue = (TextView) view.findViewById(R.id.map_index_list_item_progress_value);
        holder.name = (TextView) view.findViewById(R.id.map_index_list_item_title);
        holder.stage = (TextView) view.findViewById(R.id.map_index_list_item_stage);
        holder.period = (TextView) view.findViewById(R.id.map_index_list_item_time);
        holder.score = (TextView) view.findViewById(R.id.map_index_list_item_score);
        holder.certName = (TextView) view.findViewById(R.id.map_index_list_item_cert_name);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.map_index_list_item_layout);
        
        return holder;
    }
    
    /**
     * Holds one row's child views, kept in that row's tag between binds.
     */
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
    
}
