// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): a video clip with start and end time (ms).
package com.aliyun.svideosdk.common.struct.common;

public class AliyunVideoClip extends AliyunClip {
    private long startTime, endTime;

    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }

    public static class Builder {
        private final AliyunVideoClip clip = new AliyunVideoClip();

        public Builder source(String source) { clip.source = source; return this; }

        public Builder startTime(long startTime) { clip.startTime = startTime; return this; }

        public Builder endTime(long endTime) { clip.endTime = endTime; return this; }

        public AliyunVideoClip build() { return clip; }
    }
}
