// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): flash mode.
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType { OFF, ON }
