/*
 * A comment on a photo wall post: its own id, the post id, a parentId, text and author. Every
 * field except commentId can be set, so a new comment is built by setting post, parent, content
 * and author, while commentId is only read.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 照片墙评论
 */
public class PhotoWallComment implements Serializable {
    private String commentId;
    private String photoWallId;
    private String parentId;
    private String content;
    private String createBy;

    public String getCommentId() {
        return commentId;
    }

    public String getPhotoWallId() {
        return photoWallId;
    }

    public void setPhotoWallId(String photoWallId) {
        this.photoWallId = photoWallId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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
}
