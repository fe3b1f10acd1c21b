// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): crop/fill mode.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode { FILL }
