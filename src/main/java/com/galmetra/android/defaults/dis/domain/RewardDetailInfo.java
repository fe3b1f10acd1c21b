/*
 * One reward row in the page returned by getTipDetailByColleagueMessageId, with plain accessors
 * and no checks.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 打赏明细
 */
public class RewardDetailInfo {

    private String nickName;
    private String faceUrl;
    private String userId;
    /**
     * coinAmount and createTime are boxed Integer and Long, so a missing amount or time reads as
     * null rather than 0.
     */
    private Integer coinAmount;
    private Long createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Integer coinAmount) {
        this.coinAmount = coinAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
