// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): live start callbacks.
package com.easefun.polyvsdk.rtmp.sopcast.living;

public class LivingStartCallbacks {
    public interface LivingStartListener {
        void onStartFailed(int error);

        void onStarted();
    }
}
