/*
 * URL variant of the history row. It passes TYPE_URL up, and initSubView inflates
 * viewstub_history_urlbody and caches the link preview views found in it.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

public class HistoryURLViewHolder extends HistoryCircleViewHolder {

    public LinearLayout urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;
    public TextView urlContentDescriptionTv;
    public ImageView ivVideoPlayLogo;
    public TextView history_content_text;

    public HistoryURLViewHolder(View itemView){
        super(itemView,TYPE_URL);
    }

    @Override
    public void initSubView(int viewType, ViewStub subView) {

        if(subView == null)throw new IllegalArgumentException("viewStub is null...");
        // The resource is set before inflate, which can run only once per stub.
        subView.setLayoutResource(R.layout.viewstub_history_urlbody);
        View layout = subView.inflate();
        //URL
        LinearLayout urlBody = (LinearLayout) layout.findViewById(R.id.urlBody);
        // If the body has no urlBody, every URL field stays null, history_content_text included.
        if(urlBody != null) {
            this.urlBody = urlBody;
            urlImageIv = (ImageView) layout.findViewById(R.id.urlImageIv);
            urlContentTv = (TextView) layout.findViewById(R.id.urlContentTv);
            urlContentDescriptionTv = (TextView) layout.findViewById(R.id.urlContentDescriptionTv);
            ivVideoPlayLogo = (ImageView) layout.findViewById(R.id.ivVideoPlayLogo);
            // Looked up from itemView, not from the inflated body. The RecyclerView.ViewHolder
            // constructor has already set itemView, and after inflate it contains the body as
            // well.
            history_content_text = (TextView) itemView.findViewById(R.id.dis_history_item_content);
        }
    }
}
