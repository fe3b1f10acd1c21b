// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): push error codes.
package com.easefun.polyvsdk.rtmp.core.video;

public class PolyvRTMPErrorReason {
    public static final int CAMERA_OPEN_FAIL = 10004, LIVING_START_FAIL = 10005;
    private final int type;

    public PolyvRTMPErrorReason(int type) { this.type = type; }

    public int getType() { return type; }

    static int cameraOpenFailErrorCodeToPolyvRTMPErrorReason(int error) { return CAMERA_OPEN_FAIL; }

    static int livingStartErrorCodeToPolyvRTMPErrorReason(int error) { return LIVING_START_FAIL; }
}
