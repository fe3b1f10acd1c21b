/*
 * Image variant of the history row. Its constructor passes TYPE_IMAGE up, and initSubView, called
 * from the base constructor, inflates viewstub_history_imgbody into the stub. It then caches the
 * layout, image, text and play-icon views found in that body.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

public class HistoryImageViewHolder extends HistoryCircleViewHolder {


    /**
     * Every field below is assigned only inside initSubView. None carries an initializer, so the
     * values survive the rest of subclass construction.
     */
    public ImageView mDisHistoryItemLeftImg;
    public ImageView mDisHistoryItemRightImg;
    public ImageView mDisHistoryItemImg;
    public LinearLayout mDisHistoryItemImgType;
    public TextView mDisHistoryItemContent;
    public RelativeLayout mDisHistoryItemRlRight;
    public RelativeLayout mDisHistoryItemRlLeft;
    public RelativeLayout mDisHistoryItemRl;
    public ImageView mDisHistoryItemVideoPlayIcon;

    public ImageView mDisHistoryItemLeftTop;
    public ImageView mDisHistoryItemLeftBottom;
    public ImageView mDisHistoryItemRightTop;
    public ImageView mDisHistoryItemRightBottom;


    public HistoryImageViewHolder(View itemView){
        super(itemView,TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub subView) {
        // A missing stub stops construction here with a clear message, before setLayoutResource
        // would fail with a NullPointerException.
        if(subView == null)throw new IllegalArgumentException("viewStub is null...");
        // The resource must be set before inflate. Inflate replaces the stub in the item's
        // hierarchy and returns the inflated root, so each lookup below searches only that body.
        subView.setLayoutResource(R.layout.viewstub_history_imgbody);
        View layout = subView.inflate();

        mDisHistoryItemRlRight = (RelativeLayout) layout.findViewById(R.id.dis_history_item_rl_right);
        mDisHistoryItemRlLeft = (RelativeLayout) layout.findViewById(R.id.dis_history_item_rl_left);
        mDisHistoryItemRl = (RelativeLayout) layout.findViewById(R.id.dis_history_item_img_rl);
        mDisHistoryItemImg = (ImageView) layout.findViewById(R.id.dis_history_item_img);

        mDisHistoryItemImgType = (LinearLayout) layout.findViewById(R.id.dis_history_item_type);
        // The left and right groups each have a main image plus a top and a bottom image. Any id
        // absent from the body layout leaves its field null.
        mDisHistoryItemLeftImg = (ImageView) layout.findViewById(R.id.dis_history_item_left_img);
        mDisHistoryItemLeftTop = (ImageView) layout.findViewById(R.id.dis_history_item_left_top);
        mDisHistoryItemLeftBottom = (ImageView) layout.findViewById(R.id.dis_history_item_left_bottom);

        mDisHistoryItemRightImg = (ImageView) layout.findViewById(R.id.dis_history_item_right_img);
        mDisHistoryItemRightTop = (ImageView) layout.findViewById(R.id.dis_history_item_right_top);
        mDisHistoryItemRightBottom = (ImageView) layout.findViewById(R.id.dis_history_item_right_bottom);

        mDisHistoryItemContent = (TextView) layout.findViewById(R.id.dis_history_item_content);
        mDisHistoryItemVideoPlayIcon = (ImageView) layout.findViewById(R.id.dis_history_item_video_play_icon);

    }
}
