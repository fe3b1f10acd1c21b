package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 推流失败监听器
 */
public interface IPolyvRTMPOnPublishFailListener {

    /**
     * 推流失败回调
     */
    void onPublishFail();
}
