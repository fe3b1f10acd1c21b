/*
 * Video view that keeps its own path, position and playing flag and never renders anything.
 * Setting a path resets the position and posts an onPrepared callback. The other calls only change
 * or read the stored fields.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ijkplayer 视频控件。播放器只做渲染，这里保存播放地址、进度与状态，设置地址后回调准备完成，不出画面。
 */
public class IjkVideoView extends FrameLayout {

    private String mPath;
    private int mPosition;
    private boolean mPlaying;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private final IMediaPlayer mMediaPlayer = () -> 0;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        mPath = path;
        mPosition = 0;
        // Posting instead of calling directly means a listener registered right after setVideoPath
        // still gets the callback on the UI thread's next turn.
        post(() -> {
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
        });
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setAspectRatio(int aspectRatio) {
    }

    public void start() {
        // The playing flag becomes true only when a path is set, so calling start after
        // stopPlayback leaves it false.
        mPlaying = mPath != null;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stopPlayback() {
        mPlaying = false;
        mPath = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(int msec) {
        // Only stores the position; getCurrentPosition returns it unchanged because nothing
        // advances it.
        mPosition = msec;
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    public int getDuration() {
        return (int) mMediaPlayer.getDuration();
    }

    public int getBufferPercentage() {
        return 0;
    }
}
