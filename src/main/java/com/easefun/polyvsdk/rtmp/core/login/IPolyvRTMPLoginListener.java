/*
 * Public callback that receives login results: info strings on success, or a failure reason.
 */
package com.easefun.polyvsdk.rtmp.core.login;

/**
 * 直播登陆回调
 */
public interface IPolyvRTMPLoginListener {
    void onSuccess(String[] infoArr);

    void onError(PolyvRTMPLoginErrorReason loginErrorReason);
}
