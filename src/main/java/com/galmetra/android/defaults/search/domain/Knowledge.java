/*
 * One knowledge search hit: id, name, file type, average rating, user name, and view and download
 * counts.
 */
package com.galmetra.android.defaults.search.domain;

/**
 * 搜索到的知识
 */
public class Knowledge {

    private String knowledgeId;
    private String knowledgeName;
    private String fileType;
    private double avgPoint;
    private String userName;
    /**
     * The counts are Integer and may be null, unlike avgPoint, whose double defaults to 0.
     */
    private Integer viewCnt;
    private Integer downloadCnt;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getFileType() {
        return fileType;
    }

    public double getAvgPoint() {
        return avgPoint;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getViewCnt() {
        return viewCnt;
    }

    public Integer getDownloadCnt() {
        return downloadCnt;
    }
}
