/*
 * A mutable holder for four string filters. Each one stays null until its setter is called, and
 * each getter returns the stored value without any default.
 */
package com.galmetra.android.defaults.me.constants;

public class MeQueryCondition {
    private String courseStudyType;
    private String courseStatus;
    private String terminal;
    private String getWay;


    public String getCourseStudyType() {
        return courseStudyType;
    }


    public void setCourseStudyType(String courseStudyType) {
        this.courseStudyType = courseStudyType;
    }


    public String getCourseStatus() {
        return courseStatus;
    }


    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }


    public String getTerminal() {
        return terminal;
    }


    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }


    /**
     * The accessor is named after the field getWay, which is why it reads getGetWay.
     */
    public String getGetWay() {
        return getWay;
    }


    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

}
