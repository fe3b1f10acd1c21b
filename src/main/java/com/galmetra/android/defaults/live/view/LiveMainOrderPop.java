/*
 * Bottom popup offering four live-list sort orders, coded 1 to 4. Construction inflates the
 * layout, restores the saved code for this status and the current user, highlights the matching
 * label and wires the four rows to onClick. A tap saves the chosen code under the same key,
 * reports it with the status to the registered listener and highlights its label.
 */
package com.galmetra.android.defaults.live.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import razerdp.basepopup.BasePopupWindow;

/**
 * 直播排序
 */
public class LiveMainOrderPop extends BasePopupWindow implements View.OnClickListener {
    private ViewHolder holder;
    /**
     * Status passed by the caller; part of the preference key and echoed back to the listener.
     */
    private String mStatus;
    /**
     * Must be set before any row is tapped, since onClick calls it without a null check.
     */
    public LiveOrderByOnClickListener mLiveOrderByOnClickListener;
    private String key;
    /**
     * Shared by all instances; set only in init, so a tap in onClick does not change it.
     */
    public static int orderValue = 1;

    public LiveOrderByOnClickListener getLiveOrderByOnClickListener() {
        return mLiveOrderByOnClickListener;
    }

    public void setLiveOrderByOnClickListener(LiveOrderByOnClickListener liveOrderByOnClickListener) {
        this.mLiveOrderByOnClickListener = liveOrderByOnClickListener;
    }

    public LiveMainOrderPop(Context context, String status) {
        super(context);
        setContentView(R.layout.live_main_order_pop);
        setPopupGravity(Gravity.BOTTOM);
        mStatus = status;
        init();
    }

    private void init() {
        // Concatenated with no separator: status "1" and user id 42 give "live_main_order142", so
        // each status and user keeps its own saved order.
        key = "live_main_order" + mStatus + MainApplication.getCurrentUserId();
        holder = new ViewHolder(getContentView());
        // Reads the saved code, passing 1 as default; a code outside 1 to 4 highlights no label.
        Integer integer = TbcSharedpreferences.get(key, 1);
        orderValue = integer;
        if(orderValue == 1){
            holder.mLiveMainOrderNear2farTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
        }else if(orderValue == 2){
            holder.mLiveMainOrderFar2nearTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
        }else if(orderValue == 3){
            holder.mLiveMainOrderHot2coldTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
        }else if(orderValue == 4){
            holder.mLiveMainOrderCold2hotTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
        }

        // All four rows share this popup as listener; onClick tells them apart by view id.
        holder.mLiveMainOrderCold2hot.setOnClickListener(this);
        holder.mLiveMainOrderHot2cold.setOnClickListener(this);
        holder.mLiveMainOrderFar2near.setOnClickListener(this);
        holder.mLiveMainOrderNear2far.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case saves the code before notifying the listener, so the next popup built for this
        // status and user restores the new choice.
        switch (v.getId()) {
            case R.id.live_main_order_cold2hot:
                TbcSharedpreferences.save(key, 4);
                mLiveOrderByOnClickListener.setOrderValue(4, mStatus);
                holder.mLiveMainOrderCold2hotTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
                break;
            case R.id.live_main_order_hot2cold:
                TbcSharedpreferences.save(key, 3);
                mLiveOrderByOnClickListener.setOrderValue(3, mStatus);
                holder.mLiveMainOrderHot2coldTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
                break;
            case R.id.live_main_order_far2near:
                TbcSharedpreferences.save(key, 2);
                mLiveOrderByOnClickListener.setOrderValue(2, mStatus);
                holder.mLiveMainOrderFar2nearTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
                break;
            case R.id.live_main_order_near2far:
                TbcSharedpreferences.save(key, 1);
                mLiveOrderByOnClickListener.setOrderValue(1, mStatus);
                holder.mLiveMainOrderNear2farTv.setTextColor(ResourcesUtils.getColor(R.color.color_FD3259));
                break;
            default:
                break;
        }
    }

    static class ViewHolder {
        @BindView(R.id.live_main_order_cold2hot_tv)
        TextView mLiveMainOrderCold2hotTv;
        @BindView(R.id.live_main_order_cold2hot)
        RelativeLayout mLiveMainOrderCold2hot;
        @BindView(R.id.live_main_order_hot2cold_tv)
        TextView mLiveMainOrderHot2coldTv;
        @BindView(R.id.live_main_order_hot2cold)
        RelativeLayout mLiveMainOrderHot2cold;
        @BindView(R.id.live_main_order_far2near_tv)
        TextView mLiveMainOrderFar2nearTv;
        @BindView(R.id.live_main_order_far2near)
        RelativeLayout mLiveMainOrderFar2near;
        @BindView(R.id.live_main_order_near2far_tv)
        TextView mLiveMainOrderNear2farTv;
        @BindView(R.id.live_main_order_near2far)
        RelativeLayout mLiveMainOrderNear2far;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chosen sort code (1 near to far, 2 far to near, 3 hot to cold, 4 cold to hot)
     * and the popup's status in the parameter named key.
     */
    public interface LiveOrderByOnClickListener {
        void setOrderValue(int Value, String key);
    }
}
