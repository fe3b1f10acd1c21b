/*
 * Adapter that shows remote images as grid thumbnails. getView reuses recycled cells through a
 * ViewHolder and asks Glide for each URL with "/small" appended, showing a default cover while the
 * image loads.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;

import java.util.List;

public class GridviewImageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> originalUrlList;
    private Activity mActivity;

    public GridviewImageAdapter(List<String> originalUrlList, Activity activity) {
        this.originalUrlList = originalUrlList;
        this.mActivity = activity;
        inflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        // The list must be non-null. Unlike the other gallery adapter, there is no null guard
        // here.
        return originalUrlList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the original URL, not the thumbnail URL shown in the cell.
        return originalUrlList.get(position);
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
            view = inflater.inflate(R.layout.comm_item_grid_image, null);
            holder.imageView = (ImageView) view.findViewById(R.id.comm_item_grid_image_imageview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Example: "a/b" is loaded as "a/b/small".
        String smallUrl = originalUrlList.get(position) + "/small";
        // The placeholder also covers a recycled cell until its new thumbnail arrives, so the
        // previous image does not stay visible.
        Glide.with(mActivity).load(smallUrl).apply(new RequestOptions().placeholder(R.drawable.graph_cover_default_img)).into(holder.imageView);
        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
    }
}
