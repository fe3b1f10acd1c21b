// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): output video parameters, passed between screens as an extra.
package com.aliyun.svideosdk.common.struct.common;

import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
    private int frameRate;
    private int gop;
    private int bitrate;
    private int outputWidth;
    private int outputHeight;
    private VideoQuality videoQuality;
    private VideoDisplayMode scaleMode;
    private VideoCodecs videoCodec;

    /**
     * Only the output size can be read back in this stub, while the SDK's AliyunVideoParam also
     * has getters for the other settings, such as frame rate and bitrate.
     */
    public int getOutputWidth() { return outputWidth; }
    public int getOutputHeight() { return outputHeight; }

    public static class Builder {
        private final AliyunVideoParam param = new AliyunVideoParam();
        public Builder frameRate(int frameRate) { param.frameRate = frameRate; return this; }
        public Builder gop(int gop) { param.gop = gop; return this; }
        public Builder bitrate(int bitrate) { param.bitrate = bitrate; return this; }
        public Builder outputWidth(int width) { param.outputWidth = width; return this; }
        public Builder outputHeight(int height) { param.outputHeight = height; return this; }
        public Builder videoQuality(VideoQuality quality) { param.videoQuality = quality; return this; }
        public Builder scaleMode(VideoDisplayMode mode) { param.scaleMode = mode; return this; }
        public Builder videoCodec(VideoCodecs codec) { param.videoCodec = codec; return this; }
        public AliyunVideoParam build() { return param; }
    }
}
