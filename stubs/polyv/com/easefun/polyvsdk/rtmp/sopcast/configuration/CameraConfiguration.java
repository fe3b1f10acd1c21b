// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): camera settings.
package com.easefun.polyvsdk.rtmp.sopcast.configuration;

public class CameraConfiguration {
    public enum CameraFacing { FRONT, BACK }

    public enum Orientation { LANDSCAPE, PORTRAIT }

    public final int width, height, fps;
    public final CameraFacing facing;
    public final Orientation orientation;

    private CameraConfiguration(Builder b) {
        width = b.width;
        height = b.height;
        fps = b.fps;
        facing = b.facing;
        orientation = b.orientation;
    }

    public static class Builder {
        private int width = 1280, height = 720, fps = 15;
        private CameraFacing facing = CameraFacing.BACK;
        private Orientation orientation = Orientation.PORTRAIT;

        public Builder setSize(int width, int height) { this.width = width; this.height = height; return this; }

        public Builder setFps(int fps) { this.fps = fps; return this; }

        public Builder setFacing(CameraFacing facing) { this.facing = facing; return this; }

        public Builder setOrientation(Orientation orientation) { this.orientation = orientation; return this; }

        public CameraConfiguration build() { return new CameraConfiguration(this); }
    }
}
