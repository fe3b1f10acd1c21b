/*
 * Records one user's progress in one section, keyed by scoId, courseId and userId, with a current
 * position, a total time and a completion flag. All fields are boxed and nullable, and the
 * six-argument constructor sets every one of them.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 章节学习记录
 */
public class ElsScoStudyRecord {

    private String scoId;
    private String courseId;
    private String userId;
    /**
     * currentPosition and totalTime share the Integer type, and nothing here checks that the
     * position stays within the total.
     */
    private Integer currentPosition;
    private Integer totalTime;
    /**
     * A nullable Boolean: unboxing it in an if while it is unset throws NullPointerException, so
     * comparing with Boolean.TRUE avoids that.
     */
    private Boolean studyComplete;

    public ElsScoStudyRecord() {
    }

    public ElsScoStudyRecord(String scoId, String courseId, String userId, Integer currentPosition, Integer totalTime, Boolean studyComplete) {
        this.scoId = scoId;
        this.courseId = courseId;
        this.userId = userId;
        this.currentPosition = currentPosition;
        this.totalTime = totalTime;
        this.studyComplete = studyComplete;
    }

    public String getScoId() {
        return scoId;
    }

    public void setScoId(String scoId) {
        this.scoId = scoId;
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

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public Boolean getStudyComplete() {
        return studyComplete;
    }

    public void setStudyComplete(Boolean studyComplete) {
        this.studyComplete = studyComplete;
    }
}
