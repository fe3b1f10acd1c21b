// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the preset of each definition (1 standard, 2 high, 3 super; bitrates in kbps).
package com.easefun.polyvsdk.rtmp.core.video;

import android.util.Size;

class PolyvDefinitionVO {
    private final Size resolution;
    private final int bitrate, minBitrate, maxBitrate;

    private PolyvDefinitionVO(int width, int height, int bitrate, int minBitrate, int maxBitrate) {
        resolution = new Size(width, height);
        this.bitrate = bitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
    }

    static PolyvDefinitionVO ofDefinition(int definition) {
        switch (definition) {
            case 3: return new PolyvDefinitionVO(1280, 720, 1200, 800, 1500);
            case 2: return new PolyvDefinitionVO(960, 540, 800, 500, 1000);
            default: return new PolyvDefinitionVO(640, 360, 500, 300, 600);
        }
    }

    Size getResolution() { return resolution; }
    int getBitrate() { return bitrate; }
    int getMinBitrate() { return minBitrate; }
    int getMaxBitrate() { return maxBitrate; }
    int getFps() { return 15; }
    int getSampleRate() { return 44100; }
    int getAudioBitrate() { return 64; }
    int getAudioChannels() { return 1; }
}
