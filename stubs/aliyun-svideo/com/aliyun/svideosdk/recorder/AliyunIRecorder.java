// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): camera recorder.
package com.aliyun.svideosdk.recorder;

import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

public interface AliyunIRecorder {
    void setDisplayView(SurfaceView view);

    void setMediaInfo(MediaInfo info);

    void setOutputPath(String path);

    void setVideoQuality(VideoQuality quality);

    void setVideoBitrate(int bitrate);

    void setGop(int gop);

    int getCameraCount();

    void setCamera(CameraType type);

    void setFocusMode(int mode);

    void setFocus(float xRatio, float yRatio);

    void setZoom(float rate);

    void setLight(FlashType type);

    FlashType switchLight();

    int switchCamera();

    void setRotation(int rotation);

    void setRecordCallBack(RecordCallback callback);

    void startPreview();

    void stopPreview();

    void destroy();

    AliyunIClipManager getClipManager();
}
