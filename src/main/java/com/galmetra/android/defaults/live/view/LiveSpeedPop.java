/*
 * Popup for choosing a playback speed among 0.5, 1.0, 1.25, 1.5 and 2.0, inflating
 * watch_playback_speed rather than the full-screen layout. Construction restores the checked
 * button from the value stored under WatchPlaybackFragment.LIVESPEED, then listens on the radio
 * group; each change updates the static speedValue and reports the string to the registered
 * listener. Nothing here writes the choice back to the preference.
 */
package com.galmetra.android.defaults.live.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.live.uilibs.watch.WatchPlaybackFragment;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import razerdp.basepopup.BasePopupWindow;

/**
 * 回放倍数
 */
public class LiveSpeedPop extends BasePopupWindow{
    private ViewHolder holder;
    /**
     * Needs to be set before any selection, as the group callback invokes it directly.
     */
    public LiveSpeedOnClickListener mLiveSpeedOnClickListener;
    /**
     * Class-wide; holds the stored speed from the last construction or the latest selection,
     * whichever came last.
     */
    public static String speedValue = "1.0";

    public LiveSpeedOnClickListener getLiveSpeedOnClickListener() {
        return mLiveSpeedOnClickListener;
    }

    public void setLiveSpeedOnClickListener(LiveSpeedOnClickListener liveSpeedOnClickListener) {
        this.mLiveSpeedOnClickListener = liveSpeedOnClickListener;
    }

    public LiveSpeedPop(Context context) {
        super(context);
        setContentView(R.layout.watch_playback_speed);
        init();
    }

    private void init() {
        holder = new ViewHolder(getContentView());
        // With no stored value the default "1.0" comes back, which checks the normal-speed button.
        String speed = TbcSharedpreferences.get(WatchPlaybackFragment.LIVESPEED,"1.0");
        speedValue = speed;
        // Only the five exact strings match; for example "1.50" differs from "1.5" under
        // compareTo, so no button would be checked.
        if (speed != null){
            if (speed.compareTo("0.5") == 0){
                holder.mLiveHalf.setChecked(true);
            }else if (speedValue.compareTo("1.0") == 0){
                holder.mLiveNormal.setChecked(true);
            }else if (speedValue.compareTo("1.25") == 0){
                holder.mLiveOneQuartern.setChecked(true);
            }else if (speedValue.compareTo("1.5") == 0){
                holder.mLiveOneHalf.setChecked(true);
            }else if (speedValue.compareTo("2.0") == 0){
                holder.mLiveTwo.setChecked(true);
            }
        }
        // Registered after restoring the checked button, so that setChecked call does not notify
        // the listener.
        holder.mLiveSpeedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to its speed string, e.g. live_two to "2.0", then
                // reports that same string.
                switch (i){
                    case R.id.live_half:
                        speedValue = "0.5";
                        mLiveSpeedOnClickListener.getSpeedValue(speedValue);
                        break;
                    case R.id.live_normal:
                        speedValue = "1.0";
                        mLiveSpeedOnClickListener.getSpeedValue(speedValue);
                        break;
                    case R.id.live_one_quartern:
                        speedValue = "1.25";
                        mLiveSpeedOnClickListener.getSpeedValue(speedValue);
                        break;
                    case R.id.live_one_half:
                        speedValue = "1.5";
                        mLiveSpeedOnClickListener.getSpeedValue(speedValue);
                        break;
                    case R.id.live_two:
                        speedValue = "2.0";
                        mLiveSpeedOnClickListener.getSpeedValue(speedValue);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Receives the selected speed as a string such as "0.5".
     */
    public interface LiveSpeedOnClickListener {
        void getSpeedValue(String tabValue);
    }

    static class ViewHolder {
        @BindView(R.id.live_speed_view)
        LinearLayout mLiveSpeedView;
        @BindView(R.id.live_speed_group)
        RadioGroup mLiveSpeedGroup;
        @BindView(R.id.live_two)
        RadioButton mLiveTwo;
        @BindView(R.id.live_one_half)
        RadioButton mLiveOneHalf;
        @BindView(R.id.live_one_quartern)
        RadioButton mLiveOneQuartern;
        @BindView(R.id.live_normal)
        RadioButton mLiveNormal;
        @BindView(R.id.live_half)
        RadioButton mLiveHalf;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
