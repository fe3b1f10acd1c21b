// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): channel title update result.
package com.easefun.polyvsdk.rtmp.core.userinterface.listener;

public interface TitleUpdateListener {
    void status(boolean success);
}
