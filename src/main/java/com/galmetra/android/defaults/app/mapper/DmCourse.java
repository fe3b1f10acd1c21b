/*
 * Describes one course with its cover, size figures, creation time and a list of DmSco entries.
 * The six-argument constructor fills every field but the list, which stays null until setScoList
 * is called. Nothing here ties scoSize or downloadTotalSize to the list, so callers must keep
 * those figures in step themselves.
 */
package com.galmetra.android.defaults.app.mapper;

import java.util.List;

/**
 * 已下载的课程
 */
public class DmCourse {

    private String courseId;
    private String courseName;
    private String coverImgUrl;
    /**
     * Stored separately from scoList, so a list of three entries can sit beside any scoSize value
     * unless the caller updates both.
     */
    private Integer scoSize;
    private Long downloadTotalSize;
    private Long createTime;
    private List<DmSco> scoList;

    public DmCourse() {
    }

    public DmCourse(String courseId, String courseName, String coverImgUrl, Integer scoSize, Long downloadTotalSize, Long createTime) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.coverImgUrl = coverImgUrl;
        this.scoSize = scoSize;
        this.downloadTotalSize = downloadTotalSize;
        this.createTime = createTime;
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

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public Integer getScoSize() {
        return scoSize;
    }

    public void setScoSize(Integer scoSize) {
        this.scoSize = scoSize;
    }

    public Long getDownloadTotalSize() {
        return downloadTotalSize;
    }

    public void setDownloadTotalSize(Long downloadTotalSize) {
        this.downloadTotalSize = downloadTotalSize;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<DmSco> getScoList() {
        return scoList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getScoList.
     */
    public void setScoList(List<DmSco> scoList) {
        this.scoList = scoList;
    }
}
