// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): watermark type.
package com.easefun.polyvsdk.rtmp.sopcast.watermark;

public class Watermark {
}
