// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served by any registry): listener types.
package com.aliyun.player;

public interface IPlayer {
    int idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4, stopped = 5;

    interface OnPreparedListener { void onPrepared(); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }
}
