// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry) demo common UI: a reward target user.
package com.easefun.polyv.commonui.bean;

public class OpenVHallUser {
    private String userId, name;

    public String getUserId() { return userId; }

    public String getName() { return name; }
}
