// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): an online user.
package com.easefun.polyvsdk.rtmp.core.userinterface.entity;

public class PolyvUser {
    private final String userId;

    public PolyvUser(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
