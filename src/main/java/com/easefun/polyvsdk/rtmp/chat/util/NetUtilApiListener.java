/*
 * Callbacks for NetUtil, where reconnect is optional and fail must be implemented.
 */
package com.easefun.polyvsdk.rtmp.chat.util;

public abstract class NetUtilApiListener {

    public void reconnect(long reconnectCount) {
    }

    public abstract void fail(String errorMsg, int errorCode);
}
