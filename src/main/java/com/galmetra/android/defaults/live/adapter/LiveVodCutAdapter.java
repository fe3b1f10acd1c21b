/*
 * Pages through on-demand activities. loadData sends the "DEMAND" type, the constructor's order
 * value and the current page to the live service, and returns the result page or null. updateData
 * overrides the base loading: on refresh it removes the footer and shows the loading state. It
 * then runs getPage and loadData on a new thread and posts the page to getLoadDataHandler, or
 * posts null when the page has no rows. The message's what is 1 for a refresh and 0 otherwise.
 * getItemView recycles rows through a tagged ViewHolder, and bindViewHolder fills poster, anchor,
 * counts, lock, credits, start time and valid study time.
 */
package com.galmetra.android.defaults.live.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.util.RatioImageView;
import com.galmetra.android.defaults.live.util.RoundTransformation;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

/**
 * <p>视频剪切列表业务处理类</p>
 */
public class LiveVodCutAdapter extends BaseListViewAdapter<PelvaDorActivityInfo> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Passed unchanged to loadActivityInfo on every load; it stays fixed for the adapter's
     * lifetime.
     */
    private int mOrderValue;

    public LiveVodCutAdapter(TbcListView listView, Context context, int orderValue) {
        super(listView);
        mContext = context;
        mOrderValue = orderValue;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Page<PelvaDorActivityInfo> loadData(Page<PelvaDorActivityInfo> page) {
        // Stays null unless the service returns SUCCESS with at least one row, so callers must
        // treat null as no data.
        Page<PelvaDorActivityInfo> resultPage = null;
        // 清空原始数据
        page.setRows(null);
        // The request page's rows were cleared just above, so the page sent to the service carries
        // no rows from an earlier load.
        try {
            // 调用接口获取直播列表信息
            ResponseModel<Page<PelvaDorActivityInfo>> model = ServiceManager.getCallService(PelvaDorLiveService.class)
                    .loadActivityInfo("DEMAND", mOrderValue, page,
                            MainApplication.getCurrentUserId(), MainApplication.getCorpCode(), true).execute().body();
            if (model != null) {
                if (model.getCode() == AppErrorCode.SUCCESS) {
                    Page<PelvaDorActivityInfo> infoPage = model.getResult();
                    // A null or empty result page is treated like a failure, so an empty page and
                    // a failed call both end as null.
                    if(infoPage !=null && infoPage.getRows() != null && infoPage.getRows().size() > 0){
                        resultPage = infoPage; //获取后台结果
                    }
                } else {
                    LogUtil.debug("获取正在直播的信息失败，接口为：loadActivityInfo", model.getMsg());
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取正在直播的信息失败，接口为：loadActivityInfo", e);
        }
        return resultPage;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent. The findViewById results are cached in the ViewHolder
            // stored in the tag.
            convertView = mLayoutInflater.inflate(R.layout.live_vod_item, null);
            viewHolder = this.initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PelvaDorActivityInfo item = itemList.get(position);
        bindViewHolder(item, viewHolder);
        return convertView;
    }

    /**
     * 初始化组件
     * @param view 布局View
     */
    private ViewHolder initViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.posterImageView = view.findViewById(R.id.live_vod_item_live_poster);
        viewHolder.maskingLl = (LinearLayout) view.findViewById(R.id.live_vod_item_live_masking_ll);
        viewHolder.anchorPortraitImageView = view.findViewById(R.id.live_vod_item_creater_photo);
        viewHolder.anchorNameTextView = view.findViewById(R.id.live_vod_item_creater_name);
        viewHolder.broadcastTimeTextView = view.findViewById(R.id.live_vod_item_vod_time);
        viewHolder.nameTextView = view.findViewById(R.id.live_vod_item_live_title);
        viewHolder.watchCountTextView = view.findViewById(R.id.live_vod_item_watch_count);
        viewHolder.lockImageView = view.findViewById(R.id.live_vod_item_lock_logo);
        viewHolder.scoreTextView = view.findViewById(R.id.live_list_item_live_score);
        viewHolder.tvLiveVodItemValidTime = view.findViewById(R.id.tvLiveVodItemValidTime);
        return viewHolder;
    }




    private static class ViewHolder {
        RatioImageView posterImageView;
        LinearLayout maskingLl;
        ImageView anchorPortraitImageView;
        TextView anchorNameTextView;
        TextView broadcastTimeTextView;
        TextView nameTextView;
        TextView watchCountTextView;
        ImageView lockImageView;
        TextView scoreTextView;
        TextView tvLiveVodItemValidTime;
    }

    @Override
    public void updateData(final boolean isRefresh) {
        if (isRefresh) {
            // On refresh the footer is removed first and the list is switched to LOADING on the
            // calling thread, before the background load starts.
            if(listView.getFooterViewsCount() > 0){
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }
        // Each call starts a new thread for getPage and loadData. The result is handed back as a
        // Message to the handler from getLoadDataHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Page<PelvaDorActivityInfo> page = getPage(isRefresh);
                page = loadData(page);
                // The empty if-body lets pages with rows pass through unchanged, and every other
                // page becomes null. This matches loadData's own null for no data.
                if(page!=null && page.getRows()!=null && page.getRows().size()>0);
                else page = null;
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.obj = page;
                // what is 1 for a refresh and 0 for loading more, so the handler can tell the two
                // apart.
                msg.what = isRefresh == true ? 1 : 0;
                getLoadDataHandler().sendMessage(msg);
            }
        }).start();
    }
    
    /**
     * Overrides the base hook with an empty body, so no extra handling happens here.
     */
    @Override
    protected void updateMainView(Message msg) {
        
    }

    private void bindViewHolder(PelvaDorActivityInfo activityInfo, ViewHolder viewHolder) {
        // A blank poster URL falls back to the default cover, and the mask is made visible in both
        // branches.
        if (StringUtils.isNotBlank(activityInfo.getPosterUrl())) {
            Glide.with(mContext)
                    .load(activityInfo.getPosterUrl())
                    .apply(new RequestOptions()
                            .transform(new RoundTransformation(10))
                            .error(R.drawable.live_list_item_default_cover))
                    .into(viewHolder.posterImageView);

            viewHolder.maskingLl.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.live_list_item_default_cover)
                    .apply(new RequestOptions()
                            .transform(new RoundTransformation(10))
                            .error(R.drawable.live_list_item_default_cover))
                    .into(viewHolder.posterImageView);
            viewHolder.maskingLl.setVisibility(View.VISIBLE);
        }


        ImageLoader.setRoundImageView(viewHolder.anchorPortraitImageView, activityInfo.getAnchorFaceUrl(),
                R.drawable.user_head_img_default_cover,mContext);
        viewHolder.anchorNameTextView.setText(activityInfo.getAnchorName());
        viewHolder.nameTextView.setText(activityInfo.getActivityName());

        //观看人数
        if (activityInfo.getOnLine() != null) {
            // A null online count goes to the branch below and is shown as 0 in the watched-count
            // text.
            viewHolder.watchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, activityInfo.getOnLine()));
        } else {
            viewHolder.watchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, 0));
        }

        //如果viewType是私密或者是付费，显示锁
        if ((activityInfo != null) && (("PRIVATE".equals(activityInfo.getViewType()) || activityInfo.getAmount() > 0L))) {
            viewHolder.lockImageView.setVisibility(View.VISIBLE);
            if (activityInfo.getAmount() > 0L) {
                //收费
                viewHolder.lockImageView.setBackgroundResource(R.drawable.live_coin_icon);
            } else {
                //私密
                viewHolder.lockImageView.setBackgroundResource(R.drawable.live_lock_icon);
            }
        } else {
            viewHolder.lockImageView.setVisibility(View.GONE);
        }

        // Credits show only when a score exists and gain is enabled; a score of 3 shows the
        // live_credits text followed by 3.
        if (activityInfo.getScore() != null && activityInfo.getEnableGain()) {
            viewHolder.scoreTextView.setVisibility(View.VISIBLE);
            viewHolder.scoreTextView.setText(mContext.getString(R.string.live_credits) + activityInfo.getScore());
        } else {
            viewHolder.scoreTextView.setVisibility(View.GONE);
        }
        // The start time uses a date pattern read from string resources.
        String format = mContext.getString(R.string.live_format);
        String broadcastTime = DateUtil.formatDate(activityInfo.getStartTime(), format);
        viewHolder.broadcastTimeTextView.setText(broadcastTime);

        // -2 marks a missing valid time. A null value becomes -2 and hides the label, and -1 shows
        // the pending-check text. A value of 0 or more, such as 4, shows the valid study hours
        // followed by that number.
        int validTime = -2;
        if(activityInfo.getValidTime()!=null){
            validTime = activityInfo.getValidTime();
        }
        if (validTime == -1) {
            viewHolder.tvLiveVodItemValidTime.setText("有效学时：待校验");
            viewHolder.tvLiveVodItemValidTime.setVisibility(View.VISIBLE);
        }else if (validTime>= 0) {
            viewHolder.tvLiveVodItemValidTime.setText("有效学时："+activityInfo.getValidTime());
            viewHolder.tvLiveVodItemValidTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvLiveVodItemValidTime.setVisibility(View.GONE);
        }
    }
}
