/*
 * Holder for one message list row with a fixed layout. Unlike the circle holders it has no stub
 * and no subclass hook. The constructor alone looks up every view once, and callers bind the row
 * through the public fields.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;

public class MessageCircleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is filled once in the constructor and is not reassigned in this class.
     */
    public  RelativeLayout disMessageImgRL;
    public  ImageView disMessageFace;
    public  ImageView disMessageHeadBg;
    public  TextView disMessageCommentTv;
    public  ImageView disMessageCommentPriseIv;
    public  TextView disMessageName;
    public  TextView disMessageTime;
    public  TextView disMessageContentTv;
    public  ImageView disMessageContentIv;
    public  Button disMessageDelete;
    public  TextView disMessageMore;
    public  ImageView disMessageReward;
    public  LinearLayout content;
    public  LinearLayout disMessageImgType;
    public  ImageView disMessageVideoPlayIcon;

    public MessageCircleViewHolder(View itemView) {
        super(itemView);

        // Each cast assumes the id names a view of that type in the row layout. A type mismatch
        // throws ClassCastException here, while a missing id just leaves the field null.
        disMessageImgRL = (RelativeLayout) itemView.findViewById(R.id.message_content_img_rl);
        disMessageImgType = (LinearLayout)itemView.findViewById(R.id.message_content_img_type);
        disMessageFace = (ImageView) itemView.findViewById(R.id.message_headIv);
        disMessageHeadBg = (ImageView) itemView.findViewById(R.id.message_headBg);
        disMessageCommentTv = (TextView) itemView.findViewById(R.id.message_commentTv);
        disMessageCommentPriseIv = (ImageView) itemView.findViewById(R.id.message_priseIv);
        disMessageName = (TextView) itemView.findViewById(R.id.message_nameTv);
        disMessageTime = (TextView) itemView.findViewById(R.id.message_timeTv);
        disMessageContentTv = (TextView) itemView.findViewById(R.id.message_contentTv);
        disMessageContentIv = (ImageView) itemView.findViewById(R.id.message_contentIv);
        disMessageDelete = (Button) itemView.findViewById(R.id.message_delete);
        disMessageMore = (TextView) itemView.findViewById(R.id.dis_message_more);
        disMessageReward = (ImageView) itemView.findViewById(R.id.message_rewardIv);
        content = (LinearLayout) itemView.findViewById(R.id.content);
        // No cast is needed here, because the generic return type of findViewById is inferred from
        // the ImageView field.
        disMessageVideoPlayIcon = itemView.findViewById(R.id.dis_message_item_video_play_icon);

    }
}
