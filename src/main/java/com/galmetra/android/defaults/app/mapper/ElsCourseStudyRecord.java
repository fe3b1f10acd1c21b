/*
 * Holds a user's study progress for one course, with an optional list of per-section
 * ElsScoStudyRecord entries and two amounts. The nine-argument constructor fills the progress
 * fields. The section list starts null until setScoStudyRecordList is called. No member here
 * assigns transAmount or coinAmount, so they remain null on instances built in code. Every field
 * is a boxed type and may be null, so arithmetic on any of them must check first.
 */
package com.galmetra.android.defaults.app.mapper;

import java.util.List;

/**
 * 课程学习记录
 */
public class ElsCourseStudyRecord {

    private String courseId;
    private String userId;
    /**
     * The numeric fields mix Float, Long, Integer and Double. Adding studyTime (Long) to totalTime
     * (Integer) widens to long, while mixing either with a Float field yields float and can lose
     * precision on large values.
     */
    private Float studyRate;
    private Long studyTime;
    private Integer totalTime;
    /**
     * Float here, while ElsScoInfo keeps minStudyTime as Double, so copying from that class needs
     * an explicit narrowing conversion.
     */
    private Float minStudyTime;
    private Long lastStudyTime;
    private String currentStep;
    private Double score;
    private List<ElsScoStudyRecord> scoStudyRecordList;
    private Double transAmount;
    private Double coinAmount;

    public ElsCourseStudyRecord() {
    }

    public ElsCourseStudyRecord(String courseId, String userId, Float studyRate, Long studyTime, Integer totalTime, Float minStudyTime, Long lastStudyTime, String currentStep, Double score) {
        this.courseId = courseId;
        this.userId = userId;
        this.studyRate = studyRate;
        this.studyTime = studyTime;
        this.totalTime = totalTime;
        this.minStudyTime = minStudyTime;
        this.lastStudyTime = lastStudyTime;
        this.currentStep = currentStep;
        this.score = score;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Float getStudyRate() {
        return studyRate;
    }

    public void setStudyRate(Float studyRate) {
        this.studyRate = studyRate;
    }

    public Long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(Long studyTime) {
        this.studyTime = studyTime;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public Float getMinStudyTime() {
        return minStudyTime;
    }

    public void setMinStudyTime(Float minStudyTime) {
        this.minStudyTime = minStudyTime;
    }

    public Long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(Long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public List<ElsScoStudyRecord> getScoStudyRecordList() {
        return scoStudyRecordList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setScoStudyRecordList(List<ElsScoStudyRecord> scoStudyRecordList) {
        this.scoStudyRecordList = scoStudyRecordList;
    }

    public Double getTransAmount() {
        return transAmount;
    }

    public Double getCoinAmount() {
        return coinAmount;
    }
}
