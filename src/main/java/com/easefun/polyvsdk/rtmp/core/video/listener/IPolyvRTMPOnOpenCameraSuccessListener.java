package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 摄像头打开监听器
 */
public interface IPolyvRTMPOnOpenCameraSuccessListener {

    /**
     * 打开摄像头成功回调
     */
    void onSuccess();
}
