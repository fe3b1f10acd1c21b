/*
 * Shows a strip of picture thumbnails taken from a list of AudioMicroRel entries, followed by one
 * add-picture tile while the list is below the maximum. The owner pushes data with updateData and
 * the highlighted row with setSelect, and both redraw every row. Taps go back through
 * OnPictureSelectListener: onPictureSelected with the row position for a picture, or
 * onAddPicBtnClicked for the add tile. getItemCount decides whether the add tile exists, and
 * onBindViewHolder uses that same count to tell the two kinds of row apart.
 */
package com.galmetra.android.defaults.ugc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图适配器
 */

public class UgcMakeThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;

    /**
     * Upper bound on pictures; once the list reaches it, the add tile is dropped from the count.
     */
    private int MAX_PIC_COUNT;

    private List<AudioMicroRel> mAudioMicroRels;

    /**
     * Position drawn with the selection overlay; -1 matches no row, so nothing is highlighted
     * until setSelect is called.
     */
    private int mSelectedIndex = -1;

    private OnPictureSelectListener mOnPictureSelectListener;

    public UgcMakeThumbnailAdapter(int maxSize, Activity activity){
        mActivity = activity;
        this.MAX_PIC_COUNT = maxSize;
        mAudioMicroRels = new ArrayList<AudioMicroRel>();
    }

    public void updateData(List<AudioMicroRel> audioMicroRels){
        // Keeps the caller's list itself rather than a copy; a null list makes getItemCount return
        // 0.
        mAudioMicroRels = audioMicroRels;
        notifyDataSetChanged();
    }

    public void setSelect(int index){
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.ugc_make_thumbnail_gv_item, null);
        return new PictureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        PictureViewHolder holder = (PictureViewHolder) holder1;
        // Only the last row, whether it is a picture or the add tile, shows the right-hand spacer.
        holder.rightMargin.setVisibility(position == getItemCount()-1 ? View.VISIBLE : View.GONE);
        // A row is a picture when the list is full, so there is no add tile, or when it is not the
        // last row. Example: a maximum of 9 with 3 entries gives 4 rows, so rows 0 to 2 are
        // pictures and row 3 is the add tile; with 9 entries all 9 rows are pictures.
        if (getItemCount() == mAudioMicroRels.size() || position != getItemCount() -1) {
            // An empty or missing image URL falls back to the empty string passed to Glide.
            String imgUrl = "";
            final AudioMicroRel audioMicroRel = mAudioMicroRels.get(position);
            if (StringUtils.isNotEmpty(audioMicroRel.getImgUrl()))
                imgUrl = audioMicroRel.getImgUrl();
            Glide.with(mActivity)
                 .load(imgUrl)
                 .transition(DrawableTransitionOptions.withCrossFade())
                 .into(holder.imagview);

            // Both branches set the visibility because holders are recycled and may still carry a
            // previous row's overlay.
            if (position == mSelectedIndex) {
                holder.selectedBg.setVisibility(View.VISIBLE);
            } else {
                holder.selectedBg.setVisibility(View.GONE);
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnPictureSelectListener) {
                        mOnPictureSelectListener.onPictureSelected(position);
                    }
                }
            });
        } else {
            // The add tile never shows the selection overlay, even if mSelectedIndex equals its
            // position.
            holder.imagview.setImageResource(R.drawable.ugc_make_add_pic_bg);
            holder.selectedBg.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnPictureSelectListener) {
                        mOnPictureSelectListener.onAddPicBtnClicked();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while the list is below MAX_PIC_COUNT.
        if (mAudioMicroRels != null) {
            if (mAudioMicroRels.size() < MAX_PIC_COUNT) {
                return mAudioMicroRels.size() + 1;
            } else {
                return mAudioMicroRels.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Caches the four views of one thumbnail row, looked up once when the row is inflated.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder{
        ImageView imagview;
        ImageView selectedBg;
        View rightMargin;
        RelativeLayout itemLayout;

        public PictureViewHolder(View itemView) {
            super(itemView);

            imagview = (ImageView) itemView.findViewById(R.id.ugc_make_thumbnail_image_iv);
            selectedBg = (ImageView) itemView.findViewById(R.id.gc_make_thumbnail_image_select_bg);
            rightMargin = itemView.findViewById(R.id.ugc_make_thumbnail_rigth_margin);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ugc_make_thumbnail_img_layout);
        }
    }

    public void setOnPictureSelectListener(OnPictureSelectListener onPictureSelectListener) {
        mOnPictureSelectListener = onPictureSelectListener;
    }

    /**
     * Implemented by the owner; callbacks are skipped while no listener is set.
     */
    public interface OnPictureSelectListener{
        void onPictureSelected(int position);
        void onAddPicBtnClicked();
    }
}
