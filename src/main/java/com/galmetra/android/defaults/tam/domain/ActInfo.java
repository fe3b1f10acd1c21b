/*
 * Serializable description of one training activity: identity, type, cover, time span, status,
 * group, person in charge and linked material. Apart from actType, every field has only a getter,
 * so the values come only from reflection-based filling such as deserialization.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 活动信息
 */
public class ActInfo implements Serializable {
    private String activityId;
    private String activityName;
    private String actType;
    private String coverPath;
    /**
     * Boxed Long, so an absent time stays null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long startTime;
    private Long endTime;
    private String status;
    private String groupId;
    private String chargePersonid;
    private Boolean mircoSet;
    private String materialId;
    private String actMatId;
    /**
     * Primitive, so it is false whenever it was not filled.
     */
    private boolean topped;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getChargePersonid() {
        return chargePersonid;
    }

    public Boolean getMircoSet() {
        return mircoSet;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getActMatId() {
        return actMatId;
    }

    public boolean isTopped() {
        return topped;
    }
}
