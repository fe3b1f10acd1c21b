/*
 * Read-only entry for one ranking board's leading user, as listed by the home top-three request.
 * It holds the board id, name and status, the user name and two avatar URLs.
 */
package com.galmetra.android.defaults.home.domain;

/**
 * 排行榜前几名
 */
public class RankList {

    private String rankId;
    private String rankName;
    private String rankStatus;
    private String userName;
    private String faceUrl;
    private String oldFaceUrl;

    public String getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRankStatus() {
        return rankStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getOldFaceUrl() {
        return oldFaceUrl;
    }
}
