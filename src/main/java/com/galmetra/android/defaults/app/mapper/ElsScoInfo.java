/*
 * Describes one course section by id, course id, name, video url and a Double minimum study time.
 * The five-argument constructor fills every field, while the no-argument one leaves all of them
 * null for setter or reflective filling.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 课程章节（SCO）
 */
public class ElsScoInfo {

    private String scoId;
    private String courseId;
    private String scoName;
    private String videoUrl;
    /**
     * Double here but Float in ElsCourseStudyRecord; assigning across the two needs an explicit
     * cast and may round.
     */
    private Double minStudyTime;

    public ElsScoInfo() {
    }

    /**
     * The four leading String parameters are positional, so swapping scoId and courseId still
     * compiles.
     */
    public ElsScoInfo(String scoId, String courseId, String scoName, String videoUrl, Double minStudyTime) {
        this.scoId = scoId;
        this.courseId = courseId;
        this.scoName = scoName;
        this.videoUrl = videoUrl;
        this.minStudyTime = minStudyTime;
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

    public String getScoName() {
        return scoName;
    }

    public void setScoName(String scoName) {
        this.scoName = scoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Double getMinStudyTime() {
        return minStudyTime;
    }

    public void setMinStudyTime(Double minStudyTime) {
        this.minStudyTime = minStudyTime;
    }
}
