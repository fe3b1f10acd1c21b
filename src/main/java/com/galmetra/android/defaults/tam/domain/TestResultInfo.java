/*
 * One user's row in a quiz ranking: identity, avatar, rank, correct count against total questions,
 * start and end time, bonus score and a selection flag. Only faceUrl and selected can change after
 * filling.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 测验排名
 */
public class TestResultInfo implements Serializable {
    private String userId;
    private String userName;
    private String faceUrl;
    /**
     * The Integer fields are boxed and stay null when absent.
     */
    private Integer userRank;
    private Integer countCorrect;
    private Integer questionSum;
    private Long startTime;
    private Long endTime;
    private Integer plusScore;
    /**
     * Primitive, so it starts as false.
     */
    private boolean selected;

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

    public Integer getUserRank() {
        return userRank;
    }

    public Integer getCountCorrect() {
        return countCorrect;
    }

    public Integer getQuestionSum() {
        return questionSum;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getPlusScore() {
        return plusScore;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
