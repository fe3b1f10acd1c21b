// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): result of NemoSDK.init.
package com.ainemo.sdk.otf;

public interface NemoSDKInitCallBack {
    void nemoSdkInitSuccess();

    void nemoSdkInitFail(String errorCode, String errMsg);
}
