package com.easefun.polyvsdk.rtmp.core.video.listener;

/**
 * 摄像头切换监听器
 */
public interface IPolyvRTMPOnCameraChangeListener {

    /**
     * 切换成功回调
     */
    void onChange();

}
