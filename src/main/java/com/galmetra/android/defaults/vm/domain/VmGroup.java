/*
 * One day's meetings. The date is a boxed Long and the meetings are a list, both read-only and
 * null when absent.
 */
package com.galmetra.android.defaults.vm.domain;

import java.util.List;

/**
 * 一天的会议
 */
public class VmGroup {

    private Long meetingDate;
    private List<VmInfo> meetings;

    public Long getMeetingDate() {
        return meetingDate;
    }

    public List<VmInfo> getMeetings() {
        return meetings;
    }
}
