// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the push view's public interface.
package com.easefun.polyvsdk.rtmp.core.video;

import android.view.View;

import com.easefun.polyvrtmp.PublishClient;

public interface IPolyvRTMPView {
    void setDefaultCamera(boolean isBack);
    int getVbitrate_kbps();
    int getVbitrateKBPS();
    void setVbitrate_kbps(int vbitrate_kbps);
    int getVFPS();
    void setVFPS(int fps);
    int getVGOP();
    void setVGOP(int gopSec);
    int getVWIDTH();
    void setVWIDTH(int width);
    int getVHEIGHT();
    String getSessionId();
    void setConfiguration(int definition, int orientation);
    void toggleFrontBackCamera();
    boolean isBackCamera();
    void capture(String sessionId);
    void capture();
    void capture(String channelId, String appId, String appSecret);
    void capture(String channelId, String appId, String appSecret, int sessionType);
    void beginLive(String channelId);
    void beginLive(String channelId, int sessionType);
    void dispose();
    void destroy();
    void setPlayerBufferingIndicator(View playerBufferingView);
    void setRenderScreenSize(int aspectRatio);
    void switchEffect();
    void setClient(PublishClient publishClient);
}
