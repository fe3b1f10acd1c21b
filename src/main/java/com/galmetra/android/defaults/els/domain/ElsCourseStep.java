/*
 * Serializable bean pairing a step's appType with its finishStatus, both kept as free strings with
 * no checks on their values.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程学习步骤 */
public class ElsCourseStep implements Serializable {
    private String appType;
    private String finishStatus;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }
}
