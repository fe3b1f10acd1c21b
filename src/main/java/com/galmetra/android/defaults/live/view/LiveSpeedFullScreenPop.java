/*
 * Full-screen popup for picking a playback speed from five fixed values. Construction inflates its
 * layout, checks the radio button matching the speed stored under WatchPlaybackFragment.LIVESPEED,
 * then attaches a group listener. Each later selection writes the speed string to the static
 * speedValue and passes it to the registered listener; nothing in this class writes it back to the
 * preference.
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
public class LiveSpeedFullScreenPop extends BasePopupWindow{
    private ViewHolder holder;
    /**
     * Must be set before the user picks a speed, since the group listener calls it without a null
     * check.
     */
    public LiveSpeedOnClickListener mLiveSpeedOnClickListener;
    /**
     * Static, so one value is shared by every instance of this class; it is separate from
     * LiveSpeedPop's field of the same name even though both read the same preference.
     */
    public static String speedValue = "1.0";

    public LiveSpeedOnClickListener getLiveSpeedOnClickListener() {
        return mLiveSpeedOnClickListener;
    }

    public void setLiveSpeedOnClickListener(LiveSpeedOnClickListener liveSpeedOnClickListener) {
        this.mLiveSpeedOnClickListener = liveSpeedOnClickListener;
    }

    public LiveSpeedFullScreenPop(Context context) {
        super(context);
        setContentView(R.layout.watch_playback_speed_fullscreen);
        init();
    }

    private void init() {
        holder = new ViewHolder(getContentView());
        // Passes "1.0" as the default, so with nothing stored the normal-speed button is checked.
        String speed = TbcSharedpreferences.get(WatchPlaybackFragment.LIVESPEED,"1.0");
        speedValue = speed;
        if (speed != null){
            // compareTo returning 0 means the strings are equal; a stored value outside the five,
            // such as "0.75", leaves no button checked.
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
        // Attached only after the initial setChecked, so restoring the saved speed does not fire a
        // callback to the listener.
        holder.mLiveSpeedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; each case maps it to its speed string,
                // e.g. live_one_quartern gives "1.25".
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
