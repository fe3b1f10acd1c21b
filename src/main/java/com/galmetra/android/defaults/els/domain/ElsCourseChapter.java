/*
 * Holds the chapter view of one course: its study type and current step, flags for collection and
 * video, the chapter items, the study steps, the SCO list and a cloud settings bean, all set and
 * read through plain accessors.
 */
package com.galmetra.android.defaults.els.domain;

import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.lib.base.bean.CloudSettingBean;

import java.util.List;

public class ElsCourseChapter {
    private String courseStudyType;
    private String currentStep;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean hasCollection;
    private Boolean hasVideo;
    /**
     * These four fields have package access, unlike the private ones, so classes in this package
     * can read or replace them directly; the getters return the stored list references, not
     * copies.
     */
    List<ElsCourseChapterItem> items;
    List<ElsCourseStep> step;
    List<ElsScoInfo> elsScoInfos;
    /**
     * Null until set, not 0.
     */
    private Double currentStudyTime;
    CloudSettingBean cloudSetting;

    public CloudSettingBean getCloudSetting() {
        return cloudSetting;
    }

    public void setCloudSetting(CloudSettingBean cloudSetting) {
        this.cloudSetting = cloudSetting;
    }

    public List<ElsCourseChapterItem> getItems() {
        return items;
    }

    public void setItems(List<ElsCourseChapterItem> items) {
        this.items = items;
    }

    public List<ElsCourseStep> getStep() {
        return step;
    }

    public void setStep(List<ElsCourseStep> step) {
        this.step = step;
    }

    public String getCourseStudyType() {
        return courseStudyType;
    }

    public void setCourseStudyType(String courseStudyType) {
        this.courseStudyType = courseStudyType;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public Boolean getHasCollection() {
        return hasCollection;
    }

    public void setHasCollection(Boolean hasCollection) {
        this.hasCollection = hasCollection;
    }

    public Boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public List<ElsScoInfo> getElsScoInfos() {
        return elsScoInfos;
    }

    public void setElsScoInfos(List<ElsScoInfo> elsScoInfos) {
        this.elsScoInfos = elsScoInfos;
    }

    public Double getCurrentStudyTime() {
        return currentStudyTime;
    }

    public void setCurrentStudyTime(Double currentStudyTime) {
        this.currentStudyTime = currentStudyTime;
    }
}
