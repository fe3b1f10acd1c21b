// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): audio denoise hook.
package com.easefun.polyvsdk.rtmp.sopcast.audio;

public interface OnAudioDenoiseListener {
    byte[] denoise(byte[] input);
}
