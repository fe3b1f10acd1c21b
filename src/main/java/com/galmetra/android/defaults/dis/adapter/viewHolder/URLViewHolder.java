/*
 * Link-preview variant of the circle item. It passes TYPE_URL up, and initSubView inflates
 * viewstub_urlbody into the stub and caches the preview views found in it.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

public class URLViewHolder extends CircleViewHolder {

    public LinearLayout urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;
    public TextView urlDescriptionTv;
    public ImageView ivVideoPlayLogo;

    public URLViewHolder(View itemView){
        super(itemView,TYPE_URL);
    }

    @Override
    public void initSubView(int viewType, ViewStub subView) {

        // Throws when CircleViewHolder found no R.id.viewStub in the item layout.
        if(subView == null)throw new IllegalArgumentException("viewStub is null...");
        subView.setLayoutResource(R.layout.viewstub_urlbody);
        View layout = subView.inflate();
        //URL
        LinearLayout urlBody = (LinearLayout) layout.findViewById(R.id.urlBody);
        // A body without urlBody leaves urlBody and the other four preview fields null.
        if(urlBody != null) {
            this.urlBody = urlBody;
            urlImageIv = (ImageView) layout.findViewById(R.id.urlImageIv);
            urlContentTv = (TextView) layout.findViewById(R.id.urlContentTv);
            urlDescriptionTv = (TextView) layout.findViewById(R.id.urlDescriptionTv);
            ivVideoPlayLogo = (ImageView) layout.findViewById(R.id.ivVideoPlayLogo);
        }
    }
}
