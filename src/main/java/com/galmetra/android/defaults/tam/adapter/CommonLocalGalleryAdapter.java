/*
 * Adapter showing local images, each with a selected or unselected marker. The constructor
 * reverses the supplied list in place and keeps it, so the first item passed in is shown last.
 * getView reuses recycled views through a ViewHolder, loads each image from its file path with
 * Glide and sets the marker from the item's selected state.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.tam.domain.ImageAlbum;

import java.util.Collections;
import java.util.List;

public class CommonLocalGalleryAdapter extends BaseAdapter {
    Activity mActivity;
    List<ImageAlbum> dataList;
    LayoutInflater inflater;

    public CommonLocalGalleryAdapter(List<ImageAlbum> localImagePathList, Activity activity) {
        // Reverses the caller's own list, so the caller sees the new order too. Building a second
        // adapter on the same list restores the original order.
        Collections.reverse(localImagePathList);
        this.dataList = localImagePathList;
        this.mActivity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list reports zero items.
        return (dataList != null) ? dataList.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.common_local_gallery_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.comm_album_item_img);
            holder.selectedLogoView = (ImageView) view
                    .findViewById(R.id.comm_album_item_select_logo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageAlbum albumItem = (ImageAlbum) getItem(position);
        String url = "file://" + albumItem.getImagePath();

        Glide.with(mActivity).load(url).into(holder.imageView);
        // Both branches set the icon, because a recycled view still shows the marker of the item
        // it displayed before.
        if (albumItem.isSelected()) {
            holder.selectedLogoView.setImageResource(R.drawable.pic_isselected);
        } else {
            holder.selectedLogoView.setImageResource(R.drawable.pic_isselected_not);
        }
        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public ImageView selectedLogoView;
    }
}
