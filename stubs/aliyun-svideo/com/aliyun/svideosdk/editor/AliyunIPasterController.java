// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): paster (sticker) controller type.
package com.aliyun.svideosdk.editor;

public interface AliyunIPasterController {
}
