/*
 * Holds one course comment or reply as a serializable bean with its author, creation time, two
 * image URLs and a nested list of replies of the same type, so a comment and its replies form a
 * tree. Values are set and read only through plain getters and setters, and nothing here checks
 * them.
 */
package com.galmetra.android.defaults.els.domain;

import java.util.List;

import java.io.Serializable;

/** 课程评论及回复 */
public class ElsCourseCommentReply implements Serializable {
    private String discussId;
    private String idPath;
    private String content;
    private com.galmetra.android.defaults.app.mapper.UserInfo creator;
    /**
     * Creation time is a boxed Long, so it reads null when unset.
     */
    private Long createTime;
    private String faceUrl;
    private String frameUrl;
    /**
     * Child replies, each an ElsCourseCommentReply that may carry its own list. The setter stores
     * the caller's list reference, and the field stays null until set.
     */
    private List<ElsCourseCommentReply> discussList;

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public com.galmetra.android.defaults.app.mapper.UserInfo getCreator() {
        return creator;
    }

    public void setCreator(com.galmetra.android.defaults.app.mapper.UserInfo creator) {
        this.creator = creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public List<ElsCourseCommentReply> getDiscussList() {
        return discussList;
    }

    public void setDiscussList(List<ElsCourseCommentReply> discussList) {
        this.discussList = discussList;
    }
}
