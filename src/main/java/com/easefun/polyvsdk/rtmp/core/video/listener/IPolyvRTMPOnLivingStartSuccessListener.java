package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 开始推流监听器
 */
public interface IPolyvRTMPOnLivingStartSuccessListener {

    /**
     * 开始直播成功回调
     */
    void onSuccess();
}
