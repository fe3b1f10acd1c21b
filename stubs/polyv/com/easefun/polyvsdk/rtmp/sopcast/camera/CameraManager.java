// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): holds the data of the camera that is open.
package com.easefun.polyvsdk.rtmp.sopcast.camera;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private CameraData cameraData;

    public static CameraManager getInstance() { return INSTANCE; }

    public CameraData getCameraData() { return cameraData; }

    public void setCameraData(CameraData cameraData) { this.cameraData = cameraData; }

    public boolean isLandscapeCamera() { return cameraData == null || cameraData.width >= cameraData.height; }
}
