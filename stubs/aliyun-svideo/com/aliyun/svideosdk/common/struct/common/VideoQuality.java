// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): encode quality.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality { HD }
