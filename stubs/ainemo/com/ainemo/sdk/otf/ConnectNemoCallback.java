// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): result of NemoSDK.loginExternalAccount.
package com.ainemo.sdk.otf;

public interface ConnectNemoCallback {
    void onSuccess(LoginResponseData data, boolean isDetectingNetworkTopology);

    void onFailed(String error);

    void onNetworkTopologyDetectionFinished(LoginResponseData data);
}
