// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): video encode settings (bitrates in kbps, gop in seconds).
package com.easefun.polyvsdk.rtmp.sopcast.configuration;

public class VideoConfiguration {
    public final int width, height, bps, minBps, maxBps, fps, gop;

    private VideoConfiguration(Builder b) {
        width = b.width;
        height = b.height;
        bps = b.bps;
        minBps = b.minBps;
        maxBps = b.maxBps;
        fps = b.fps;
        gop = b.gop;
    }

    public static class Builder {
        private int width = 640, height = 360, bps = 600, minBps = 300, maxBps = 800, fps = 15, gop = 1;

        public Builder setSize(int width, int height) { this.width = width; this.height = height; return this; }

        public Builder setBitrates(int bps, int minBps, int maxBps) {
            this.bps = bps;
            this.minBps = minBps;
            this.maxBps = maxBps;
            return this;
        }

        public Builder setFps(int fps) { this.fps = fps; return this; }

        public VideoConfiguration build() { return new VideoConfiguration(this); }
    }
}
