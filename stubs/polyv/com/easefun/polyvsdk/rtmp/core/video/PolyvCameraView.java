// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the camera view. No camera is opened and
// nothing is encoded: init reports the camera open (with the configured size), start reports the live started.
package com.easefun.polyvsdk.rtmp.core.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.rtmp.sopcast.audio.OnAudioDenoiseListener;
import com.easefun.polyvsdk.rtmp.sopcast.camera.CameraData;
import com.easefun.polyvsdk.rtmp.sopcast.camera.CameraManager;
import com.easefun.polyvsdk.rtmp.sopcast.camera.OnCameraOpenListener;
import com.easefun.polyvsdk.rtmp.sopcast.camera.focus.FocusPieRing;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.AudioConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.CameraConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.VideoConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.living.LivingStartCallbacks;
import com.easefun.polyvsdk.rtmp.sopcast.stream.packer.Packer;
import com.easefun.polyvsdk.rtmp.sopcast.stream.sender.Sender;
import com.easefun.polyvsdk.rtmp.sopcast.video.TakePictureListener;
import com.easefun.polyvsdk.rtmp.sopcast.video.effect.Effect;
import com.easefun.polyvsdk.rtmp.sopcast.watermark.Watermark;

/**
 * Effects, watermark, torch, focus mode, mirror, aspect ratio, pause and resume are ignored, so
 * the view draws no preview; init only records the configured size and facing in the shared
 * CameraManager on the main thread, and start succeeds whenever a sender has been set, without
 * connecting it.
 */
class PolyvCameraView extends FrameLayout implements CameraLivingView {
    private static final int START_FAIL_NO_SENDER = 1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraConfiguration cameraConfiguration = new CameraConfiguration.Builder().build();
    private LivingStartCallbacks.LivingStartListener livingStartListener;
    private OnCameraOpenListener cameraOpenListener;
    private TakePictureListener takePictureListener;
    private Sender sender;
    private boolean mute, living;
    private int facing = CameraData.FACING_BACK;

    PolyvCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        main.post(() -> {
            facing = cameraConfiguration.facing == CameraConfiguration.CameraFacing.FRONT
                    ? CameraData.FACING_FRONT : CameraData.FACING_BACK;
            CameraManager.getInstance().setCameraData(
                    new CameraData(cameraConfiguration.width, cameraConfiguration.height, facing));
            if (cameraOpenListener != null) cameraOpenListener.onOpenSuccess();
        });
    }

    @Override
    public void setLivingStartListener(LivingStartCallbacks.LivingStartListener listener) { livingStartListener = listener; }

    @Override
    public void setPacker(Packer packer) { }

    @Override
    public void setSender(Sender sender) { this.sender = sender; }

    @Override
    public void setVideoConfiguration(VideoConfiguration configuration) { }

    @Override
    public void setCameraConfiguration(CameraConfiguration configuration) { cameraConfiguration = configuration; }

    @Override
    public void setAudioConfiguration(AudioConfiguration configuration) { }

    @Override
    public void start() {
        if (livingStartListener == null) return;
        if (sender == null) {
            livingStartListener.onStartFailed(START_FAIL_NO_SENDER);
        } else {
            living = true;
            livingStartListener.onStarted();
        }
    }

    @Override
    public void stop() { living = false; }

    @Override
    public void pause() { }

    @Override
    public void resume() { }

    @Override
    public void mute(boolean mute) { this.mute = mute; }

    @Override
    public boolean isMute() { return mute; }

    @Override
    public void setOnAudioDenoiseListener(OnAudioDenoiseListener listener) { }

    @Override
    public void setEffect(Effect effect) { }

    @Override
    public void setWatermark(Watermark watermark) { }

    @Override
    public boolean setVideoBps(int bps) { return living; }

    @Override
    public void setCameraOpenListener(OnCameraOpenListener listener) { cameraOpenListener = listener; }

    @Override
    public void switchCamera() {
        facing = facing == CameraData.FACING_BACK ? CameraData.FACING_FRONT : CameraData.FACING_BACK;
        CameraData data = CameraManager.getInstance().getCameraData();
        if (data != null) data.facing = facing;
        if (cameraOpenListener != null) cameraOpenListener.onCameraChanged();
    }

    @Override
    public CameraData getCameraData() { return CameraManager.getInstance().getCameraData(); }

    @Override
    public void switchFocusMode() { }

    @Override
    public void switchTorch() { }

    @Override
    public void setOpenMirrorMode(boolean isOpenMirror) { }

    @Override
    public void setFocusPieRing(FocusPieRing focusPieRing) { }

    @Override
    public void setAspectRatio(int founctionMode) { }

    @Override
    public void takePicture() {
        if (takePictureListener != null) {
            // The listener gets a blank ARGB_8888 bitmap the size of the view, at least 1×1,
            // rather than a captured camera frame.
            takePictureListener.onTakePicture(Bitmap.createBitmap(Math.max(getWidth(), 1),
                    Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888));
        }
    }

    @Override
    public void setTakePictureListener(TakePictureListener listener) { takePictureListener = listener; }

    @Override
    public void release() {
        living = false;
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean callOnTouchEvent(MotionEvent event) { return false; }
}
