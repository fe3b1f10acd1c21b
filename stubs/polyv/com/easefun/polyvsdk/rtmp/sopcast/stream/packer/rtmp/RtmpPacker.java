// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the RTMP packer (nothing is packed).
package com.easefun.polyvsdk.rtmp.sopcast.stream.packer.rtmp;

import com.easefun.polyvsdk.rtmp.sopcast.stream.packer.Packer;

public class RtmpPacker implements Packer {
    public void configure(int sampleRate, int sampleSize, boolean isStereo) { }
}
