// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): a media clip of an import.
package com.aliyun.svideosdk.common.struct.common;

public abstract class AliyunClip {
    protected String source;

    public String getSource() { return source; }
}
