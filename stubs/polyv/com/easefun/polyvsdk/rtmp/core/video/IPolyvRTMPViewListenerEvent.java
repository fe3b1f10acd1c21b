// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): listener setters of the push view.
package com.easefun.polyvsdk.rtmp.core.video;

import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnCallbackSessionIdListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnCameraChangeListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnDisconnectionListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnErrorListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnLivingStartSuccessListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnOpenCameraSuccessListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnPreparedListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnPublishFailListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnTakePictureListener;

public interface IPolyvRTMPViewListenerEvent {
    void setOnPreparedListener(IPolyvRTMPOnPreparedListener listener);
    void setOnErrorListener(IPolyvRTMPOnErrorListener listener);
    void setOnOpenCameraSuccessListener(IPolyvRTMPOnOpenCameraSuccessListener listener);
    void setOnCameraChangeListener(IPolyvRTMPOnCameraChangeListener listener);
    void setOnLivingStartSuccessListener(IPolyvRTMPOnLivingStartSuccessListener listener);
    void setOnDisconnectionListener(IPolyvRTMPOnDisconnectionListener listener);
    void setOnPublishFailListener(IPolyvRTMPOnPublishFailListener listener);
    void setOnTakePictureListener(IPolyvRTMPOnTakePictureListener listener);
    void setOnCallbackSessionIdListener(IPolyvRTMPOnCallbackSessionIdListener listener);
}
