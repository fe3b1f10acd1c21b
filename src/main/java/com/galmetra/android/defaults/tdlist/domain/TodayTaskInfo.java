/*
 * Model of one task for today with getters only; nothing in this class assigns its fields.
 */
package com.galmetra.android.defaults.tdlist.domain;

/**
 * 今日任务
 */
public class TodayTaskInfo {

    private String taskId;
    private String taskName;
    private String taskType;
    /**
     * The primitive start and end times read as 0 when no value is set.
     */
    private long startTime;
    private long endTime;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
