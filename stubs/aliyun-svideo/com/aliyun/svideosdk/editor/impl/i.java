// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): the base class of paster controllers (in-tree AliyunPasterAbstractController).
package com.aliyun.svideosdk.editor.impl;

abstract class i {
}
