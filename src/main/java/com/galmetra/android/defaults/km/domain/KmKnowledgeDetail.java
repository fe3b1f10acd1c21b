/*
 * Mutable bean for one knowledge item. It holds the id and name, knowledge type, file type, file
 * URL, cover path, stored file name, and the id and name of a user. Because it is Serializable, it
 * can be passed whole through an Intent extra or a Bundle. Every field is a String with a plain
 * getter and setter, and any field left unset stays null.
 */
package com.galmetra.android.defaults.km.domain;

import java.io.Serializable;

/** 知识详情 */
public class KmKnowledgeDetail implements Serializable {
    /**
     * The same key that downloadKm sends as knowledgeId.
     */
    private String knowledgeId;
    private String knowledgeName;
    /**
     * Kept apart from fileType, so a maintainer should not merge the two when mapping responses.
     */
    private String knowledgeType;
    private String fileType;
    private String fileUrl;
    private String coverPath;
    private String storedFileName;
    private String userId;
    private String userName;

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

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getStoredFileName() {
        return storedFileName;
    }

    public void setStoredFileName(String storedFileName) {
        this.storedFileName = storedFileName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
