/*
 * Serializable record of one course chapter: identity, ownership and edit times, playback rules
 * such as drag and high-speed permissions, a required minimum study time, a finish percentage, and
 * the list of AliVideoInfo resources it contains. Every field is reached only through its plain
 * getter and setter, with no checks or derived values, so whatever is set is returned unchanged.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;
import java.util.List;

public class AliChapterInfo implements Serializable {

    private String chapterId;
    private String chapterName;
    private String corpCode;
    private String createBy;
    /**
     * Both times are primitive long, so an unset value reads as 0 rather than null, unlike
     * optTime, which is kept as a String.
     */
    private long createTime;
    private long lastModifyTime;
    private String optTime;
    private String lastModifyBy;
    /**
     * Boxed Integer fields such as position, allowHighSpeed and allowDrag may stay null; assigning
     * one to an int unboxes it and throws NullPointerException when it is null.
     */
    private Integer position;
    private String courseId;
    private String chapterOperate;
    private Integer allowHighSpeed;
    /**
     * Java serialization of this object also writes this list, so every element must be
     * serializable at runtime or writing fails with NotSerializableException.
     */
    private List<AliVideoInfo> resourceDTOS;
    private Integer allowDrag;
    private String settingId;
    private String providerCorpCode;
    private Double finishPercent;
    /**
     * Primitive int, so it defaults to 0 when never set, while the neighboring boxed fields
     * default to null.
     */
    private int allowMinStudyTime;
    private Boolean customAliVideoCorp;
    private String sourceId;
    /**
     * Kept separate from position; neither setter touches the other field.
     */
    private Integer chapterPosition;

    public Integer getChapterPosition() {
        return chapterPosition;
    }

    public void setChapterPosition(Integer chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Returns the Boolean as stored, so a caller testing it in an if statement gets a
     * NullPointerException when it was never set.
     */
    public Boolean getCustomAliVideoCorp() {
        return customAliVideoCorp;
    }

    public void setCustomAliVideoCorp(Boolean customAliVideoCorp) {
        this.customAliVideoCorp = customAliVideoCorp;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public Integer getAllowHighSpeed() {
        return allowHighSpeed;
    }

    public void setAllowHighSpeed(Integer allowHighSpeed) {
        this.allowHighSpeed = allowHighSpeed;
    }

    public String getLastModifyBy() {
        return lastModifyBy;
    }

    public void setLastModifyBy(String lastModifyBy) {
        this.lastModifyBy = lastModifyBy;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterOperate() {
        return chapterOperate;
    }

    public void setChapterOperate(String chapterOperate) {
        this.chapterOperate = chapterOperate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this chapter and
     * by anyone else holding it.
     */
    public List<AliVideoInfo> getResourceDTOS() {
        return resourceDTOS;
    }

    public void setResourceDTOS(List<AliVideoInfo> resourceDTOS) {
        this.resourceDTOS = resourceDTOS;
    }

    public Integer getAllowDrag() {
        return allowDrag;
    }

    public void setAllowDrag(Integer allowDrag) {
        this.allowDrag = allowDrag;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getProviderCorpCode() {
        return providerCorpCode;
    }

    public void setProviderCorpCode(String providerCorpCode) {
        this.providerCorpCode = providerCorpCode;
    }

    public Double getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(Double finishPercent) {
        this.finishPercent = finishPercent;
    }

    public int getAllowMinStudyTime() {
        return allowMinStudyTime;
    }

    public void setAllowMinStudyTime(int allowMinStudyTime) {
        this.allowMinStudyTime = allowMinStudyTime;
    }
}
