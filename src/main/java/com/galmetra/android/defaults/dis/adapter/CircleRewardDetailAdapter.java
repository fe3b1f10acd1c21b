/*
 * Shows, page by page, the users who rewarded one message, each with an avatar, a name, a coin
 * count and a time. The list widget supplies a query page to loadData, which fills in paging
 * settings and calls the reward-detail service for the stored message id. The rows it returns
 * become itemList. getItemView then reuses or builds a row view, and bindViewHolder fills it from
 * the entry at that position.
 */
package com.galmetra.android.defaults.dis.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.RewardDetailInfo;
import com.galmetra.android.defaults.dis.util.GlideCircleTransform;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.GlobalData;

import java.text.SimpleDateFormat;

import retrofit2.Call;

public class CircleRewardDetailAdapter extends BaseListViewAdapter<RewardDetailInfo>{
    /**
     * Id of the message whose rewards are listed; every loadData call sends it with the page
     * query.
     */
    private String message_id;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CircleRewardDetailAdapter(TbcListView tbcListView,
                                     Context context,String messageId) {
        super(tbcListView);
        mContext = context;
        message_id = messageId;
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public Page<RewardDetailInfo> loadData(Page<RewardDetailInfo> queryPage) {
        // Stays null when the call throws, the response body is missing, the code is not SUCCESS,
        // or the page has no rows, so the caller gets the same null for a failure and for an empty
        // page.
        Page<RewardDetailInfo> resultPage = null;
        // Clearing rows and sort name leaves only paging settings, fixed here at 10 rows, on the
        // query object sent to the service.
        queryPage.setRows(null);
        queryPage.setPageSize(10);
        queryPage.setSortName(null);//不根据字段进行排序
        try {
            Call<ResponseModel<Page<RewardDetailInfo>>> call = ServiceManager
                    .getCallService(DiscoverService.class).getTipDetailByColleagueMessageId(message_id, queryPage);
            // execute() runs the request synchronously and blocks the calling thread until the
            // response or an exception arrives.
            ResponseModel<Page<RewardDetailInfo>> resultModel = call.execute().body();
            if (resultModel != null) {
                if (resultModel.getCode() == AppErrorCode.SUCCESS) {
                    resultPage = resultModel.getResult();
                    // An empty page is turned into null so it is treated the same as no data at
                    // all.
                    if (resultPage == null || resultPage.getRows() == null || resultPage.getRows().size() == 0) {
                        resultPage = null;
                    }
                } else {
                    LogUtil.debug("获取打赏详情失败，接口为：getTipDetailByColleagueMessageId", resultModel.getMsg());
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取打赏详情失败，接口为：getTipDetailByColleagueMessageId", e);
        }
        return resultPage;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the tag so later calls can skip the findViewById lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.dis_reward_detail_item, null);
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RewardDetailInfo info = itemList.get(position);
        bindViewHolder(info, viewHolder);
        return convertView;
    }
    private void bindViewHolder(RewardDetailInfo info, ViewHolder viewHolder) {
        // Loads the avatar through Glide with a circular transform, caching on disk, a colour
        // placeholder while it loads and a default head image if loading fails.
        Glide.with(mContext)
                .load(info.getFaceUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.bg_no_photo)
                        .transform(new GlideCircleTransform())
                        .error(R.drawable.user_head_img_default_cover))
                .into(viewHolder.rewardFaceImg);//头像
        viewHolder.rewardName.setText(info.getNickName().toString());//名字
        // Count, the character 个 and the global coin name are joined, so an amount of 5 shows as
        // "5个" followed by that name.
        viewHolder.rewardCoinCount.setText(
                info.getCoinAmount() + "个" + (GlobalData.getInstance().getCoinName()));//打赏个数
        // Shows month, day and time with no year; a new formatter is built for each bind.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        String date = format.format(info.getCreateTime());
        viewHolder .rewardTime.setText(date);//时间
    }
    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rewardFaceImg = (ImageView) convertView
                .findViewById(R.id.dis_reward_detail_face_img);
        viewHolder.rewardName = (TextView) convertView
                .findViewById(R.id.dis_reward_detail_name);
        viewHolder.rewardCoinCount = (TextView) convertView
                .findViewById(R.id.dis_reward_detail_coin_count);
        viewHolder.rewardTime = (TextView) convertView
                .findViewById(R.id.dis_reward_detail_date);
        return viewHolder;
    }
    @Override
    protected void updateMainView(Message msg) {

    }

    /**
     * Holds the four views of one row so a recycled row can be refilled without searching its
     * layout again.
     */
    public static class ViewHolder{

         ImageView rewardFaceImg;
         TextView rewardName;
         TextView rewardCoinCount;
         TextView rewardTime;
    }
}
