/*
 * Colleague circle item holder for the image type: initSubView fills the item's ViewStub with the
 * image body layout and keeps its MultiImageView.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.view.MultiImageView;

/**
 * 图片内容的同事圈条目
 */
public class ImageViewHolder extends CircleViewHolder {

    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub subView) {
        // The layout must be set before inflate, and a ViewStub can be inflated only once;
        // multiImageView stays null until this runs.
        subView.setLayoutResource(R.layout.viewstub_imgbody);
        multiImageView = (MultiImageView) subView.inflate().findViewById(R.id.multiImagView);
    }
}
