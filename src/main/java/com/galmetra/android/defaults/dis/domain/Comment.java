/*
 * Unsent comment text together with the CommentConfig that says which post or comment it answers;
 * unlike CommentConfig, it is not Serializable.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 未发送的评论草稿
 */
public class Comment {

    private String comment;
    private CommentConfig commentConfig;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public CommentConfig getCommentConfig() {
        return commentConfig;
    }

    public void setCommentConfig(CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
    }

}
