// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): channel auth-type update result.
package com.easefun.polyvsdk.rtmp.core.userinterface.listener;

public interface SetAuthTypeListener {
    void status(boolean success);
}
