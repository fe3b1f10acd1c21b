// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): playback info (liveType 0: ordinary live).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    private final int liveType;

    public PolyvPlayBackVO(int liveType) { this.liveType = liveType; }

    public int getLiveType() { return liveType; }
}
