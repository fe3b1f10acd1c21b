// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): SDK settings.
package com.ainemo.sdk.otf;

public class Settings {
    private final String appKey;
    private String privateCloudAddress;

    public Settings(String appKey) {
        this.appKey = appKey;
    }

    public void setPrivateCloudAddress(String privateCloudAddress) {
        this.privateCloudAddress = privateCloudAddress;
    }
}
