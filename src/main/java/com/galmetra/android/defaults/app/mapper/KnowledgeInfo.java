/*
 * Stores one knowledge item with its owner, catalogue data, rating, file location and size
 * figures, download details, status and cover path. The twenty-one-argument constructor copies
 * each argument into the field at the same position. The no-argument constructor leaves all fields
 * null for setter or reflective filling. Every field is a boxed or reference type, so any of them
 * may be null and must be checked before unboxing.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 已下载的知识
 */
public class KnowledgeInfo {

    private String knowledgeId;
    private String userId;
    private Integer downloadId;
    private String knowledgeCode;
    private String knowledgeName;
    private String categoryName;
    private String knowledgeType;
    private String fileType;
    /**
     * avgPoint and userName are both Float and sit next to each other in the constructor, so their
     * order there must be kept exactly.
     */
    private Float avgPoint;
    /**
     * Declared as Float, and the getter and setter use the same type, so a text value cannot be
     * stored here.
     */
    private Float userName;
    /**
     * collect and auth are nullable Booleans, so a missing value reads as null rather than false.
     */
    private Boolean collect;
    private String fileUrl;
    private String fileLocalPath;
    /**
     * fileSize and fileDownloadSize are separate Longs. The class neither compares them nor clamps
     * fileDownloadSize to fileSize, so a ratio such as 300 of 1200 giving 25 percent must be
     * computed and guarded by the caller.
     */
    private Long fileSize;
    private String downloadSetting;
    private Long fileDownloadSize;
    /**
     * A mutable java.util.Date stored by reference, so changing the object passed to
     * setDownloadTime or returned by getDownloadTime changes this record too.
     */
    private java.util.Date downloadTime;
    /**
     * A nullable Byte; unboxing it while it is unset throws NullPointerException.
     */
    private Byte status;
    private Boolean auth;
    private String coverPath;
    /**
     * createTime is a Long while downloadTime is a Date, so comparing them needs one converted,
     * for example through Date.getTime().
     */
    private Long createTime;

    public KnowledgeInfo() {
    }

    /**
     * Many neighbouring parameters share a type (String, Float, Long), so the compiler will not
     * catch a swapped pair; keep argument order identical to field order.
     */
    public KnowledgeInfo(String knowledgeId, String userId, Integer downloadId, String knowledgeCode, String knowledgeName, String categoryName, String knowledgeType, String fileType, Float avgPoint, Float userName, Boolean collect, String fileUrl, String fileLocalPath, Long fileSize, String downloadSetting, Long fileDownloadSize, java.util.Date downloadTime, Byte status, Boolean auth, String coverPath, Long createTime) {
        this.knowledgeId = knowledgeId;
        this.userId = userId;
        this.downloadId = downloadId;
        this.knowledgeCode = knowledgeCode;
        this.knowledgeName = knowledgeName;
        this.categoryName = categoryName;
        this.knowledgeType = knowledgeType;
        this.fileType = fileType;
        this.avgPoint = avgPoint;
        this.userName = userName;
        this.collect = collect;
        this.fileUrl = fileUrl;
        this.fileLocalPath = fileLocalPath;
        this.fileSize = fileSize;
        this.downloadSetting = downloadSetting;
        this.fileDownloadSize = fileDownloadSize;
        this.downloadTime = downloadTime;
        this.status = status;
        this.auth = auth;
        this.coverPath = coverPath;
        this.createTime = createTime;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Integer downloadId) {
        this.downloadId = downloadId;
    }

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.knowledgeType = knowledgeType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Float getAvgPoint() {
        return avgPoint;
    }

    public void setAvgPoint(Float avgPoint) {
        this.avgPoint = avgPoint;
    }

    public Float getUserName() {
        return userName;
    }

    public void setUserName(Float userName) {
        this.userName = userName;
    }

    public Boolean getCollect() {
        return collect;
    }

    public void setCollect(Boolean collect) {
        this.collect = collect;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadSetting() {
        return downloadSetting;
    }

    public void setDownloadSetting(String downloadSetting) {
        this.downloadSetting = downloadSetting;
    }

    public Long getFileDownloadSize() {
        return fileDownloadSize;
    }

    public void setFileDownloadSize(Long fileDownloadSize) {
        this.fileDownloadSize = fileDownloadSize;
    }

    public java.util.Date getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(java.util.Date downloadTime) {
        this.downloadTime = downloadTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Boolean getAuth() {
        return auth;
    }

    public void setAuth(Boolean auth) {
        this.auth = auth;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
