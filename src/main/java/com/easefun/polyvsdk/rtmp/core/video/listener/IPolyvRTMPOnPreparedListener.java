package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 初始化监听器
 */
public interface IPolyvRTMPOnPreparedListener {

    /**
     * 准备回调，初始化回调
     */
    void onPrepared();
}
