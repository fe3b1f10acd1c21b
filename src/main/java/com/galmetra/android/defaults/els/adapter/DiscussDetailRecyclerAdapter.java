/*
 * Renders a list of comment replies as RecyclerView rows, each with a circular avatar, an optional
 * frame, the author name, a formatted time, the content and a nested list of sub-replies.
 * onCreateViewHolder inflates the row and DiscussViewHolder caches its views, then
 * onBindViewHolder hands the row's item from the inherited datas list and its position to
 * fillHolderWithData. When the current user wrote the reply or a nested item, tapping it opens a
 * confirmation dialog whose delete button calls the presenter's deleteReply. A top-level delete
 * passes the fragment position and -1, and a nested delete passes the nested index and the row
 * index. One lastClickTime field throttles nested-item taps across every row.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.adapter.BaseRecycleViewAdapter;
import com.galmetra.android.defaults.dis.util.FormatCurrentDataUtil;
import com.galmetra.android.defaults.dis.util.GlideCircleTransform;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.presenter.ElsDiscussDetailPresenter;
import com.galmetra.android.defaults.els.view.DetailCommentListView;
import com.galmetra.android.defaults.els.widget.ElsDiscussDeleteDialog;
import com.galmetra.lib.base.glide.ImageLoaderUtils;

public class DiscussDetailRecyclerAdapter extends BaseRecycleViewAdapter<ElsCourseCommentReply, RecyclerView.ViewHolder> {

    /**
     * Used only to build the delete dialogs; Glide loads through the application context instead.
     */
    private Context mContext;
    private ElsDiscussDetailPresenter elsDiscussDetailPresenter;//评论评价presenter
    /**
     * Passed as the second argument of deleteReply when a top-level reply is deleted, paired with
     * -1 as the third.
     */
    private int positionFromFragment;//fragment中的位置
    /**
     * Shared by the nested-list listener of every row. Starting at 0 lets the first tap through,
     * since the current time minus 0 is far above the delay.
     */
    private long lastClickTime = 0;
    /**
     * Milliseconds. For example, a tap 1500 ms after the last accepted one is ignored, while one
     * at 2500 ms is handled and becomes the new reference time.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;//设置点击间隔

    public DiscussDetailRecyclerAdapter(Context context, ElsDiscussDetailPresenter elsDiscussDetailPresenter, int positionFromFragment) {
        this.mContext = context;
        this.elsDiscussDetailPresenter = elsDiscussDetailPresenter;
        this.positionFromFragment = positionFromFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.els_discuss_detail_item, parent, false);
        DiscussViewHolder viewHolder = new DiscussViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DiscussViewHolder.
        DiscussViewHolder regisHolder = (DiscussViewHolder) holder;
        final ElsCourseCommentReply elsCourseCommentReply = datas.get(position);
        // Copied into a final local so the anonymous listeners can capture it; it is the position
        // at bind time.
        final int circlePosition = position;
        fillHolderWithData(regisHolder, elsCourseCommentReply, circlePosition);
    }

    /**
     * ****************************************************************************
     * 填充 holder 数据
     * ****************************************************************************
     */
    private void fillHolderWithData(DiscussViewHolder holder, final ElsCourseCommentReply elsCourseCommentReply, final int circlePosition) {
        // Disk cache ALL keeps both the source and the transformed image. A colour placeholder
        // shows while loading and the default head image shows on error.
        Glide.with(MainApplication.getContext()).load(elsCourseCommentReply.getFaceUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform()).error(R.drawable.user_head_img_default_cover))
                .into(holder.commentFaceImg);
        // Without a frame URL the view's background is cleared instead of loading an image.
        if (elsCourseCommentReply.getFrameUrl() != null) {
            ImageLoaderUtils.INSTANCE.loadImage(holder.commentFaceBg, 0, elsCourseCommentReply.getFrameUrl(), null,false,null, null);
        } else {
            holder.commentFaceBg.setBackground(null);
        }
        // getCreator() is dereferenced here and again for the ownership check, so every reply
        // needs a creator.
        holder.commentName.setText(elsCourseCommentReply.getCreator().getUserName());
        // Set only when a time exists; otherwise the TextView keeps whatever text it already held.
        if (elsCourseCommentReply.getCreateTime() != null) {
            holder.commentTime.setText(FormatCurrentDataUtil.getDate(elsCourseCommentReply.getCreateTime()));
        }
        holder.commentContent.setText(elsCourseCommentReply.getContent());
        // The nested list is shown only for a non-null, non-empty discussList and is hidden
        // otherwise.
        if (elsCourseCommentReply.getDiscussList() != null && elsCourseCommentReply.getDiscussList().size() > 0) {
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentList.setDatas(elsCourseCommentReply.getDiscussList());
        } else {
            holder.commentList.setVisibility(View.GONE);
        }
        // Only the author sees the delete control. getCurrentUserId() is the receiver of equals,
        // so it must not be null.
        if (MainApplication.getCurrentUserId().equals(elsCourseCommentReply.getCreator().getUserId())) {
            holder.commentDelete.setVisibility(View.VISIBLE);
            holder.commentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on each tap, and its delete and cancel views get their
                    // listeners after show().
                    final ElsDiscussDeleteDialog deleteDialog = new ElsDiscussDeleteDialog(mContext);
                    deleteDialog.show();
                    // Deletes this reply by its discussId, passing positionFromFragment and -1 for
                    // a top-level item.
                    deleteDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //删除评价
                            elsDiscussDetailPresenter.deleteReply(elsCourseCommentReply.getDiscussId(), positionFromFragment, -1);
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            holder.commentDelete.setVisibility(View.GONE);
        }
        //点击自己的回复时弹出删除确认框
        holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Throttle: a tap within MIN_CLICK_DELAY_TIME of the last accepted tap is dropped
                // before the timestamp is updated.
                if (System.currentTimeMillis() - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // position indexes this reply's discussList, which is read again at tap time. Only
                // the nested item's own author gets the dialog.
                if (MainApplication.getCurrentUserId().equals(elsCourseCommentReply.getDiscussList().get(position).getCreator().getUserId())) {
                    final ElsDiscussDeleteDialog deleteDialog = new ElsDiscussDeleteDialog(mContext);
                    deleteDialog.show();
                    // Passes the nested item's discussId, its index in the nested list, and the
                    // row index circlePosition.
                    deleteDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //删除评价
                            elsDiscussDetailPresenter.deleteReply(elsCourseCommentReply.getDiscussList().get(position).getDiscussId(), position, circlePosition);
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * ****************************************************************************
     * 重写父类方法
     * ****************************************************************************
     */
    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        if (null == datas) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does not repeat findViewById.
     */
    class DiscussViewHolder extends RecyclerView.ViewHolder {
        ImageView commentFaceBg;
        ImageView commentFaceImg;
        TextView commentName;
        TextView commentTime;
        TextView commentContent;
        DetailCommentListView commentList;
        TextView commentDelete;

        public DiscussViewHolder(View itemView) {
            super(itemView);
            commentFaceBg = (ImageView) itemView.findViewById(R.id.els_detail_discuss_detail_item_face_bg);
            commentFaceImg = (ImageView) itemView.findViewById(R.id.els_detail_discuss_detail_item_face_img);
            commentName = (TextView) itemView.findViewById(R.id.els_detail_discuss_detail_item_name_text);
            commentTime = (TextView) itemView.findViewById(R.id.els_detail_discuss_detail_item_time_text);
            commentContent = (TextView) itemView.findViewById(R.id.els_detail_discuss_detail_item_content_text);
            commentList = (DetailCommentListView) itemView.findViewById(R.id.els_detail_discuss_detail_item_comment_list);
            commentDelete = (TextView) itemView.findViewById(R.id.els_detail_discuss_item_delete);
        }
    }
}
