// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): camera facing.
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType { BACK, FRONT }
