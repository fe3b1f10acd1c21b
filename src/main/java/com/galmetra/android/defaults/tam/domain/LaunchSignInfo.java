/*
 * A sign-in launched for an activity: ids, effective time, score, photo option, time window,
 * status and the users' sign records. Setters cover ids, timing, score and the photo flag, while
 * activityName, createTime, status and userSignList have getters only and so come from filled
 * data.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 发起的签到信息
 */
public class LaunchSignInfo implements Serializable {
    private String signId;
    private String activityId;
    private String activityName;
    /**
     * effectiveTime and score have setters but no getters in this class, so they are write-only
     * here.
     */
    private Integer effectiveTime;
    private Integer score;
    /**
     * Boxed, so null means unset and must be checked before unboxing.
     */
    private Boolean enablePic;
    private Long startTime;
    private Long endTime;
    private Long createTime;
    private String status;
    private List<UserSignInfo> userSignList;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setEffectiveTime(Integer effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Boolean getEnablePic() {
        return enablePic;
    }

    public void setEnablePic(Boolean enablePic) {
        this.enablePic = enablePic;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public List<UserSignInfo> getUserSignList() {
        return userSignList;
    }
}
