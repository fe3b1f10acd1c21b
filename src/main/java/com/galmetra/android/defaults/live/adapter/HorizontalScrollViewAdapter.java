/*
 * Builds item views for a horizontal strip of users, each showing a round face image and a name.
 * getCount reports the size of the list held by the adapter. getView inflates a fresh
 * live_scroll_item for the given position. It loads that user's head URL with Glide, caching on
 * disk with DiskCacheStrategy.ALL and falling back to a default head on error. The name and image
 * border of position 0 are coloured color_FD3259.
 */
package com.galmetra.android.defaults.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.live.util.RoundImageView;

import java.util.List;

/**
 * 功能说明：横向滚动控件适配器
 */

public class HorizontalScrollViewAdapter {

  private LayoutInflater mInflater;
  private Context mContext;
  private List<OpenPelvaDorUser> mDatas;

  /**
   * Keeps the caller's list itself, not a copy, so later changes to it show up in getCount and
   * getView; a null list makes both throw.
   */
  public HorizontalScrollViewAdapter(Context context, List<OpenPelvaDorUser> mDatas) {
    this.mContext = context;
    mInflater = LayoutInflater.from(context);
    this.mDatas = mDatas;
  }

  public int getCount() {
    return mDatas.size();
  }

  /**
   * convertView is ignored and every call inflates a new view, so the position 0 highlight never
   * needs resetting for other items. The parent is passed only for layout params, since
   * attachToRoot is false.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = new ViewHolder();
    View view = mInflater.inflate(R.layout.live_scroll_item, parent, false);
    viewHolder.mImg = (RoundImageView) view.findViewById(R.id.live_anchor_face);
    viewHolder.mText = (TextView) view.findViewById(R.id.live_anchor_name);
    String imgUrl = mDatas.get(position).getHead();
    String name = mDatas.get(position).getName();
    Glide.with(mContext).load(imgUrl).apply(new RequestOptions().diskCacheStrategy(
        DiskCacheStrategy.ALL).error(R.drawable.tam_photo_wall_head_default)).into(
        viewHolder.mImg);
    viewHolder.mText.setText(name);
    if (position == 0) {
      viewHolder.mText.setTextColor(mContext.getResources().getColor(R.color.color_FD3259));
      viewHolder.mImg.setBorderColor(mContext.getResources().getColor(R.color.color_FD3259));
    }
    return view;
  }

  private class ViewHolder {

    public RoundImageView mImg;
    public TextView mText;
  }
}
