// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): posts to the main thread.
package com.easefun.polyvsdk.rtmp.sopcast.ui;

import android.os.Handler;
import android.os.Looper;

public class UiDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) { handler.post(runnable); }
}
