/*
 * Mutable holder for one knowledge item with its id, name, type, stored file name, title image
 * path, view count and creation time. Implementing Serializable lets it be put into an Intent or
 * Bundle as a single extra; every field is a String or a primitive, so serialization needs nothing
 * more.
 */
package com.galmetra.android.defaults.res.domain;

import java.io.Serializable;

/** 知识详情 */
public class KmKnowledgeDetail implements Serializable {
    private String knowledgeId;
    private String knowledgeName;
    private String knowledgeType;
    private String storedFileName;
    private String titleImgagePath;
    /**
     * A primitive int, so an unset count is 0 rather than null.
     */
    private int viewCnt;
    /**
     * Likewise 0 when unset; the class does not fix its unit.
     */
    private long createTime;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.knowledgeType = knowledgeType;
    }

    public String getStoredFileName() {
        return storedFileName;
    }

    public void setStoredFileName(String storedFileName) {
        this.storedFileName = storedFileName;
    }

    public String getTitleImgagePath() {
        return titleImgagePath;
    }

    public void setTitleImgagePath(String titleImgagePath) {
        this.titleImgagePath = titleImgagePath;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
