// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): encoder choice.
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs { H264_HARDWARE }
