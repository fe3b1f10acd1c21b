/*
 * One user's sign record for a launched sign-in: ids, name, avatar, picture file id, text, score,
 * rank, success flag and time. Setters cover the ids, picture file id, content, success and time,
 * while score, rank and userName have getters only and are read back from filled data.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 用户签到信息
 */
public class UserSignInfo implements Serializable {
    private String signId;
    private String userId;
    private String userName;
    private String faceUrl;
    private String activityId;
    private String picStorefileid;
    /**
     * content has a setter but no getter in this class.
     */
    private String content;
    private Integer score;
    /**
     * Boxed rank; stays null until filled.
     */
    private Integer userSignRank;
    /**
     * Boxed Boolean, so null is a third state beside true and false.
     */
    private Boolean signSuccess;
    private Long createTime;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPicStorefileid() {
        return picStorefileid;
    }

    public void setPicStorefileid(String picStorefileid) {
        this.picStorefileid = picStorefileid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getUserSignRank() {
        return userSignRank;
    }

    public Boolean getSignSuccess() {
        return signSuccess;
    }

    public void setSignSuccess(Boolean signSuccess) {
        this.signSuccess = signSuccess;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
