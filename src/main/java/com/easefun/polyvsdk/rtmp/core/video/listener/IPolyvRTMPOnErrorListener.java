package com.easefun.polyvsdk.rtmp.core.video.listener;

import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPErrorReason;

/**
 * 错误监听器
 */
public interface IPolyvRTMPOnErrorListener {

    /**
     * 错误回调
     *
     * @param rtmpError 错误类型
     */
    void onError(PolyvRTMPErrorReason rtmpError);

}
