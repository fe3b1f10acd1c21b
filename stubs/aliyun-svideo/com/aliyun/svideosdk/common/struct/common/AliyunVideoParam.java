// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): output video parameters, passed between screens as an extra.
package com.aliyun.svideosdk.common.struct.common;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
}
