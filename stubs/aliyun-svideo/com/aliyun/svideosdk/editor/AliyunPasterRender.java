// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): paster render type.
package com.aliyun.svideosdk.editor;

public interface AliyunPasterRender {
}
