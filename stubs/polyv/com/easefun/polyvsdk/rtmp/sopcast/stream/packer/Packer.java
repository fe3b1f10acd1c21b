// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): stream packer type.
package com.easefun.polyvsdk.rtmp.sopcast.stream.packer;

public interface Packer {
}
