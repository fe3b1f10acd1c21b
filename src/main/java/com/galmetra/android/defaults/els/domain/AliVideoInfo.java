/*
 * Serializable description of one video resource: id, name, type, playTime, minStudyTime, and
 * TestInfo entries in infixTests. It has accessors only and performs no checks.
 */
package com.galmetra.android.defaults.els.domain;

import java.util.List;

import java.io.Serializable;

/** 阿里云视频资源 */
public class AliVideoInfo implements Serializable {
    private String resourceId;
    private String resourceName;
    private String resourceType;
    /**
     * playTime and minStudyTime are boxed Integers, so an absent value stays null and must be
     * checked before unboxing or comparing.
     */
    private Integer playTime;
    private Integer minStudyTime;
    /**
     * The list is stored and returned by reference, not copied, and may be null.
     */
    private List<TestInfo> infixTests;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Integer getPlayTime() {
        return playTime;
    }

    public void setPlayTime(Integer playTime) {
        this.playTime = playTime;
    }

    public Integer getMinStudyTime() {
        return minStudyTime;
    }

    public void setMinStudyTime(Integer minStudyTime) {
        this.minStudyTime = minStudyTime;
    }

    public List<TestInfo> getInfixTests() {
        return infixTests;
    }

    public void setInfixTests(List<TestInfo> infixTests) {
        this.infixTests = infixTests;
    }
}
