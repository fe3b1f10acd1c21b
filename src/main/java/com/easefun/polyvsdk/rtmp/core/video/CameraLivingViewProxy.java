/*
 * Lets a FrameLayout stand in for a CameraLivingView by forwarding every interface call,
 * unchanged, to a second CameraLivingView held in one field and returning that object's results.
 * The target must be supplied through initIPolyvCameraLivingView before any other interface method
 * is called, because the field starts null and each forwarding method dereferences it without a
 * check. The view adds no state or logic beyond holding that reference, so behaviour, threading
 * and error handling all come from the supplied object.
 */
package com.easefun.polyvsdk.rtmp.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.rtmp.sopcast.audio.OnAudioDenoiseListener;
import com.easefun.polyvsdk.rtmp.sopcast.camera.CameraData;
import com.easefun.polyvsdk.rtmp.sopcast.camera.OnCameraOpenListener;
import com.easefun.polyvsdk.rtmp.sopcast.camera.focus.FocusPieRing;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.AudioConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.CameraConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.VideoConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.watermark.Watermark;
import com.easefun.polyvsdk.rtmp.sopcast.stream.packer.Packer;
import com.easefun.polyvsdk.rtmp.sopcast.stream.sender.Sender;
import com.easefun.polyvsdk.rtmp.sopcast.living.LivingStartCallbacks;
import com.easefun.polyvsdk.rtmp.sopcast.video.TakePictureListener;
import com.easefun.polyvsdk.rtmp.sopcast.video.effect.Effect;

class CameraLivingViewProxy extends FrameLayout implements CameraLivingView {
    /**
     * Target of all forwarding. It is null until initIPolyvCameraLivingView runs, and a later call
     * can replace it, after which every call goes to the new object.
     */
    private CameraLivingView cameraLivingView = null;

    /**
     * The three constructors only pass their arguments to FrameLayout, matching the standard View
     * constructors used from code and from XML inflation. None of them sets the target.
     */
    public CameraLivingViewProxy(Context context) {
        super(context);
    }

    public CameraLivingViewProxy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraLivingViewProxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets or replaces the target and is reached from subclasses or this package. Passing null
     * leaves every forwarding method throwing NullPointerException when called.
     */
    protected void initIPolyvCameraLivingView(CameraLivingView cameraLivingView) {
        this.cameraLivingView = cameraLivingView;
    }

    @Override
    public void init() {
        // Like every method below, this forwards straight to the target with no null check, so
        // calling it before initIPolyvCameraLivingView throws NullPointerException.
        cameraLivingView.init();
    }

    @Override
    public void setLivingStartListener(LivingStartCallbacks.LivingStartListener livingStartListener) {
        cameraLivingView.setLivingStartListener(livingStartListener);
    }

    @Override
    public void setPacker(Packer packer) {
        cameraLivingView.setPacker(packer);
    }

    @Override
    public void setSender(Sender sender) {
        cameraLivingView.setSender(sender);
    }

    @Override
    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
        cameraLivingView.setVideoConfiguration(videoConfiguration);
    }

    @Override
    public void setCameraConfiguration(CameraConfiguration cameraConfiguration) {
        cameraLivingView.setCameraConfiguration(cameraConfiguration);
    }

    @Override
    public void setAudioConfiguration(AudioConfiguration audioConfiguration) {
        cameraLivingView.setAudioConfiguration(audioConfiguration);
    }

    @Override
    public void start() {
        cameraLivingView.start();
    }

    @Override
    public void stop() {
        cameraLivingView.stop();
    }

    @Override
    public void pause() {
        cameraLivingView.pause();
    }

    @Override
    public void resume() {
        cameraLivingView.resume();
    }

    @Override
    public void mute(boolean mute) {
        cameraLivingView.mute(mute);
    }

    @Override
    public boolean isMute() {
        return cameraLivingView.isMute();
    }

    @Override
    public void setOnAudioDenoiseListener(OnAudioDenoiseListener onAudioDenoiseListener) {
        cameraLivingView.setOnAudioDenoiseListener(onAudioDenoiseListener);
    }

    @Override
    public void setEffect(Effect effect) {
        cameraLivingView.setEffect(effect);
    }

    @Override
    public void setWatermark(Watermark watermark) {
        cameraLivingView.setWatermark(watermark);
    }

    @Override
    public boolean setVideoBps(int bps) {
        // The boolean comes from the target unchanged, and this view adds no range checking of
        // bps.
        return cameraLivingView.setVideoBps(bps);
    }

    @Override
    public void setCameraOpenListener(OnCameraOpenListener onCameraOpenListener) {
        cameraLivingView.setCameraOpenListener(onCameraOpenListener);
    }

    @Override
    public void switchCamera() {
        cameraLivingView.switchCamera();
    }

    @Override
    public CameraData getCameraData() {
        // Returns whatever CameraData the target reports, with nothing cached here.
        return cameraLivingView.getCameraData();
    }

    @Override
    public void switchFocusMode() {
        cameraLivingView.switchFocusMode();
    }

    @Override
    public void switchTorch() {
        cameraLivingView.switchTorch();
    }

    @Override
    public void setOpenMirrorMode(boolean isOpenMirror) {
        cameraLivingView.setOpenMirrorMode(isOpenMirror);
    }

    @Override
    public void setFocusPieRing(FocusPieRing focusPieRing) {
        cameraLivingView.setFocusPieRing(focusPieRing);
    }

    @Override
    public void setAspectRatio(int founctionMode) {
        cameraLivingView.setAspectRatio(founctionMode);
    }

    @Override
    public void takePicture() {
        cameraLivingView.takePicture();
    }

    @Override
    public void setTakePictureListener(TakePictureListener takePictureListener) {
        cameraLivingView.setTakePictureListener(takePictureListener);
    }

    @Override
    public void release() {
        // Releasing the target does not clear the field, so the reference stays set after release.
        cameraLivingView.release();
    }

    @Override
    public boolean callOnTouchEvent(MotionEvent event) {
        // Touch handling is reached only through this explicit call. This view does not override
        // onTouchEvent, so events the framework dispatches to it are not forwarded here.
        return cameraLivingView.callOnTouchEvent(event);
    }
}
