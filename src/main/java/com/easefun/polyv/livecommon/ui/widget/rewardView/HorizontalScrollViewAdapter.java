/*
 * Builds rows for a list of reward recipients, each showing a Glide-loaded avatar and a name, with
 * the first entry highlighted. getCount and getView both index into the same list, which is held
 * by reference rather than copied.
 */
package com.easefun.polyv.livecommon.ui.widget.rewardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.easefun.polyv.livecommon.ui.widget.RoundImageView;

import java.util.List;

/**
 * Extends nothing; it only mirrors the getCount/getView shape of an adapter.
 */
public class HorizontalScrollViewAdapter{
    private LayoutInflater mInflater;
    private List<OpenPelvaDorUser> mDatas;
    private Context mContext;

    public HorizontalScrollViewAdapter(Context context, List<OpenPelvaDorUser> mDatas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    public int getCount()
    {
        return mDatas.size();
    }


    /**
     * Inflates a fresh row on every call and ignores convertView, so no row is reused, and the
     * ViewHolder is never attached to the view.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.biz_live_scroll_item, parent,
                false);
        viewHolder.mImg = convertView
                .findViewById(R.id.live_anchor_face);
        viewHolder.mText = (TextView) convertView
                .findViewById(R.id.live_anchor_name);
        String head = mDatas.get(position).getHead();
        String name = mDatas.get(position).getName();
        // Caches both source and transformed images on disk and shows the default head drawable if
        // the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.tam_photo_wall_head_default);
        Glide.with(mContext).load(head).apply(requestOptions).into(viewHolder.mImg);
        viewHolder.mText.setText(name);
        // Only position 0 gets the highlight color on its name and avatar border; other rows keep
        // the layout's defaults.
        if(position == 0){
            viewHolder.mText.setTextColor(mContext.getResources().getColor(R.color.color_FD3259));
            viewHolder.mImg.setBorderColor(mContext.getResources().getColor(R.color.color_FD3259));
        }

        return convertView;
    }

    private class ViewHolder
    {
        public RoundImageView mImg;
        public TextView mText;
    }

}
