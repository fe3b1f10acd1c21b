/*
 * RecyclerView adapter that lays out participant avatars in a grid, using large tiles for fewer
 * than six contacts and small tiles otherwise. With fewer than five contacts, it pads the list
 * with a null entry at each end. Those padding cells are given their own view type, are never
 * bound, and are widened by the span lookup to centre the real avatars. Each bound avatar loads
 * its image and starts its loading animation.
 */
package com.galmetra.android.defaults.link.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.BaseRecycleViewAdapter;
import com.galmetra.android.defaults.link.widget.CircularZoomLoadingAnim;

import java.util.List;

/**
 * 会议头像适配器
 */
public class LinkMainAdapter extends BaseRecycleViewAdapter {

    private List<EimContacts> mData;//数据

    /**
     * Computed from the size before padding is added, so it reflects only real contacts.
     */
    private boolean isLarge;//大窗口

    private boolean isAddEmpty;//大窗口补位

    /**
     * View type returned for the two padding positions; onBindViewHolder never binds holders of
     * this type, so their null entries are never read.
     */
    private static final int EMPTY_VIEW = 10086;//补位

    /**
     * The list passed in is modified in place: two nulls are inserted, so the caller's list grows
     * by two as well.
     */
    public LinkMainAdapter( List<EimContacts> data) {
        mData = data;
        // For example, 5 contacts give large tiles without padding, 3 contacts give large tiles
        // plus padding, and 6 give small tiles.
        isLarge = mData.size()<6;
        if(null != mData && mData.size()<5){
            isAddEmpty = true;
            mData.add(0,null);
            mData.add(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Padding cells reuse the large layout but EmptyHolder hides its contents, leaving blank
        // space.
        if(viewType == EMPTY_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_contacts_avatar_large_item, parent, false);
            return new EmptyHolder(view);
        }
        if(isLarge){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_contacts_avatar_large_item, parent, false);
            return new LHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_contacts_avatar_small_item, parent, false);
            return new SHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For padding positions this reads null, which is fine because EmptyHolder matches neither
        // branch below.
        EimContacts eimContacts = mData.get(position);
        if( holder instanceof SHolder){
            ((SHolder)holder).bind(eimContacts);
        }else if( holder instanceof LHolder){
            ((LHolder)holder).bind(eimContacts);
        }

    }

    @Override
    public int getItemCount() {
        return mData == null?0:mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isAddEmpty only becomes true for fewer than five contacts, which always also makes
        // isLarge true, so padded lists always report the padding type here.
        if (isLarge&&isAddEmpty) {
            if ((0 == position || position == mData.size() - 1)) {
                return EMPTY_VIEW;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Padding spans are chosen so that each row sums to 10. With 1 contact the
                    // size is 3, giving 4+2+4. With 3 contacts the size is 5, giving 2+2+2+2+2.
                    // With 4 contacts the size is 6, giving 1+8+1. An unpadded 5 contacts gives
                    // 5×2 = 10, and small tiles take 1 each.
                    if(null != mData &&  getItemViewType(position) == EMPTY_VIEW){
                        return (5-mData.size())+2;
                    }
                    return isLarge ? 2 : 1;
                }
            });
        }
    }

    /**
     * 补位
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        private ImageView avatar_large;

        private RelativeLayout link_loading_back_large;

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            avatar_large = itemView.findViewById(R.id.avatar_large);
            link_loading_back_large = itemView.findViewById(R.id.link_loading_back_large);
            // Hidden as INVISIBLE rather than GONE so the cell keeps its measured size as a
            // spacer.
            avatar_large.setVisibility(View.INVISIBLE);
            link_loading_back_large.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 小窗口
     */
    public class SHolder extends RecyclerView.ViewHolder {

        private ImageView avatar_small;

        private CircularZoomLoadingAnim link_loading_small;

        private RelativeLayout link_loading_back_small;

        public SHolder(@NonNull View itemView) {
            super(itemView);
            avatar_small = itemView.findViewById(R.id.avatar_small);
            link_loading_small = itemView.findViewById(R.id.link_loading_small);
            link_loading_back_small = itemView.findViewById(R.id.link_loading_back_small);
        }

        public void bind(EimContacts eimContacts) {
            // The avatar is drawn from the face URL with the 80dp dimension for both sizes and a
            // 2dp rounding value, falling back to the default terminal drawable.
            ImageLoader.setRoundCornerCoverImage(
                    avatar_small,
                    eimContacts.getFaceUrl(),
                    R.drawable.link_terminal,
                    ResourcesUtils.getDimen(R.dimen.mc_dp_80),
                    ResourcesUtils.getDimen(R.dimen.mc_dp_80),
                    ResourcesUtils.getDimen(R.dimen.mc_dp_2));
            // The loading animation is started on every bind, including when a holder is reused.
            link_loading_small.startAnim();

        }
    }

    /**
     * 大窗口
     */
    public class LHolder extends RecyclerView.ViewHolder {
        private ImageView avatar_large;

        private CircularZoomLoadingAnim link_loading_large;

        private RelativeLayout link_loading_back_large;

        public LHolder(@NonNull View itemView) {
            super(itemView);
            avatar_large = itemView.findViewById(R.id.avatar_large);
            link_loading_large = itemView.findViewById(R.id.link_loading_large);
            link_loading_back_large = itemView.findViewById(R.id.link_loading_back_large);
        }

        public void bind(EimContacts eimContacts) {
            // Same as the small tile but uses the 100dp dimension for the larger avatar.
            ImageLoader.setRoundCornerCoverImage(
                    avatar_large,
                   eimContacts.getFaceUrl(),
                    R.drawable.link_terminal,
                    ResourcesUtils.getDimen(R.dimen.mc_dp_100),
                    ResourcesUtils.getDimen(R.dimen.mc_dp_100),
                    ResourcesUtils.getDimen(R.dimen.mc_dp_2));
            link_loading_large.startAnim();
        }
    }


}
