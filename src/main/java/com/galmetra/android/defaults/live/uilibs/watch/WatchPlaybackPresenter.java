/*
 * Plays back a recorded session. start() joins chat through the base class, takes the player from
 * the view, registers a listener and loads the replay by param.watchId. The listener's onPrepared
 * sets duration and the seek bar range. Its onStateChanged starts or stops a main-thread task that
 * refreshes the position once a second while playing. Seek bar, speed, scale and orientation
 * events from the view go to the player or the view, and stop or destroy remove any pending
 * progress update, with destroy also releasing the player.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.uilibs.chat.ChatContract;
import com.pelvador.player.vod.VodPlayerView;

import java.util.Locale;

/**
 * 观看回放：播放控制、进度、倍速、横竖屏，讨论区
 */
public class WatchPlaybackPresenter extends WatchBasePresenter implements WatchContract.PlaybackPresenter {
    private final WatchContract.PlaybackView playbackView;
    /**
     * Bound to the main looper, so progressTask always runs on the UI thread where the view is
     * updated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VodPlayerView player;
    /**
     * Total length in milliseconds from onPrepared; it stays 0 until then, so a label built
     * earlier shows 00:00:00 as the total.
     */
    private long duration;

    /**
     * Reposts itself every 1000 ms only while the player reports playing, so a pause ends the loop
     * with no extra bookkeeping.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            long position = player.getPosition();
            playbackView.setSeekbarCurrentPosition((int) position);
            playbackView.setProgressLabel(formatTime(position), formatTime(duration));
            if (player.isPlaying()) handler.postDelayed(this, 1000);
        }
    };

    public WatchPlaybackPresenter(WatchContract.PlaybackView playbackView, DocumentFragment docFragment,
                                  ChatContract.ChatView chatView, WatchContract.WatchView watchView, Param param) {
        super(chatView, watchView, param);
        this.playbackView = playbackView;
        // Registers this presenter with the view so that view events reach the callbacks below.
        playbackView.setPresenter(this);
    }

    @Override
    public void start() {
        joinChat();
        // player is only assigned here, so every callback that checks it for null does nothing
        // until start() has run.
        player = playbackView.getVideoView();
        playbackView.showProgressbar(true);
        player.setListener(new VodPlayerView.Listener() {
            @Override
            public void onPrepared(long d) {
                duration = d;
                playbackView.showProgressbar(false);
                playbackView.setSeekbarMax((int) d);
                playbackView.setProgressLabel(formatTime(0), formatTime(d));
            }

            @Override
            public void onStateChanged(boolean playing) {
                // 暂停时显示播放图标
                playbackView.setPlayIcon(!playing);
                // Removing before posting keeps at most one progressTask queued, however many
                // state changes arrive.
                handler.removeCallbacks(progressTask);
                if (playing) handler.post(progressTask);
            }
        });
        player.prepare(param.watchId);
        player.start();
    }

    @Override
    public void onPlayClick() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends; while dragging, onProgressChanged only updates the label.
        if (player != null) player.seekTo(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here; when progressTask moves the bar, fromUser is
        // false and it has already set the label itself.
        if (fromUser) playbackView.setProgressLabel(formatTime(progress), formatTime(duration));
    }

    @Override
    public void changeScaleType() {
        VodPlayerView view = playbackView.getVideoView();
        view.setScaleType(VodPlayerView.SCALE_FIT);
        playbackView.setScaleTypeText(view.getScaleType());
    }

    @Override
    public void setSpeed(String speed) {
        if (player != null) player.setSpeed(Float.parseFloat(speed));
        playbackView.setPlaySpeedText(speed);
    }

    @Override
    public void changeScreenOri() {
        int ori = playbackView.changeScreenOri();
        // The detail area is shown only when the orientation returned by the view is portrait.
        watchView.setShowDetail(ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        if (player != null) player.pause();
    }

    @Override
    public void onFragmentStop() {
        handler.removeCallbacks(progressTask);
    }

    @Override
    public void onFragmentDestory() {
        handler.removeCallbacks(progressTask);
        if (player != null) player.release();
    }

    /**
     * Truncates to whole seconds and prints hours, minutes and seconds, e.g. 3725500 ms gives 3725
     * s, then 3725/3600 = 1, 3725/60%60 = 2 and 3725%60 = 5, so 01:02:05; hours are not wrapped.
     */
    static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
