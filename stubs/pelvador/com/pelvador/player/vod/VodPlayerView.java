// Stand-in for the pelvador live SDK's replay player view com.pelvador.player.vod.VodPlayerView (renamed vendor SDK,
// not served): no decoding; it reports that the replay is prepared and then plays on a clock at the chosen speed.
package com.pelvador.player.vod;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VodPlayerView extends RelativeLayout {
    public static final int SCALE_FIT = 0;
    public static final long DURATION = 60 * 60 * 1000L;

    public interface Listener {
        void onPrepared(long duration);
        void onStateChanged(boolean playing);
    }

    private Listener listener;
    private String roomId;
    private boolean playing;
    private long position, startedAt;
    private float speed = 1f;
    private int scaleType = SCALE_FIT;

    public VodPlayerView(Context context) {
        super(context);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void prepare(String roomId) {
        this.roomId = roomId;
        position = 0;
        if (listener != null) listener.onPrepared(DURATION);
    }

    public void start() {
        if (roomId == null || playing) return;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        if (listener != null) listener.onStateChanged(true);
    }

    public void pause() {
        if (!playing) return;
        position = getPosition();
        playing = false;
        if (listener != null) listener.onStateChanged(false);
    }

    public void release() {
        playing = false;
        roomId = null;
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, DURATION));
        startedAt = SystemClock.uptimeMillis();
    }

    public long getPosition() {
        if (!playing) return position;
        return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return DURATION;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setSpeed(float speed) {
        position = getPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getScaleType() {
        return scaleType;
    }
}
