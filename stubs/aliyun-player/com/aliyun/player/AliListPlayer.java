// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served by any registry): a list
// player that renders nothing; it reports prepare, rendering start and state changes on the main looper.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> urls = new LinkedHashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;
    private SurfaceHolder display;
    private boolean loop, autoPlay;
    private int preloadCount, state = idle;
    private String current;
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnStateChangedListener onStateChanged;
    private OnLoadingStatusListener onLoadingStatus;

    /**
     * The count is stored but nothing is ever preloaded in this stub, unlike the real player,
     * which preloads the sources that follow the current one.
     */
    public void setPreloadCount(int count) { preloadCount = count; }

    public void setCacheConfig(CacheConfig cacheConfig) { this.cacheConfig = cacheConfig; }

    public boolean isLoop() { return loop; }

    public void setLoop(boolean loop) { this.loop = loop; }

    public boolean isAutoPlay() { return autoPlay; }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public PlayerConfig getConfig() { return config; }

    public void setConfig(PlayerConfig config) { this.config = config; }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }

    public void setOnStateChangedListener(OnStateChangedListener l) { onStateChanged = l; }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoadingStatus = l; }

    /**
     * This stub only keeps the holder and never draws into it, while the real player renders the
     * video onto this surface.
     */
    public void setDisplay(SurfaceHolder holder) { display = holder; }

    /**
     * This is empty here, while the real player redraws the current frame on the display surface.
     */
    public void redraw() { }

    public void addUrl(String url, String uid) { urls.put(uid, url); }

    public void moveTo(String uid) {
        if (urls.get(uid) == null) return;
        current = uid;
        setState(initalized);
        main.post(() -> {
            if (!uid.equals(current)) return;
            setState(prepared);
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay && state != started) start();
        });
    }

    public void start() {
        if (current == null || state < prepared) return;
        boolean first = state == prepared;
        setState(started);
        if (first) main.post(() -> { if (onRenderingStart != null) onRenderingStart.onRenderingStart(); });
    }

    public void pause() { if (state == started) setState(paused); }

    public void stop() { if (current != null) setState(stopped); }

    public void release() {
        main.removeCallbacksAndMessages(null);
        urls.clear();
        current = null;
        display = null;
    }

    private void setState(int newState) {
        state = newState;
        main.post(() -> { if (onStateChanged != null) onStateChanged.onStateChanged(newState); });
    }
}
