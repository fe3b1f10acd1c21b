/*
 * A plain data holder for one course-study record. It pairs every field with a getter and setter
 * that store and return the value unchanged, with one exception: getCourseStudyType replaces a
 * null with an empty string. The boxed fields (Double, Long, Integer, Float) can be null when
 * unset. The primitive fields start at 0 or false. Code that unboxes a boxed getter into a
 * primitive must check for null first.
 */
package com.galmetra.android.defaults.me.domain;

import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;

public class MyCourseStudy {

    private String corpCode; // 企业编码
    private String courseCode; // 课程编号
    private String courseId; // 课程id
    private String courseCreateType; // 课程创建方式
    private String courseName; // 课程名称
    private String courseStatus; // 课程状态
    /**
     * This is boxed, so getCoursePeriod returns null when no value was set. Assigning that result
     * to a double throws a NullPointerException.
     */
    private Double coursePeriod; // 课程时长
    private String courseStudyType; // 学习方式
    /**
     * Boxed and nullable. In contrast, lastModifyTime, planEndTime and planStartTime below are
     * primitive longs that default to 0.
     */
    private Long createTime; // 开始学习时间
    private String currentStep; // 当前进度
    private String currentStepRate; // 当前进度
    /**
     * As a primitive int this starts at 0, so "never examined" cannot be told apart from an unset
     * value.
     */
    private int examCount; // 已考试几次
    /**
     * A primitive double that defaults to 0.0 when never set.
     */
    private double expectedScore; // 期望分数
    private String finishCondition; // 完成条件
    private String getWayId; // 公共课id
    private String getWay; // 公共课名称
    private String id; // 我的课程id 主键
    /**
     * Defaults to false, and the accessor follows the boolean isX naming.
     */
    private boolean inLearning; // 在学中
    private boolean limitInPack; // 是否最少学习
    private String originalSystem; // 原始系统
    private String recordId; // 报名记录id 唯一标识
    private String resource; // 资源id
    private String terminal; // 终端类型
    private String userId; // 用户id
    /**
     * Boxed Long. getGetScoreTime returns null until the setter is called.
     */
    private Long getScoreTime; // 获取积分时间
    /**
     * The whole-number cover sizes are nullable Integers. The real sizes below are nullable
     * Floats, so the two pairs can hold different precision.
     */
    private Integer coverHeight; //封面图片的长宽，单位：像素
    private Integer coverWidth; //封面图片的长宽，单位：像素
    private Float coverRealHeight; //封面图片的长宽，单位：像素
    private Float coverRealWidth; //封面图片的长宽，单位：像素

    /**
     * A nullable Integer. A null here means no validity period was stored, which is different from
     * a period of 0 days.
     */
    private Integer validTime; //兑换有效期，单位：天

    /**
     * The field and its accessors are spelled couserImage. Any mapping by name has to use that
     * spelling.
     */
    private String couserImage;//课程封面图地址
    private boolean collected;//是否收藏

    /**
     * Holds a reference to another object. The getter returns the same instance that was set, so
     * changes made through it are visible here.
     */
    private ElsCourseInfo courseInfo;//elsCourse

    public ElsCourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(ElsCourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    /**
     * These three primitive longs read 0 until set, so a 0 cannot be told apart from an unset
     * time.
     */
    private long lastModifyTime;  //最后修改时间
    private long planEndTime; //计划结束时间
    private long planStartTime; //计划开始时间

    /**
     * Returns the boxed value, which may be null.
     */
    public Long getGetScoreTime() {
        return getScoreTime;
    }

    public void setGetScoreTime(Long getScoreTime) {
        this.getScoreTime = getScoreTime;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public long getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(long planEndTime) {
        this.planEndTime = planEndTime;
    }

    public long getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(long planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getCouserImage() {
        return couserImage;
    }

    public void setCouserImage(String couserImage) {
        this.couserImage = couserImage;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseCreateType() {
        return courseCreateType;
    }

    public void setCourseCreateType(String courseCreateType) {
        this.courseCreateType = courseCreateType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    /**
     * May return null because the field is a Double.
     */
    public Double getCoursePeriod() {
        return coursePeriod;
    }

    public void setCoursePeriod(Double coursePeriod) {
        this.coursePeriod = coursePeriod;
    }

    /**
     * This is the only getter here with a fallback. It never returns null.
     */
    public String getCourseStudyType() {
        // The empty string is written back into the field, so after the first call the stored
        // value is no longer null. For example, with no setter call the field becomes empty and
        // stays empty until setCourseStudyType is called again.
        if (this.courseStudyType == null)
            this.courseStudyType = "";
        return courseStudyType;
    }

    public void setCourseStudyType(String courseStudyType) {
        this.courseStudyType = courseStudyType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public String getCurrentStepRate() {
        return currentStepRate;
    }

    public void setCurrentStepRate(String currentStepRate) {
        this.currentStepRate = currentStepRate;
    }

    /**
     * Returns 0 when no exam count was set.
     */
    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public double getExpectedScore() {
        return expectedScore;
    }

    public void setExpectedScore(double expectedScore) {
        this.expectedScore = expectedScore;
    }

    public String getFinishCondition() {
        return finishCondition;
    }

    public void setFinishCondition(String finishCondition) {
        this.finishCondition = finishCondition;
    }

    public String getGetWayId() {
        return getWayId;
    }

    public void setGetWayId(String getWayId) {
        this.getWayId = getWayId;
    }

    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }


    public boolean isInLearning() {
        return inLearning;
    }


    public void setInLearning(boolean inLearning) {
        this.inLearning = inLearning;
    }


    public boolean isLimitInPack() {
        return limitInPack;
    }


    public void setLimitInPack(boolean limitInPack) {
        this.limitInPack = limitInPack;
    }


    public String getOriginalSystem() {
        return originalSystem;
    }


    public void setOriginalSystem(String originalSystem) {
        this.originalSystem = originalSystem;
    }


    public String getRecordId() {
        return recordId;
    }


    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }


    public String getResource() {
        return resource;
    }


    public void setResource(String resource) {
        this.resource = resource;
    }


    public String getTerminal() {
        return terminal;
    }


    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }


    public String getUserId() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    /**
     * Returns null until setCoverRealHeight is called. The same holds for getCoverRealWidth.
     */
    public Float getCoverRealHeight() {
        return coverRealHeight;
    }

    public void setCoverRealHeight(Float coverRealHeight) {
        this.coverRealHeight = coverRealHeight;
    }

    public Float getCoverRealWidth() {
        return coverRealWidth;
    }

    public void setCoverRealWidth(Float coverRealWidth) {
        this.coverRealWidth = coverRealWidth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A nullable Integer count of days. Check for null before doing arithmetic with it.
     */
    public Integer getValidTime() {
        return validTime;
    }

    public void setValidTime(Integer validTime) {
        this.validTime = validTime;
    }

}
