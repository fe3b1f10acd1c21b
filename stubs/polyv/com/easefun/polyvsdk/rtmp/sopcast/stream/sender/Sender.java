// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): stream sender type.
package com.easefun.polyvsdk.rtmp.sopcast.stream.sender;

public interface Sender {
}
