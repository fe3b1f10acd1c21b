/*
 * Holds the views of one circle list item for a RecyclerView adapter. The constructor records the
 * view type and passes the item's ViewStub to the subclass's initSubView, which inflates the
 * type-specific body. It then looks up the header, content, action and comment views that every
 * type shares. Subclasses choose the body layout and fill their own fields, and callers read the
 * public fields directly.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.ExpandTextView;
import com.galmetra.android.defaults.dis.view.PraiseListView;

public abstract  class CircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Type codes a subclass passes up as viewType; URLViewHolder passes TYPE_URL.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_IMAGE = 2;

    public int viewType;

    public View digLine;

    public ImageView headBg;
    public ImageView headIv;
    public TextView nameTv;
    public ExpandTextView contentTv;
    public TextView timeTv;
    public TextView deleteBtn;
    public ImageView rewardBtn;
    public ImageView ugcBtn;
    public LinearLayout rewardLinear;
    public TextView allRewardText;

    public ImageView imgDisWorkCircleLike;
    public ImageView imgDisWorkCircleComment;
    public PraiseListView praiseListView;
    public LinearLayout digCommentBody;
    public CommentListView commentList;
    public TextView tvDisWorkCircleType;

    public CircleViewHolder(View itemView,int viewType){
        super(itemView);
        this.viewType = viewType;

        // The stub is looked up before any shared view. If the item layout has no R.id.viewStub
        // this is null, and URLViewHolder then throws IllegalArgumentException.
        ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.viewStub);

        // This call runs before the lookups below and before any subclass field initializers. An
        // override therefore must not read the shared fields. A subclass field given an
        // initializer would overwrite whatever initSubView stored in it.
        initSubView(viewType,viewStub);

        headBg = (ImageView) itemView.findViewById(R.id.headBg);
        headIv = (ImageView) itemView.findViewById(R.id.headIv);
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        digLine = (View)itemView.findViewById(R.id.lin_dig);
        contentTv = (ExpandTextView) itemView.findViewById(R.id.contentTv);
        timeTv = (TextView) itemView.findViewById(R.id.timeTv);
        deleteBtn = (TextView) itemView.findViewById(R.id.dis_circle_deleteBtn);
        rewardBtn = (ImageView) itemView.findViewById(R.id.dis_work_reward_btn);
        ugcBtn = (ImageView) itemView.findViewById(R.id.dis_history_item_type_ugc);
        imgDisWorkCircleLike = (ImageView) itemView.findViewById(R.id.imgDisWorkCircleLike);
        imgDisWorkCircleComment = (ImageView) itemView.findViewById(R.id.dis_work_circle_comment_img);
        praiseListView = (PraiseListView) itemView.findViewById(R.id.praiseListView);
        rewardLinear = (LinearLayout) itemView.findViewById(R.id.all_reward_lin);
        allRewardText = (TextView) itemView.findViewById(R.id.all_reward_text);
        digCommentBody = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
        commentList = (CommentListView) itemView.findViewById(R.id.commentList);
        tvDisWorkCircleType = (TextView) itemView.findViewById(R.id.tvDisWorkCircleType);


    }

    /**
     * Called exactly once, from the constructor, with the stub found in the item view.
     * Implementations set the stub's layout resource and inflate it, and a ViewStub can be
     * inflated only once.
     */
    public abstract void initSubView(int viewType,ViewStub subView);
}
