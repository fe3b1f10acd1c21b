/*
 * Holds one survey task: id, name, time range, whether the user joined, and status; only id and
 * name have getters.
 */
package com.galmetra.android.defaults.qsm.domain;

/**
 * 问卷调查任务
 */
public class SurveyInfo {

    private String surveyId;

    private String surveyName;

    private long startTime;

    private long endTime;

    private boolean joined;

    private String status;

    public String getSurveyId() {
        return surveyId;
    }

    public String getSurveyName() {
        return surveyName;
    }
}
