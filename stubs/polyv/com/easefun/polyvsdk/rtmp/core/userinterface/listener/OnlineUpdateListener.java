// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): online user list callback.
package com.easefun.polyvsdk.rtmp.core.userinterface.listener;

import com.easefun.polyvsdk.rtmp.core.userinterface.entity.PolyvOnlineUsers;

public interface OnlineUpdateListener {
    void onUserList(PolyvOnlineUsers users, int watcherCount);
}
