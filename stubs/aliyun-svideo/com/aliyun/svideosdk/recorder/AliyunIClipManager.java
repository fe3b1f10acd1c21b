// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): recorded parts and their limits (ms).
package com.aliyun.svideosdk.recorder;

public interface AliyunIClipManager {
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    void deletePart();
}
