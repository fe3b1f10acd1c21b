// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the opened camera's preview size and facing.
package com.easefun.polyvsdk.rtmp.sopcast.camera;

public class CameraData {
    public static final int FACING_FRONT = 1, FACING_BACK = 2;
    public int width, height, facing;

    public CameraData(int width, int height, int facing) {
        this.width = width;
        this.height = height;
        this.facing = facing;
    }
}
