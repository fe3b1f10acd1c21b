package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 断线监听器
 */
public interface IPolyvRTMPOnDisconnectionListener {

    /**
     * 断线回调
     */
    void onDisconnection();
}
