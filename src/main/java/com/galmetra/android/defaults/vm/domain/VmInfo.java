/*
 * One meeting: its name, start and end times as boxed Long values, a meeting key and an enter key.
 * All are read-only through getters, and the times are null when absent.
 */
package com.galmetra.android.defaults.vm.domain;

/**
 * 会议
 */
public class VmInfo {

    private String meetingName;
    private Long startTime;
    private Long endTime;
    private String meetingKey;
    private String enterKey;

    public String getMeetingName() {
        return meetingName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getMeetingKey() {
        return meetingKey;
    }

    public String getEnterKey() {
        return enterKey;
    }
}
