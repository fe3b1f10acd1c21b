/*
 * Lists the pages of a voice preview in a ListView, one row per AudioMicroRel, each showing its
 * cover image and a page-number-over-total label. Each bind asks the owning
 * UgcVoicePreviewActivity for two positions: getCurrentPosition() picks the play-button image and
 * mCurrentPosition() picks the label color. Neither position is stored here, so rows reflect a
 * change in the activity only when they are rebound.
 */
package com.galmetra.android.defaults.ugc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.util.RoundImageView;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.ui.UgcVoicePreviewActivity;

import java.util.List;

public class UgcVoicePlayListAdapter extends BaseAdapter {
    private List<AudioMicroRel> mAudioMicroRels;
    private LayoutInflater mLayoutInflater;
    private UgcVoicePreviewActivity mActivity;

    public UgcVoicePlayListAdapter(List<AudioMicroRel> audioMicroRels, UgcVoicePreviewActivity activity) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        // Shares the caller's list; a null list gives an empty view through getCount.
        mAudioMicroRels = audioMicroRels;
    }

    @Override
    public int getCount() {
        return mAudioMicroRels == null ? 0 : mAudioMicroRels.size();
    }

    @Override
    public Object getItem(int i) {
        return mAudioMicroRels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // Rows are inflated once and then recycled, with the holder carried in the view's tag.
        if (view == null){
            view = mLayoutInflater.inflate(R.layout.ugc_voice_play_list_item,null);
            viewHolder = initViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        setItemComponent(i, viewHolder);
        return view;
    }

    private void setItemComponent(final int i, ViewHolder viewHolder) {
        // Both positions are read from the activity on every bind rather than cached, so a redraw
        // is enough to move the markers.
        int position = mActivity.getCurrentPosition();
        int mCurrentPosition = mActivity.mCurrentPosition();
        AudioMicroRel audioMicroRel = mAudioMicroRels.get(i);
        Glide.with(mActivity)
                .load(audioMicroRel.getImgUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.mUgcVoicePlayListItemCover);
        // Page numbers are 1-based: index 2 in a list of 5 shows 3 and 5.
        viewHolder.mUgcVoicePlayListItemPageNo.setText(String.valueOf(i+1));
        viewHolder.mUgcVoicePlayListItemTotalPageNum.setText(String.valueOf(mAudioMicroRels.size()));
        // Only the row equal to getCurrentPosition() gets the start image; every other row is
        // reset to the stop image because recycled rows keep their old backgrounds.
        if(position == i){
            viewHolder.mUgcVoicePlayListItemPlayBtn.setBackgroundResource(R.drawable.ugc_voice_play_list_item_play_start);
        }else{
            viewHolder.mUgcVoicePlayListItemPlayBtn.setBackgroundResource(R.drawable.ugc_voice_play_list_item_play_stop);
        }

        // The label's three text views take the theme color together for the row matching
        // mCurrentPosition(), and black otherwise, so recycled rows lose any earlier highlight.
        if(mCurrentPosition == i) {
            viewHolder.mUgcVoicePlayListItemPageLine.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
            viewHolder.mUgcVoicePlayListItemPageNo.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
            viewHolder.mUgcVoicePlayListItemTotalPageNum.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
        }else {
            viewHolder.mUgcVoicePlayListItemPageLine.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
            viewHolder.mUgcVoicePlayListItemPageNo.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
            viewHolder.mUgcVoicePlayListItemTotalPageNum.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
        }
    }

    private ViewHolder initViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, which assigns
     * them directly, so they must stay non-private.
     */
    static class ViewHolder {
        @BindView(R.id.ugc_voice_play_list_item_cover)
        RoundImageView mUgcVoicePlayListItemCover;
        @BindView(R.id.ugc_voice_play_list_item_play_btn)
        ImageView mUgcVoicePlayListItemPlayBtn;
        @BindView(R.id.ugc_voice_play_list_item_rl)
        RelativeLayout mUgcVoicePlayListItemRl;
        @BindView(R.id.ugc_voice_play_list_item_page_no)
        TextView mUgcVoicePlayListItemPageNo;
        @BindView(R.id.ugc_voice_play_list_item_total_page_num)
        TextView mUgcVoicePlayListItemTotalPageNum;
        @BindView(R.id.ugc_voice_play_list_item)
        RelativeLayout mUgcVoicePlayListItem;
        @BindView(R.id.ugc_voice_play_list_item_page_line)
        TextView mUgcVoicePlayListItemPageLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
