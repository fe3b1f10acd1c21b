// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served by any registry): media info.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private String title;
    private int duration;
    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public String getTitle() { return title; }

    public int getDuration() { return duration; }

    public List<TrackInfo> getTrackInfos() { return trackInfos; }
}
