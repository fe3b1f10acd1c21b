/*
 * Serializable result of submitting a course paper: whether the submission succeeded, whether it
 * passed, the score, a pretestComment text and two amounts.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程试卷提交结果 */
public class OpenCoursePaperSubmitResult implements Serializable {
    /**
     * submitSuccess and passed are separate boxed flags, and either can be null.
     */
    private Boolean submitSuccess;
    private Boolean passed;
    /**
     * score is a Float while transAmount and coinAmount are Doubles, so any arithmetic that mixes
     * them widens the Float to double.
     */
    private Float score;
    private String pretestComment;
    private Double transAmount;
    private Double coinAmount;

    public Boolean getSubmitSuccess() {
        return submitSuccess;
    }

    public void setSubmitSuccess(Boolean submitSuccess) {
        this.submitSuccess = submitSuccess;
    }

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

    public String getPretestComment() {
        return pretestComment;
    }

    public void setPretestComment(String pretestComment) {
        this.pretestComment = pretestComment;
    }

    public Double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Double transAmount) {
        this.transAmount = transAmount;
    }

    public Double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Double coinAmount) {
        this.coinAmount = coinAmount;
    }
}
