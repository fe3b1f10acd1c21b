/*
 * Loads a list of popular live activities from the live service and shows each one as a ranked row
 * with its title and online count. loadData makes one request and keeps the result only when the
 * response code is SUCCESS. It writes the rows into the supplied page. The page's paging values
 * are never sent, so every load asks for the same list. getItemView reads rows from the inherited
 * itemList and reuses inflated rows through a ViewHolder kept in each view's tag.
 */
package com.galmetra.android.defaults.live.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>热门直播列表业务处理类</p>
 */
public class LiveHotLiveAdapter extends BaseListViewAdapter<PelvaDorActivityInfo> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public LiveHotLiveAdapter(TbcListView listView, Context context) {
        super(listView);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Page<PelvaDorActivityInfo> loadData(Page<PelvaDorActivityInfo> page) {

        // Starts empty so that a null body, a non-SUCCESS code or a thrown exception all still end
        // with an empty row list.
        List<PelvaDorActivityInfo> list = new ArrayList<>();
        // The request carries the current user id and corp code from MainApplication. An exception
        // from the call or from reading the body is caught below and only logged.
        try {
            // 调用接口获取热门直播列表信息
            ResponseModel<List<PelvaDorActivityInfo>> model = ServiceManager.getCallService(
                    PelvaDorLiveService.class).getlistPopularLive(5, MainApplication.getCurrentUserId(), MainApplication.getCorpCode()).execute().body();

            if (model != null) {
                if (model.getCode() == AppErrorCode.SUCCESS) {
                    list = model.getResult(); //获取后台结果
                } else {
                    LogUtil.debug("获取热门直播的信息失败，接口为：loadActivityInfo", model.getMsg());
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取热门直播的信息失败，接口为：loadActivityInfo", e);
        }
        // The incoming page object is reused and returned; only its rows are replaced.
        page.setRows(list);
        return page;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its child views looked up only once. Recycled rows get their
        // ViewHolder back from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.live_hotlive_item, null);
            viewHolder = this.initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null online count is shown below as "0" followed by the live_hotlive_item_live text.
        PelvaDorActivityInfo activityInfo = itemList.get(position);

        //设置排名
        String liveHotLive_index =  String.valueOf(position+1);
        // Ranks are 1-based: position 0 shows "1" and position 3 shows "4".
        viewHolder.live_hotlive_item_id.setText(liveHotLive_index);
        // Positions 0 to 2 (ranks 1 to 3) get bold text. From position 3 on, the rank uses
        // live_hotlive_id_color instead.
        if(position>2){
            viewHolder.live_hotlive_item_id.setTextColor(ResourcesUtils.getColor(
                    R.color.live_hotlive_id_color));
        }else{
            viewHolder.live_hotlive_item_id.getPaint().setFakeBoldText(true);
        }

        //设置标题
        viewHolder.live_hotlive_item_title.setText(activityInfo.getActivityName());

        //设置在线人数
        viewHolder.live_hotlive_item_number.setText((activityInfo.getOnLine() == null ? "0" : activityInfo.getOnLine().toString())+ResourcesUtils.getString(R.string.live_hotlive_item_live));

        return convertView;
    }


    /**
     * 初始化组件
     * @param view 布局View
     */
    private ViewHolder initViewHolder(View view) {
        // Looks up the three TextViews of live_hotlive_item once per inflated row.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.live_hotlive_item_id = (TextView) view
                .findViewById(R.id.live_hotlive_item_id);
        viewHolder.live_hotlive_item_title = (TextView) view
                .findViewById(R.id.live_hotlive_item_title);
        viewHolder.live_hotlive_item_number = (TextView) view
                .findViewById(R.id.live_hotlive_item_number);
        return viewHolder;
    }

    /**
     * Holds the rank, title and online-count views of one row so binding skips repeated lookups.
     */
    private static class ViewHolder {
        TextView live_hotlive_item_id;
        TextView live_hotlive_item_title;
        TextView live_hotlive_item_number;
    }

    /**
     * Overrides the base hook with an empty body, so no extra handling happens here.
     */
    @Override
    protected void updateMainView(Message msg) {

    }
}
