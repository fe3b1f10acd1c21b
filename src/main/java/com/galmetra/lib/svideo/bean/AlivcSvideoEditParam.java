/*
 * Collects edit settings through the nested Build and turns them into an SDK AliyunVideoParam.
 * Output width is looked up from resolutionMode and height is derived from that width by ratio.
 * Frame rate, GOP, bitrate, quality, crop mode and codec pass to the SDK builder as they are.
 */
package com.galmetra.lib.svideo.bean;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

/**
 * 视频编辑参数：画幅比例（0:3:4 1:1:1 2:9:16）、分辨率（0:360P 1:480P 2:540P 3:720P）与编码配置
 */
public class AlivcSvideoEditParam {

    /**
     * Output widths indexed by resolutionMode, so resolutionMode must be 0 to 3; any other value
     * makes the lookup throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] RESOLUTION_WIDTHS = {360, 480, 540, 720};

    private int ratio;
    private int resolutionMode;
    private boolean hasTailAnimation;
    private VideoDisplayMode cropMode;
    private int frameRate;
    private int gop;
    private int bitrate;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private MediaInfo mediaInfo;

    /**
     * 按画幅比例和分辨率算出输出宽高，生成合成参数
     */
    public AliyunVideoParam generateVideoParam() {
        int width = RESOLUTION_WIDTHS[resolutionMode];
        int height;
        // Height is the width scaled by the ratio in integer math: 540P at ratio 0 gives 540*4/3 =
        // 720, and at ratio 2 gives 540*16/9 = 960; 360P at ratio 2 gives 640. Any ratio other
        // than 0 or 1 falls to 16:9.
        switch (ratio) {
            case 0:
                height = width * 4 / 3;
                break;
            case 1:
                height = width;
                break;
            default:
                height = width * 16 / 9;
                break;
        }
        return new AliyunVideoParam.Builder()
                .frameRate(frameRate)
                .gop(gop)
                .bitrate(bitrate)
                .outputWidth(width)
                .outputHeight(height)
                .videoQuality(videoQuality)
                .scaleMode(cropMode)
                .videoCodec(videoCodec)
                .build();
    }

    /**
     * Fills one AlivcSvideoEditParam in place, and build returns that same object, so setters
     * called after build still change it.
     */
    public static class Build {
        private final AlivcSvideoEditParam param = new AlivcSvideoEditParam();

        public Build setRatio(int ratio) { param.ratio = ratio; return this; }
        public Build setResolutionMode(int resolutionMode) { param.resolutionMode = resolutionMode; return this; }
        public Build setHasTailAnimation(boolean hasTailAnimation) { param.hasTailAnimation = hasTailAnimation; return this; }
        public Build setCropMode(VideoDisplayMode cropMode) { param.cropMode = cropMode; return this; }
        public Build setFrameRate(int frameRate) { param.frameRate = frameRate; return this; }
        public Build setGop(int gop) { param.gop = gop; return this; }
        public Build setBitrate(int bitrate) { param.bitrate = bitrate; return this; }
        public Build setVideoQuality(VideoQuality videoQuality) { param.videoQuality = videoQuality; return this; }
        public Build setVideoCodec(VideoCodecs videoCodec) { param.videoCodec = videoCodec; return this; }
        public Build setMediaInfo(MediaInfo mediaInfo) { param.mediaInfo = mediaInfo; return this; }

        public AlivcSvideoEditParam build() {
            return param;
        }
    }
}
