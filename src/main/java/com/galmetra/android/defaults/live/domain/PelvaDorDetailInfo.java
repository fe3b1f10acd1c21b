/*
 * Read-only pair of guest and speaker name strings for a live room, with getters only.
 */
package com.galmetra.android.defaults.live.domain;

/**
 * 直播间嘉宾与主讲人（live/getNameById.do）
 */
public class PelvaDorDetailInfo {
    private String guestName;
    private String speakerName;

    public String getGuestName() {
        return guestName;
    }

    public String getSpeakerName() {
        return speakerName;
    }
}
