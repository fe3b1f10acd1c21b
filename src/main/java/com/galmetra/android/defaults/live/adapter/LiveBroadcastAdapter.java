/*
 * Adapts a paged list view to activities whose status is "LIVING". updateData runs on the caller's
 * thread and starts a worker thread. The worker calls loadData with the page from getPage, then
 * posts the result to getLoadDataHandler as a Message: obj holds the page or null, and what marks
 * reload or load more. getItemView recycles rows through a tag-stored ViewHolder and calls
 * bindViewHolder. bindViewHolder sets the cover, broadcast logo or score, anchor, watch count,
 * lock or coin icon, start time and valid-time label.
 */
package com.galmetra.android.defaults.live.adapter;

import android.content.Context;
import android.os.Message;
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
import com.galmetra.lib.base.utils.ResUtils;

/**
 * 功能说明：直播列表适配器
 */
public class LiveBroadcastAdapter extends BaseListViewAdapter<PelvaDorActivityInfo> {

  private Context mContext;
  /**
   * Sent unchanged as the order argument of every loadActivityInfo request.
   */
  private int mOrderValue;

  public LiveBroadcastAdapter(TbcListView listView, Context context, int orderValue) {
    super(listView);
    mContext = context;
    this.mOrderValue = orderValue;
  }

  @Override
  protected void updateMainView(Message message) {
  }

  @Override
  public void updateData(final boolean isRefreshData) {
    if (isRefreshData) {
      // On reload, the footer is removed and the list is set to LOADING on the calling thread,
      // before the worker starts.
      if (listView.getFooterViewsCount() > 0) {
        listView.removeFooterView(listView.footerView);
      }
      listView.updateState(TbcListView.State.LOADING);
    }

    Thread thread = new Thread(() -> {
      Page<PelvaDorActivityInfo> page = loadData(getPage(isRefreshData));
      // An empty or missing row list is turned into null, so the handler gets the same value for
      // no data whether the request failed or returned nothing.
      if (page == null || page.getRows() == null || page.getRows().size() <= 0) {
        page = null;
      }
      Message mes = Message.obtain();
      mes.obj = page;
      // 1: reload, 0: load more
      mes.what = isRefreshData ? 1 : 0;
      getLoadDataHandler().sendMessage(mes);
    });
    thread.start();
  }

  /**
   * Makes a blocking request, which is why updateData calls it from a worker thread. Returns the
   * page only on SUCCESS with at least one row. Returns null for a null body, for any other code
   * (logged at debug with the server message) and for an exception (logged as error).
   */
  @Override
  public Page<PelvaDorActivityInfo> loadData(Page<PelvaDorActivityInfo> page) {
    // Clears the rows on the page passed in before that page goes into the request.
    page.setRows(null);
    try {
      ResponseModel<Page<PelvaDorActivityInfo>> responseModel = ServiceManager.getCallService(
          PelvaDorLiveService.class).loadActivityInfo("LIVING",
          mOrderValue, page, MainApplication.getCurrentUserId(), MainApplication.getCorpCode(),
          true).execute().body();

      if (responseModel != null) {
        if (responseModel.getCode() == AppErrorCode.SUCCESS) {
          Page<PelvaDorActivityInfo> resultPage = responseModel.getResult();
          return resultPage != null && resultPage.getRows() != null && resultPage.getRows().size() > 0 ? resultPage : null;
        } else {
          LogUtil.debug("获取正在直播的信息失败，接口为：loadActivityInfo", responseModel.getMsg());
        }
      }
    } catch (Exception e) {
      LogUtil.error("获取正在直播的信息失败，接口为：loadActivityInfo", e);
    }
    return null;
  }

  @Override
  protected View getItemView(int index, View convertView, ViewGroup viewGroup) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.live_broadcast_item, null);
      holder = initViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    bindViewHolder(itemList.get(index), holder);

    return convertView;
  }

  private void bindViewHolder(PelvaDorActivityInfo activityInfo, final ViewHolder holder) {
    //封面图片
    if (StringUtils.isNotBlank(activityInfo.getPosterUrl())) {
      Glide.with(mContext).load(activityInfo.getPosterUrl()).apply(
          new RequestOptions().transform(new RoundTransformation(10)).error(
              R.drawable.live_list_item_default_cover)).into(holder.posterImageView);
    } else {
      Glide.with(mContext).load(R.drawable.live_list_item_default_cover).apply(
          new RequestOptions().transform(new RoundTransformation(10)).error(
              R.drawable.live_list_item_default_cover)).into(holder.posterImageView);
    }

    holder.maskingLl.setVisibility(View.VISIBLE);

    // When startAuth is true, the broadcast logo shows and the score is always hidden. Otherwise
    // the score shows only if it is non-null and gain is enabled; a score of 2 shows the
    // live_credits text followed by 2.
    if (activityInfo.getStartAuth() != null && activityInfo.getStartAuth()) {
      holder.broadcastLogoTextView.setVisibility(View.VISIBLE);
      holder.scoreTextView.setVisibility(View.GONE);
    } else {
      holder.broadcastLogoTextView.setVisibility(View.GONE);
      if (activityInfo.getScore() != null && activityInfo.getEnableGain()) {
        holder.scoreTextView.setVisibility(View.VISIBLE);
        holder.scoreTextView.setText(ResUtils.INSTANCE.getString(R.string.live_credits)
            + activityInfo.getScore());
      } else {
        holder.scoreTextView.setVisibility(View.GONE);
      }
    }

    ImageLoader.setRoundImageView(holder.anchorPortraitImageView, activityInfo.getAnchorFaceUrl(),
        R.drawable.user_head_img_default_cover, mContext);

    holder.anchorNameTextView.setText(activityInfo.getAnchorName());
    holder.nameTextView.setText(activityInfo.getActivityName());

    //观看人数
    if (null != activityInfo.getOnLine()) {
      holder.watchCountTextView.setText(
          ResourcesUtils.getString(R.string.live_main_recycler_view_item_watch_count,
              activityInfo.getOnLine()));
    } else {
      holder.watchCountTextView.setText(
          ResourcesUtils.getString(R.string.live_main_recycler_view_item_watch_count, 0));
    }

    // Paid wins over private. An amount of 5 shows the coin icon whatever the view type. A PRIVATE
    // item with amount 0 shows the lock. Any other item hides the icon.
    if ("PRIVATE".equals(activityInfo.getViewType())
        || activityInfo.getAmount() > 0) {
      holder.lockImageView.setVisibility(View.VISIBLE);
      if (activityInfo.getAmount() > 0) {
        holder.lockImageView.setBackgroundResource(R.drawable.live_coin_icon);
      } else {
        holder.lockImageView.setBackgroundResource(R.drawable.live_lock_icon);
      }
    } else {
      holder.lockImageView.setVisibility(View.GONE);
    }

    // The start time is formatted with the pattern held in the live_format string resource.
    String timeFormat = mContext.getString(R.string.live_format);
    String broadcastStartTime = DateUtil.formatDate(activityInfo.getStartTime(), timeFormat);
    holder.broadcastTimeTextView.setText(broadcastStartTime);

    // -2 marks a missing value. Null becomes -2 and hides the label. -1 shows the pending text. 0
    // or more shows the number, so 3 shows the label with 3. Any value below -1 also hides it.
    int validTime = -2;
    if (activityInfo.getValidTime() != null) {
      validTime = activityInfo.getValidTime();
    }
    if (validTime == -1) {
      holder.tvLiveBroadcastItemValidTime.setText("有效学时：待校验");
      holder.tvLiveBroadcastItemValidTime.setVisibility(View.VISIBLE);
    } else if (validTime >= 0) {
      holder.tvLiveBroadcastItemValidTime.setText("有效学时：" + activityInfo.getValidTime());
      holder.tvLiveBroadcastItemValidTime.setVisibility(View.VISIBLE);
    } else {
      holder.tvLiveBroadcastItemValidTime.setVisibility(View.GONE);
    }
  }

  /**
   * Looks each child view up once per inflated row. An id missing from live_broadcast_item leaves
   * its field null.
   */
  private LiveBroadcastAdapter.ViewHolder initViewHolder(View convertView) {
    LiveBroadcastAdapter.ViewHolder holder = new LiveBroadcastAdapter.ViewHolder();
    holder.posterImageView = convertView.findViewById(R.id.live_broadcast_item_live_poster);
    holder.maskingLl = convertView.findViewById(R.id.live_broadcast_item_live_masking_ll);
    holder.anchorPortraitImageView = convertView.findViewById(
        R.id.live_broadcast_item_creater_photo);
    holder.anchorNameTextView = convertView.findViewById(R.id.live_broadcast_item_creater_name);
    holder.broadcastTimeTextView = convertView.findViewById(R.id.live_broadcast_item_broadcast_time);
    holder.nameTextView = convertView.findViewById(R.id.live_broadcast_item_live_title);
    holder.watchCountTextView = convertView.findViewById(R.id.live_broadcast_item_watch_count);
    holder.lockImageView = convertView.findViewById(R.id.live_broadcast_item_lock_logo);
    holder.broadcastLogoTextView = convertView.findViewById(R.id.live_list_item_broadcast_logo);
    holder.scoreTextView = convertView.findViewById(R.id.live_list_item_live_score);
    holder.tvLiveBroadcastItemValidTime = convertView.findViewById(
        R.id.tvLiveBroadcastItemValidTime);

    return holder;
  }

  /**
   * Holds one row's child views and is stored as that row's tag so lookups are not repeated.
   */
  private static class ViewHolder {

    RatioImageView posterImageView;
    LinearLayout maskingLl;
    ImageView anchorPortraitImageView;
    TextView anchorNameTextView;
    TextView broadcastTimeTextView;
    TextView nameTextView;
    TextView watchCountTextView;
    ImageView lockImageView;
    TextView broadcastLogoTextView;
    TextView scoreTextView;
    TextView tvLiveBroadcastItemValidTime;
  }
}
