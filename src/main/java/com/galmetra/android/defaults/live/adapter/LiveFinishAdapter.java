/*
 * Adapts a paged list view to activities whose status is "RECORD". updateData runs on the caller's
 * thread and starts a worker thread. The worker fetches a page through loadData and posts it, or
 * null, to getLoadDataHandler, with what telling reload from load more. Rows are recycled through
 * a tag-stored ViewHolder. bindViewHolder fills the cover, anchor, watched count, lock or coin
 * icon, score, start time and valid-time label. Unlike the live list, there is no broadcast logo,
 * and the score depends only on score and gain.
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
 * 功能说明：结束的直播列表适配器
 */
public class LiveFinishAdapter extends BaseListViewAdapter<PelvaDorActivityInfo> {

  private Context mContext;
  /**
   * Sent unchanged as the order argument of every loadActivityInfo request.
   */
  private int mOrderValue;
  private LayoutInflater mLayoutInflater;

  public LiveFinishAdapter(TbcListView listView, Context context, int orderValue) {
    super(listView);
    this.mContext = context;
    this.mOrderValue = orderValue;
    this.mLayoutInflater = LayoutInflater.from(context);
  }

  /**
   * Makes a blocking request, so it must run off the main thread as updateData does. It returns
   * the page only on SUCCESS with at least one row. Otherwise it returns null, logging a
   * non-success code at debug and an exception as error.
   */
  @Override
  public Page<PelvaDorActivityInfo> loadData(Page<PelvaDorActivityInfo> page) {
    // Clears the rows on the page passed in before that page is sent with the request.
    page.setRows(null);
    try {
      ResponseModel<Page<PelvaDorActivityInfo>> responseModel = ServiceManager.getCallService(
          PelvaDorLiveService.class).loadActivityInfo("RECORD",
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
      convertView = mLayoutInflater.inflate(R.layout.live_finish_item, null);
      holder = initViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    bindViewHolder(itemList.get(index), holder);

    return convertView;
  }

  @Override
  protected void updateMainView(Message message) {
  }

  @Override
  public void updateData(final boolean isRefreshData) {
    // On reload, the footer is removed and the list is set to LOADING before the worker thread
    // starts.
    if (isRefreshData) {
      if (listView.getFooterViewsCount() > 0) {
        listView.removeFooterView(listView.footerView);
      }
      listView.updateState(TbcListView.State.LOADING);
    }
    new Thread(new Runnable() {
      @Override
      public void run() {
        Page<PelvaDorActivityInfo> page = loadData(getPage(isRefreshData));
        // An empty row list becomes null, so the handler gets one value for both failure and no
        // data.
        if (page == null || page.getRows() == null || page.getRows().size() <= 0) {
          page = null;
        }
        Message mes = Message.obtain();
        mes.obj = page;
        // 1: reload, 0: load more
        mes.what = isRefreshData ? 1 : 0;
        getLoadDataHandler().sendMessage(mes);
      }
    }).start();
  }

  /**
   * Each view is set in every branch, because the holder may still show a previous item.
   */
  private void bindViewHolder(PelvaDorActivityInfo activityInfo, final ViewHolder holder) {
    //封面图片
    String coverImgUrl = activityInfo.getPosterUrl();
    // A blank URL loads the default cover directly. Both paths round the corners by 10 and use
    // that cover on error, and the masking layout is always made visible.
    if (StringUtils.isNotBlank(coverImgUrl)) {
      Glide.with(mContext).load(coverImgUrl).apply(
          new RequestOptions().transform(new RoundTransformation(10)).error(
              R.drawable.live_list_item_default_cover)).into(holder.posterImageView);
      holder.maskingLl.setVisibility(View.VISIBLE);
    } else {
      Glide.with(mContext).load(R.drawable.live_list_item_default_cover).apply(
          new RequestOptions().transform(new RoundTransformation(10)).error(
              R.drawable.live_list_item_default_cover)).into(holder.posterImageView);
      holder.maskingLl.setVisibility(View.VISIBLE);
    }

    ImageLoader.setRoundImageView(holder.anchorPortraitImageView, activityInfo.getAnchorFaceUrl(),
        R.drawable.user_head_img_default_cover, mContext);

    holder.anchorNameTextView.setText(activityInfo.getAnchorName());
    holder.nameTextView.setText(activityInfo.getActivityName());

    //观看人数
    if (null != activityInfo.getOnLine()) {
      holder.watchCountTextView.setText(
          ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count,
              activityInfo.getOnLine()));
    } else {
      holder.watchCountTextView.setText(
          ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, 0));
    }

    if (activityInfo != null) {
      // Amount above zero shows the coin icon even for PRIVATE items. PRIVATE with zero amount
      // shows the lock. Anything else hides the icon.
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
    }
    // The score shows only when it is non-null and gain is enabled, with no startAuth check. A
    // score of 4 shows the live_credits text followed by 4.
    if (activityInfo.getScore() != null && activityInfo.getEnableGain()) {
      holder.scoreTextView.setVisibility(View.VISIBLE);
      holder.scoreTextView.setText(mContext.getString(R.string.live_credits)
          + activityInfo.getScore());
    } else {
      holder.scoreTextView.setVisibility(View.GONE);
    }

    // The label shows the start time, formatted with the live_format pattern, in the view held as
    // broadcastTimeTextView.
    String timeFormat = mContext.getString(R.string.live_format);
    String broadcastStartTime = DateUtil.formatDate(activityInfo.getStartTime(), timeFormat);

    holder.broadcastTimeTextView.setText(broadcastStartTime);

    int validTime = -2;
    if (activityInfo.getValidTime() != null) {
      validTime = activityInfo.getValidTime();
    }
    if (validTime == -1) {
      holder.tvLiveFinishItemValidTime.setText("有效学时：待校验");
      holder.tvLiveFinishItemValidTime.setVisibility(View.VISIBLE);
    } else if (validTime >= 0) {
      holder.tvLiveFinishItemValidTime.setText("有效学时：" + activityInfo.getValidTime());
      holder.tvLiveFinishItemValidTime.setVisibility(View.VISIBLE);
    } else {
      holder.tvLiveFinishItemValidTime.setVisibility(View.GONE);
    }
  }

  /**
   * Finds every child view once per inflated row. An id absent from live_finish_item leaves its
   * field null.
   */
  private ViewHolder initViewHolder(View convertView) {
    ViewHolder holder = new ViewHolder();
    holder.posterImageView = convertView.findViewById(R.id.live_finish_item_live_poster);
    holder.maskingLl = convertView.findViewById(R.id.live_finish_item_live_masking_ll);
    holder.anchorPortraitImageView = convertView.findViewById(
        R.id.live_finish_item_creater_photo);
    holder.anchorNameTextView = convertView.findViewById(R.id.live_finish_item_creater_name);
    holder.broadcastTimeTextView = convertView.findViewById(R.id.live_finish_item_finish_time);
    holder.nameTextView = convertView.findViewById(R.id.live_finish_item_live_title);
    holder.watchCountTextView = convertView.findViewById(R.id.live_finish_item_watch_count);
    holder.lockImageView = convertView.findViewById(R.id.live_finish_item_lock_logo);
    holder.scoreTextView = convertView.findViewById(R.id.live_list_item_live_score);
    holder.tvLiveFinishItemValidTime = convertView.findViewById(R.id.tvLiveFinishItemValidTime);
    return holder;
  }

  /**
   * Caches one finished-live row's child views. It has no broadcast logo field, unlike the live
   * list's holder.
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
    TextView scoreTextView;
    TextView tvLiveFinishItemValidTime;
  }
}
