// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the camera + live push view interface.
package com.easefun.polyvsdk.rtmp.core.video;

import android.view.MotionEvent;

import com.easefun.polyvsdk.rtmp.sopcast.audio.OnAudioDenoiseListener;
import com.easefun.polyvsdk.rtmp.sopcast.camera.CameraData;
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

public interface CameraLivingView {
    void init();
    void setLivingStartListener(LivingStartCallbacks.LivingStartListener listener);
    void setPacker(Packer packer);
    void setSender(Sender sender);
    void setVideoConfiguration(VideoConfiguration configuration);
    void setCameraConfiguration(CameraConfiguration configuration);
    void setAudioConfiguration(AudioConfiguration configuration);
    void start();
    void stop();
    void pause();
    void resume();
    void mute(boolean mute);
    boolean isMute();
    void setOnAudioDenoiseListener(OnAudioDenoiseListener listener);
    void setEffect(Effect effect);
    void setWatermark(Watermark watermark);
    boolean setVideoBps(int bps);
    void setCameraOpenListener(OnCameraOpenListener listener);
    void switchCamera();
    CameraData getCameraData();
    void switchFocusMode();
    void switchTorch();
    void setOpenMirrorMode(boolean isOpenMirror);
    void setFocusPieRing(FocusPieRing focusPieRing);
    void setAspectRatio(int founctionMode);
    void takePicture();
    void setTakePictureListener(TakePictureListener listener);
    void release();
    boolean callOnTouchEvent(MotionEvent event);
}
