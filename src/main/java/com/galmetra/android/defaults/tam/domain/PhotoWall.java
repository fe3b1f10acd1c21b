/*
 * One photo wall post with its text, author, time, stored file, image paths, praising users,
 * praise flag and comments. contentLineStatus and moreContent are a plain int and a plain boolean,
 * so they start at 0 and false and hold whatever a caller stores.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 照片墙
 */
public class PhotoWall implements Serializable {
    private String photoWallId;
    private String activityId;
    private String content;
    private String createBy;
    private Long createTime;
    private String storeFileId;
    /**
     * Has a getter only, and that getter returns the list itself rather than a copy, so a caller
     * that changes it changes this post.
     */
    private List<String> imagePathList;
    /**
     * The setter stores the given list itself, so the caller and the post share it afterwards.
     */
    private List<String> praiseUserIds;
    /**
     * Boxed, so null, true and false are three distinct states.
     */
    private Boolean hadPraise;
    private List<PhotoWallComment> photoWallCommentList;
    private int contentLineStatus;
    private boolean moreContent;

    public String getPhotoWallId() {
        return photoWallId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setStoreFileId(String storeFileId) {
        this.storeFileId = storeFileId;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public List<String> getPraiseUserIds() {
        return praiseUserIds;
    }

    public void setPraiseUserIds(List<String> praiseUserIds) {
        this.praiseUserIds = praiseUserIds;
    }

    public Boolean getHadPraise() {
        return hadPraise;
    }

    public void setHadPraise(Boolean hadPraise) {
        this.hadPraise = hadPraise;
    }

    public List<PhotoWallComment> getPhotoWallCommentList() {
        return photoWallCommentList;
    }

    public void setPhotoWallCommentList(List<PhotoWallComment> photoWallCommentList) {
        this.photoWallCommentList = photoWallCommentList;
    }

    public int getContentLineStatus() {
        return contentLineStatus;
    }

    public void setContentLineStatus(int contentLineStatus) {
        this.contentLineStatus = contentLineStatus;
    }

    public boolean isMoreContent() {
        return moreContent;
    }

    public void setMoreContent(boolean moreContent) {
        this.moreContent = moreContent;
    }
}
