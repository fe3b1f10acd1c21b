/*
 * A user's score summary in an activity: id, name, avatar, ranking and total score. Only faceUrl
 * has a setter; ranking and totalScore are boxed and stay null when missing.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 用户积分信息
 */
public class UserScoreInfo implements Serializable {
    private String userId;
    private String userName;
    private String faceUrl;
    private Integer ranking;
    private Double totalScore;

    public String getUserId() {
        return userId;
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

    public Integer getRanking() {
        return ranking;
    }

    public Double getTotalScore() {
        return totalScore;
    }
}
