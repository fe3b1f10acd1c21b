// Stand-in for the Aliyun short-video SDK (com.aliyun.video.android:svideostandard, not served by any registry): a recorder that opens no camera and reports ready when the preview starts.
package com.aliyun.svideosdk.recorder.impl;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.aliyun.svideosdk.recorder.RecordCallback;

public class AliyunRecorderCreator {
    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder();
    }

    private static class Recorder implements AliyunIRecorder, AliyunIClipManager {
        private final Handler main = new Handler(Looper.getMainLooper());
        private RecordCallback callback;
        private CameraType camera = CameraType.BACK;
        private FlashType light = FlashType.OFF;
        private boolean previewing;
        private int maxDuration, minDuration;

        /**
         * These settings and the focus and zoom calls are ignored: this stub opens no camera and
         * records nothing, so onInitReady is the only RecordCallback event it ever sends, unlike
         * the SDK, whose recorder previews into the display view and writes recorded parts to the
         * output path.
         */
        public void setDisplayView(SurfaceView view) { }
        public void setMediaInfo(MediaInfo info) { }
        public void setOutputPath(String path) { }
        public void setVideoQuality(VideoQuality quality) { }
        public void setVideoBitrate(int bitrate) { }
        public void setGop(int gop) { }
        public int getCameraCount() { return Camera.getNumberOfCameras(); }
        public void setCamera(CameraType type) { camera = type; }
        public void setFocusMode(int mode) { }
        public void setFocus(float xRatio, float yRatio) { }
        public void setZoom(float rate) { }
        public void setLight(FlashType type) { light = type; }
        public void setRotation(int rotation) { }
        public void setRecordCallBack(RecordCallback callback) { this.callback = callback; }

        public FlashType switchLight() {
            light = light == FlashType.OFF ? FlashType.ON : FlashType.OFF;
            return light;
        }

        public int switchCamera() {
            camera = camera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
            return camera.ordinal();
        }

        public void startPreview() {
            if (previewing) return;
            previewing = true;
            main.post(() -> { if (previewing && callback != null) callback.onInitReady(); });
        }

        public void stopPreview() { previewing = false; }

        public void destroy() {
            previewing = false;
            callback = null;
            main.removeCallbacksAndMessages(null);
        }

        public AliyunIClipManager getClipManager() { return this; }
        public void setMaxDuration(int maxDuration) { this.maxDuration = maxDuration; }
        public void setMinDuration(int minDuration) { this.minDuration = minDuration; }
        // Nothing is recorded here, so there is no part to delete.
        public void deletePart() { }
    }
}
