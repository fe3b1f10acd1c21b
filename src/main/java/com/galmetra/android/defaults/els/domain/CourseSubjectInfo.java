/*
 * Serializable subject entry with an id, a name, a small cover image URL, a course count and a
 * view count, exposed through accessors only.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程专题 */
public class CourseSubjectInfo implements Serializable {
    private String subjectId;
    private String subjectName;
    private String coverImgSmallUrl;
    /**
     * Boxed; stays null when unset.
     */
    private Integer courseCount;
    /**
     * A Double, unlike courseCount, so string concatenation shows a fraction: 1200.0 prints as
     * "1200.0" unless converted first.
     */
    private Double viewCount;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCoverImgSmallUrl() {
        return coverImgSmallUrl;
    }

    public void setCoverImgSmallUrl(String coverImgSmallUrl) {
        this.coverImgSmallUrl = coverImgSmallUrl;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public Double getViewCount() {
        return viewCount;
    }

    public void setViewCount(Double viewCount) {
        this.viewCount = viewCount;
    }
}
