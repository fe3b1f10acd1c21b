/*
 * Serializable result and settings of one course test paper: the exam user id, time and score,
 * pass state, answer visibility options, makeup exam counts, the list of questions, and a pretest
 * comment. Fields are stored and returned as given, with no checks linking them, so keeping counts
 * and flags consistent falls on whoever fills the object.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;
import java.util.List;

public class OpenCoursePaper implements Serializable {
    /**
     * The protected fields are also visible to subclasses and to classes in this package; the rest
     * are private and reached only through accessors.
     */
    protected String examUserId;
    protected Integer examTime;
    /**
     * Float and not float, so a paper with no score reads as null instead of 0.
     */
    protected Float score;
    //是否 通过
    protected Boolean passed;
    protected Boolean hasAnswers;
    protected Boolean showRightAnswer;
    //剩余补考次数
    protected Integer leftMakeupCount;
    /**
     * Kept as a String, so any numeric use needs parsing first.
     */
    private String makeupPercent;
    //补考次数
    private Integer makeupCount;
    /**
     * Java serialization writes the list's elements too, so each question must be serializable at
     * runtime.
     */
    protected List<OpenCourseQuestion> questions;
    //前测评价
    private String pretestComment;
    private Boolean completeCourse;
    private Boolean canJoinExam;//课程考试的时候，控制能否考试
    private Boolean lookExamResult;
    private Boolean standardAnswer;
    /**
     * Stored apart from leftMakeupCount and makeupCount; nothing here computes one from the
     * others, so all three must be set separately.
     */
    private Integer totalMakeUpCount;
    private Boolean examNotPassedDispose;//考试不合格處理

    public Integer getTotalMakeUpCount() {
        return totalMakeUpCount;
    }

    public void setTotalMakeUpCount(Integer totalMakeUpCount) {
        this.totalMakeUpCount = totalMakeUpCount;
    }

    public Boolean getExamNotPassedDispose() {
        return examNotPassedDispose;
    }

    public void setExamNotPassedDispose(Boolean examNotPassedDispose) {
        this.examNotPassedDispose = examNotPassedDispose;
    }

    public Boolean getCompleteCourse() {
        return completeCourse;
    }

    public void setCompleteCourse(Boolean completeCourse) {
        this.completeCourse = completeCourse;
    }

    public Boolean getCanJoinExam() {
        return canJoinExam;
    }

    public void setCanJoinExam(Boolean canJoinExam) {
        this.canJoinExam = canJoinExam;
    }

    public Boolean getLookExamResult() {
        return lookExamResult;
    }

    public void setLookExamResult(Boolean lookExamResult) {
        this.lookExamResult = lookExamResult;
    }

    public Boolean getStandardAnswer() {
        return standardAnswer;
    }

    public void setStandardAnswer(Boolean standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public Integer getLeftMakeupCount() {
        return leftMakeupCount;
    }

    public void setLeftMakeupCount(Integer leftMakeupCount) {
        this.leftMakeupCount = leftMakeupCount;
    }

    public String getExamUserId() {
        return examUserId;
    }

    public void setExamUserId(String examUserId) {
        this.examUserId = examUserId;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public void setExamTime(Integer examTime) {
        this.examTime = examTime;
    }

    public Boolean getShowRightAnswer() {
        return showRightAnswer;
    }

    public void setShowRightAnswer(Boolean showRightAnswer) {
        this.showRightAnswer = showRightAnswer;
    }

    /**
     * Every Boolean getter returns the boxed value as stored, so null means the flag was not set,
     * and using it directly as a condition throws NullPointerException.
     */
    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Boolean getHasAnswers() {
        return hasAnswers;
    }

    public void setHasAnswers(Boolean hasAnswers) {
        this.hasAnswers = hasAnswers;
    }

    public List<OpenCourseQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<OpenCourseQuestion> questions) {
        this.questions = questions;
    }

    public String getPretestComment() {
        return pretestComment;
    }

    public void setPretestComment(String pretestComment) {
        this.pretestComment = pretestComment;
    }

    public String getMakeupPercent() {
        return makeupPercent;
    }

    public void setMakeupPercent(String makeupPercent) {
        this.makeupPercent = makeupPercent;
    }

    public Integer getMakeupCount() {
        return makeupCount;
    }

    public void setMakeupCount(Integer makeupCount) {
        this.makeupCount = makeupCount;
    }
}
