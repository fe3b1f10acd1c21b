/*
 * Bundles what is gathered before a courseware item plays: course info, Sco info, course and Sco
 * study records, and two flags, all exchanged through getters and setters. ElsScoPlayerPresenter
 * hands it to the view's playSco. In ElsDetailNewActivity, playSco reads the video URL from the
 * Sco info when that is non-null and otherwise from the course info, so at least one of them must
 * be set before that call.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课件播放前的准备结果 */
public class ElsPlayerResult implements Serializable {
    private com.galmetra.android.defaults.app.mapper.ElsCourseInfo elsCourseInfo;
    private com.galmetra.android.defaults.app.mapper.ElsScoInfo elsScoInfo;
    private com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord elsCourseStudyRecord;
    private com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord elsScoStudyRecord;
    /**
     * hasAnswers and lookExamResult are boxed Booleans that stay null until set, so check for null
     * before unboxing them.
     */
    private Boolean hasAnswers;
    private Boolean lookExamResult;

    public com.galmetra.android.defaults.app.mapper.ElsCourseInfo getElsCourseInfo() {
        return elsCourseInfo;
    }

    public void setElsCourseInfo(com.galmetra.android.defaults.app.mapper.ElsCourseInfo elsCourseInfo) {
        this.elsCourseInfo = elsCourseInfo;
    }

    public com.galmetra.android.defaults.app.mapper.ElsScoInfo getElsScoInfo() {
        return elsScoInfo;
    }

    public void setElsScoInfo(com.galmetra.android.defaults.app.mapper.ElsScoInfo elsScoInfo) {
        this.elsScoInfo = elsScoInfo;
    }

    public com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord getElsCourseStudyRecord() {
        return elsCourseStudyRecord;
    }

    public void setElsCourseStudyRecord(com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord elsCourseStudyRecord) {
        this.elsCourseStudyRecord = elsCourseStudyRecord;
    }

    public com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord getElsScoStudyRecord() {
        return elsScoStudyRecord;
    }

    public void setElsScoStudyRecord(com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord elsScoStudyRecord) {
        this.elsScoStudyRecord = elsScoStudyRecord;
    }

    public Boolean getHasAnswers() {
        return hasAnswers;
    }

    public void setHasAnswers(Boolean hasAnswers) {
        this.hasAnswers = hasAnswers;
    }

    public Boolean getLookExamResult() {
        return lookExamResult;
    }

    public void setLookExamResult(Boolean lookExamResult) {
        this.lookExamResult = lookExamResult;
    }
}
