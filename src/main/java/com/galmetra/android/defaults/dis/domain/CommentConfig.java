/*
 * Target of the comment box: the list positions, the message id and an optional replied-to
 * comment.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 评论输入框的目标：评论动态或回复某条评论
 */
public class CommentConfig implements java.io.Serializable {

    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public String messageId;
    /**
     * When non-null, CircleModel.addMessageComment copies its commentId into originalCommentId;
     * toString leaves this field out.
     */
    public ColleagueComment replyUser;

    @Override
    public String toString() {
        return "circlePosition = " + circlePosition + "; commentPosition = " + commentPosition
                + "; commentType = " + commentType + "; messageId = " + messageId;
    }
}
