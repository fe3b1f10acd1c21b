// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): builds an editor project from clips.
package com.aliyun.svideosdk.importer;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;

public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);

    int addMediaClip(AliyunClip clip);

    String generateProjectConfigure();

    void release();
}
