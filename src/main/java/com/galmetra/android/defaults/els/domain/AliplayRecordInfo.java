/*
 * Serializable record for one resource id with two Integer flags, confirmLearning and
 * confirmFinish, exposed through getters and setters.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 阿里云视频学习记录 */
public class AliplayRecordInfo implements Serializable {
    private String resourceId;
    /**
     * Boxed, so a flag may be null as well as any integer; readers must not assume only 0 or 1.
     */
    private Integer confirmLearning;
    private Integer confirmFinish;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getConfirmLearning() {
        return confirmLearning;
    }

    public void setConfirmLearning(Integer confirmLearning) {
        this.confirmLearning = confirmLearning;
    }

    public Integer getConfirmFinish() {
        return confirmFinish;
    }

    public void setConfirmFinish(Integer confirmFinish) {
        this.confirmFinish = confirmFinish;
    }
}
