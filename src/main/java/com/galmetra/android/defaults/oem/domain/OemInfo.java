/*
 * Holds one assessment project: its id, name, start and end times, status and progress, exposed
 * through getters only.
 */
package com.galmetra.android.defaults.oem.domain;

/**
 * 评估任务
 */
public class OemInfo {

    private String projectId;

    private String projectName;

    private long startTime;

    private long endTime;

    private String status;

    private double progress;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getProgress() {
        return progress;
    }
}
