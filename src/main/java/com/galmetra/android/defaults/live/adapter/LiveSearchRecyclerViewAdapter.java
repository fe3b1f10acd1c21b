/*
 * Shows activity search results in a RecyclerView, with every row built from one layout. The
 * adapter owns its list: refreshData replaces the contents and redraws everything, while
 * loadMoreData appends and reports only the inserted range. getItemViewType maps each item's
 * status to 1, 2 or 3, and onBindViewHolder uses that number to choose which counters, icons and
 * credit labels to show. It also binds the poster, anchor, title, lock and start time. Taps reach
 * the listener from setOnItemClickListener after a fast-double-click filter.
 */
package com.galmetra.android.defaults.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.util.RatioImageView;
import com.galmetra.android.defaults.live.util.RoundTransformation;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>活动列表RecyclerViewAdapter</p>
 */
public class LiveSearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Created once in the constructor and afterwards only changed in place, so the reference stays
     * the same for the adapter's lifetime.
     */
    private List<PelvaDorActivityInfo> mPelvaDorActivityInfos;
    /**
     * May stay null; taps are then ignored.
     */
    private LiveSearchRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public LiveSearchRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mPelvaDorActivityInfos = new ArrayList<>();
    }

    /**
     * 刷新处理
     */
    public void refreshData(List<PelvaDorActivityInfo> activityIndos) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not show here. A null argument makes addAll throw after the list has already been
        // cleared.
        mPelvaDorActivityInfos.clear();
        mPelvaDorActivityInfos.addAll(activityIndos);
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据处理
     */
    public void loadMoreData(List<PelvaDorActivityInfo> activityIndos) {
        // The size is read before appending, so it is the first new position. With 10 rows and 5
        // new ones, items 10 to 14 are reported as inserted.
        int prePosition = mPelvaDorActivityInfos.size();
        mPelvaDorActivityInfos.addAll(activityIndos);
        notifyItemRangeInserted(prePosition, activityIndos.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because the RecyclerView
        // attaches the view itself.
        View view = mLayoutInflater.inflate(R.layout.live_search_item, parent, false);
        return new LiveSearchRecyclerViewAdapter.LivingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A new listener is set on each bind and captures this position. refreshData rebinds every
        // row and loadMoreData only appends, so a bound position still matches its item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that TbcFastClickUtil reports as following too closely on the
                // previous one.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives clicks.
                if (onItemClickListener != null) {
                    PelvaDorActivityInfo clickInfo = mPelvaDorActivityInfos.get(position);
                    onItemClickListener.onItemClick(clickInfo);
                }
            }
        });


        // The cast holds because onCreateViewHolder creates a LivingHolder for every view type.
        LiveSearchRecyclerViewAdapter.LivingHolder livingHolder = (LivingHolder) holder;

        // A blank poster URL falls back to the default cover, loaded through Glide with the same
        // rounded transformation so both cases look alike. The error drawable covers a URL that
        // fails to load.
        if (StringUtils.isNotBlank(mPelvaDorActivityInfos.get(position).getPosterUrl())) {
            Glide.with(mContext)
                    .load(mPelvaDorActivityInfos.get(position).getPosterUrl())
                    .apply(new RequestOptions()
                            .transform(new RoundTransformation(10))
                            .error(R.drawable.live_list_item_default_cover))
                    .into(livingHolder.posterImageView);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.live_list_item_default_cover)
                    .apply(new RequestOptions()
                            .transform(new RoundTransformation(10))
                            .error(R.drawable.live_list_item_default_cover))
                    .into(livingHolder.posterImageView);
        }

        // The mask is made visible on every bind, whatever the status.
        livingHolder.maskingLl.setVisibility(View.VISIBLE);
        ImageLoader.setRoundImageView(livingHolder.anchorPortraitImageView, mPelvaDorActivityInfos.get(position).getAnchorFaceUrl(),
                R.drawable.user_head_img_default_cover,mContext);
        livingHolder.anchorNameTextView.setText(mPelvaDorActivityInfos.get(position).getAnchorName());
        livingHolder.nameTextView.setText(mPelvaDorActivityInfos.get(position).getActivityName());

        // Type 2 (LIVING) shows the live online count. Type 3, which is any status other than WAIT
        // or LIVING, shows the watched count plus either the broadcast logo or credits. Type 1
        // (WAIT) hides the count. In both counting branches a null online count is formatted as 0.
        if (getItemViewType(position) == 2) {
            livingHolder.watchCountTextView.setVisibility(View.VISIBLE);
            livingHolder.liveListItemImg.setVisibility(View.VISIBLE);

            if (mPelvaDorActivityInfos.get(position).getOnLine() != null) {
                livingHolder.watchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watch_count, mPelvaDorActivityInfos.get(position).getOnLine()));
            } else {
                livingHolder.watchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watch_count, 0));
            }
        } else if (getItemViewType(position) == 3) {
            livingHolder.watchCountTextView.setVisibility(View.VISIBLE);
            livingHolder.liveListItemImg.setVisibility(View.GONE);
            // getStartAuth is a Boolean, so null is checked before unboxing. True shows the
            // broadcast logo and hides credits.
            if (mPelvaDorActivityInfos.get(position).getStartAuth() != null && mPelvaDorActivityInfos.get(position).getStartAuth()) {
                livingHolder.broadcastLogoTextView.setVisibility(View.VISIBLE);
                livingHolder.scoreTextView.setVisibility(View.GONE);
            } else {
                livingHolder.broadcastLogoTextView.setVisibility(View.GONE);
                // The credits text is set only for a score above 0; a score of 5 gives the
                // live_credits text followed by 5.
                if (mPelvaDorActivityInfos.get(position).getScore() != null && mPelvaDorActivityInfos.get(position).getScore() > 0) {
                    livingHolder.scoreTextView.setVisibility(View.VISIBLE);
                    livingHolder.scoreTextView.setText(mContext.getString(R.string.live_credits) + mPelvaDorActivityInfos.get(position).getScore());
                } else {
                    livingHolder.scoreTextView.setVisibility(View.GONE);
                }
                // This check runs last and decides the final visibility of the credits view. The
                // view is shown only for COURSE items, which overrides the score test above.
                if ("COURSE".equals(mPelvaDorActivityInfos.get(position).getActivityType())) {
                    livingHolder.scoreTextView.setVisibility(View.VISIBLE);
                } else {
                    livingHolder.scoreTextView.setVisibility(View.GONE);
                }
            }

            //观看人数
            if (mPelvaDorActivityInfos.get(position).getOnLine() != null) {
                livingHolder.watchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, mPelvaDorActivityInfos.get(position).getOnLine()));
            } else {
                livingHolder.watchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, 0));
            }
        } else {
            livingHolder.watchCountTextView.setVisibility(View.GONE);
            livingHolder.liveListItemImg.setVisibility(View.VISIBLE);
        }

        // 如果viewType是私密或者是付费，显示锁
        if ((mPelvaDorActivityInfos.get(position) != null) && ((mPelvaDorActivityInfos.get(position).getViewType() != null && mPelvaDorActivityInfos.get(position).getViewType().equals("PRIVATE")) || mPelvaDorActivityInfos.get(position).getAmount() > 0L)) {
            livingHolder.lockImageView.setVisibility(View.VISIBLE);
            if (mPelvaDorActivityInfos.get(position).getViewType() != null && mPelvaDorActivityInfos.get(position).getViewType().equals("PRIVATE")) {
                //私密
                livingHolder.lockImageView.setBackgroundResource(R.drawable.live_lock_icon);
            } else {
                //收费
                livingHolder.lockImageView.setBackgroundResource(R.drawable.live_coin_icon);
            }
        } else {
            livingHolder.lockImageView.setVisibility(View.GONE);
        }
        // The start time is formatted with a date pattern read from string resources.
        String format = mContext.getString(R.string.live_format);
        String broadcastTime = DateUtil.formatDate(mPelvaDorActivityInfos.get(position).getStartTime(), format);
        livingHolder.broadcastTimeTextView.setText(broadcastTime);
    }

    @Override
    public int getItemCount() {
        if (mPelvaDorActivityInfos == null) {
            return 0;
        } else {
            return mPelvaDorActivityInfos.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // compareTo(...) == 0 matches only the exact status string. "WAIT" maps to 1, "LIVING" to
        // 2, and every other status, including a different letter case, maps to 3.
        // onBindViewHolder calls this again to pick its own branch.
        if (mPelvaDorActivityInfos.get(position).getStatus().compareTo("WAIT") == 0) {
            return 1;
        } else if (mPelvaDorActivityInfos.get(position).getStatus().compareTo("LIVING") == 0) {
            return 2;
        }
        return 3;
    }

    /**
     * Looks up every child view once when the row is created. The fields are then read and changed
     * on each bind.
     */
    public static class LivingHolder extends RecyclerView.ViewHolder {
        RatioImageView posterImageView;
        LinearLayout maskingLl;
        ImageView anchorPortraitImageView;
        TextView anchorNameTextView;
        TextView broadcastTimeTextView;
        TextView nameTextView;
        TextView watchCountTextView;
        ImageView lockImageView;
        TextView broadcastLogoTextView;
        TextView scoreTextView;
        ImageView liveListItemImg;

        public LivingHolder(View itemView) {
            super(itemView);
            posterImageView = itemView.findViewById(R.id.live_search_item_live_poster);
            maskingLl = itemView.findViewById(R.id.live_search_item_live_masking_ll);
            anchorPortraitImageView = itemView.findViewById(R.id.live_search_item_creater_photo);
            anchorNameTextView = itemView.findViewById(R.id.live_search_item_creater_name);
            broadcastTimeTextView = itemView.findViewById(R.id.live_search_item_broadcast_time);
            nameTextView = itemView.findViewById(R.id.live_search_item_live_title);
            watchCountTextView = itemView.findViewById(R.id.live_search_item_watch_count);
            lockImageView = itemView.findViewById(R.id.live_search_item_lock_logo);
            broadcastLogoTextView = itemView.findViewById(R.id.live_list_item_search_logo);
            scoreTextView = itemView.findViewById(R.id.live_list_item_live_score);
            liveListItemImg = itemView.findViewById(R.id.live_list_item_img);
        }
    }


    /**
     * Receives the item behind the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(PelvaDorActivityInfo activityInfo);
    }

    public void setOnItemClickListener(LiveSearchRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
