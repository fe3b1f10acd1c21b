/*
 * Serializable study record of one user's progress in one course: the time, rate, score and
 * rewards earned, the planned start and end, and two lists of per-unit records. Most members are
 * plain accessors; addScoStudyRecord appends to the SCO record list, creating it on first use, and
 * getDefaultStudyRecord builds a zero-progress record for a course id.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpenPhoneCourseStudyRecord implements Serializable {
    /**
     * Protected fields are visible to subclasses and to classes in this package; the private ones
     * are reached only through accessors.
     */
    protected String courseId;
    protected String courseName;
    /**
     * Time values are boxed Long, so an unset time is null rather than 0.
     */
    protected Long lastStudyTime;
    protected Double score;
    protected Float studyRate;
    //最小学习时长
    protected Long minStudyTime;
    //学习时长
    protected Long studyTime;
    //获取的培训币
    private Double coinAmount;
    //获取的学习券
    private Double transAmount;
    /**
     * Starts null and is created lazily by addScoStudyRecord, so getScoStudyRecordList can return
     * null before the first add.
     */
    protected List<OpenPhoneScoStudyRecord> scoStudyRecordList;
    protected String userId;
    //修改时间
    protected Long lastModifyTime;
    private String courseStudyType;
    private String obtainedWay;
    private String currentStep;
    private Long planStartTime;
    private Long planEndTime;


    /**
     * Unlike scoStudyRecordList, this list starts empty, so the getter returns a list unless a
     * caller sets null.
     */
    private List<OpenElsCourseSco> openElsCourseScoList = new ArrayList<OpenElsCourseSco>();

    public Long getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(Long planStartTime) {
        this.planStartTime = planStartTime;
    }

    public Long getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(Long planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    public Long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(Long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }


    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }


    public List<OpenPhoneScoStudyRecord> getScoStudyRecordList() {
        return scoStudyRecordList;
    }

    /**
     * Stores the caller's list itself; later addScoStudyRecord calls append into that same list,
     * which must therefore allow add.
     */
    public void setScoStudyRecordList(List<OpenPhoneScoStudyRecord> scoStudyRecordList) {
        this.scoStudyRecordList = scoStudyRecordList;
    }

    public Float getStudyRate() {
        return studyRate;
    }

    public void setStudyRate(Float studyRate) {
        this.studyRate = studyRate;
    }

    public Long getMinStudyTime() {
        return minStudyTime;
    }

    public void setMinStudyTime(Long minStudyTime) {
        this.minStudyTime = minStudyTime;
    }

    public Long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(Long studyTime) {
        this.studyTime = studyTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(Long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }


    /**
     * If the list is null, for example after setScoStudyRecordList(null), a new ArrayList is made
     * first; duplicates and null entries are appended as given.
     */
    public void addScoStudyRecord(OpenPhoneScoStudyRecord scoStudyRecord) {
        if (scoStudyRecordList == null) scoStudyRecordList = new ArrayList<OpenPhoneScoStudyRecord>();
        scoStudyRecordList.add(scoStudyRecord);
    }

    public String getCourseStudyType() {
        return courseStudyType;
    }

    public void setCourseStudyType(String courseStudyType) {
        this.courseStudyType = courseStudyType;
    }

    public String getObtainedWay() {
        return obtainedWay;
    }

    public void setObtainedWay(String obtainedWay) {
        this.obtainedWay = obtainedWay;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public List<OpenElsCourseSco> getOpenElsCourseScoList() {
        return openElsCourseScoList;
    }

    public void setOpenElsCourseScoList(List<OpenElsCourseSco> openElsCourseScoList) {
        this.openElsCourseScoList = openElsCourseScoList;
    }

    public Double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public Double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Double transAmount) {
        this.transAmount = transAmount;
    }

    /**
     * Sets only the course id, a study rate of 0, and study and minimum study times of 0; for
     * courseId "c1" the result has score, userId and lastStudyTime null, scoStudyRecordList null
     * and openElsCourseScoList empty.
     */
    public static OpenPhoneCourseStudyRecord getDefaultStudyRecord(String courseId) {
        OpenPhoneCourseStudyRecord courseStudyRecord = new OpenPhoneCourseStudyRecord();
        courseStudyRecord.setCourseId(courseId);
        courseStudyRecord.setStudyRate(0F);
        courseStudyRecord.setStudyTime(0L);
        courseStudyRecord.setMinStudyTime(0L);

        return courseStudyRecord;
    }
}
