/*
 * Carries the values of one elective course selection as a plain bean, built either empty and
 * filled by setters or all at once through the six-argument constructor.
 */
package com.galmetra.android.defaults.els.domain;

public class CommitSelectiveBean {
    private String courseCode;//课程code
    private Integer ruleType;//选修类型
    private Integer selectType;//选择选修的类型
    private Long timestamp;//时间戳

    private String faceImage;//人脸照片
    /**
     * Integer, like ruleType and selectType, so it stays null when not given.
     */
    private Integer state;

    /**
     * Leaves every field null, since all six are object types.
     */
    public CommitSelectiveBean() {
    }

    /**
     * Arguments are assigned in field order; ruleType, selectType and state are all Integer, so
     * passing them in the wrong order compiles and silently stores the wrong values.
     */
    public CommitSelectiveBean(String courseCode, Integer ruleType, Integer selectType, Long timestamp, String faceImage, Integer state) {
        this.courseCode = courseCode;
        this.ruleType = ruleType;
        this.selectType = selectType;
        this.timestamp = timestamp;
        this.faceImage = faceImage;
        this.state = state;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getSelectType() {
        return selectType;
    }

    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
