// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): camera open events.
package com.easefun.polyvsdk.rtmp.sopcast.camera;

public interface OnCameraOpenListener {
    void onOpenSuccess();

    void onOpenFail(int error);

    void onCameraChanged();
}
