package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 获取sessionId的监听器
 */
public interface IPolyvRTMPOnCallbackSessionIdListener {

    /**
     *
     * 直播会话id回调
     * @param sessionId
     * 直播会话id
     */
    void onSuccess(String sessionId);

    /**
     * 获取直播会话id失败回调
     */
    void onFailure();
}
