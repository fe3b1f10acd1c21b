/*
 * Serializable node of a course outline. Each item carries a resource id, title and type, two
 * status strings, a download-status byte, a selection flag, launch data and an ElsScoInfo. It also
 * holds child items of the same type, so chapters and their resources form a tree. There is no
 * logic; everything is read and written through accessors.
 */
package com.galmetra.android.defaults.els.domain;

import java.util.List;

import java.io.Serializable;

/** 课程章节或课件 */
public class ElsCourseChapterItem implements Serializable {
    private String resourceId;
    private String resourceTitle;
    private String resourceType;
    /**
     * finishStatus and completedStatus are separate strings; this class does not relate one to the
     * other.
     */
    private String finishStatus;
    private String completedStatus;
    /**
     * A primitive byte, so it defaults to 0 and is never null, unlike the String status fields; it
     * holds -128 to 127.
     */
    private byte downloadStatus;
    /**
     * Defaults to false and is not transient, so the selection state travels with the item when it
     * is serialized.
     */
    private boolean selected;
    private String launch;
    private String launchFileId;
    /**
     * The whole item serializes only if this object is Serializable or null.
     */
    private com.galmetra.android.defaults.app.mapper.ElsScoInfo scoInfo;
    /**
     * A leaf may have a null list, so tree walks must check for null before iterating.
     */
    private List<ElsCourseChapterItem> children;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getCompletedStatus() {
        return completedStatus;
    }

    public void setCompletedStatus(String completedStatus) {
        this.completedStatus = completedStatus;
    }

    public byte getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(byte downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLaunch() {
        return launch;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public String getLaunchFileId() {
        return launchFileId;
    }

    public void setLaunchFileId(String launchFileId) {
        this.launchFileId = launchFileId;
    }

    public com.galmetra.android.defaults.app.mapper.ElsScoInfo getScoInfo() {
        return scoInfo;
    }

    public void setScoInfo(com.galmetra.android.defaults.app.mapper.ElsScoInfo scoInfo) {
        this.scoInfo = scoInfo;
    }

    public List<ElsCourseChapterItem> getChildren() {
        return children;
    }

    public void setChildren(List<ElsCourseChapterItem> children) {
        this.children = children;
    }
}
