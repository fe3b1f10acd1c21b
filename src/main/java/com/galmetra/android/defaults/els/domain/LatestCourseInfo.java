/*
 * Serializable summary of a course for a latest-courses listing, with id, title, cover image URL,
 * category name, score, coursePeriod and terminal, each kept as given by plain getters and
 * setters.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 最新课程 */
public class LatestCourseInfo implements Serializable {
    private String id;
    private String courseTitle;
    private String coverImgUrl;
    private String categoryName;
    /**
     * score and coursePeriod are boxed Doubles, so a missing value reads back as null rather than
     * zero.
     */
    private Double score;
    private Double coursePeriod;
    /**
     * terminal is a free string, and no set of allowed values is checked here.
     */
    private String terminal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Double getCoursePeriod() {
        return coursePeriod;
    }

    public void setCoursePeriod(Double coursePeriod) {
        this.coursePeriod = coursePeriod;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
