/*
 * Keeps a video address and a playing flag for a player widget without drawing anything. start
 * marks the view as playing only when an address has been set. pause and onDestroy clear the flag,
 * and onDestroy also drops the address, so a later start stays stopped until a new address is set.
 */
package com.galmetra.android.defaults.alivc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 阿里云点播播放器控件。播放器SDK只做渲染，这里记录播放地址与播放状态，不出画面。
 */
public class AliyunVodPlayerView extends RelativeLayout {

    public enum AliyunScreenMode {
        Small, Full
    }

    private String mVideoUrl;
    private boolean mPlaying;
    /**
     * No method here changes the mode, so it stays Small.
     */
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void start() {
        mPlaying = mVideoUrl != null;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public void onDestroy() {
        mPlaying = false;
        mVideoUrl = null;
    }
}
