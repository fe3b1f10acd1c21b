/*
 * Data holder for one comment, like or notification record on a colleague circle post. It is
 * filled from server responses, and for a new comment CircleModel builds it with the message id,
 * the text and an optional reply target. It is Serializable because lists of it sit inside
 * WorkmateCircleItem, which goes into an Intent extra, so its nested field types must serialise
 * too. Several fields have only a getter or only a setter, so they are either read from responses
 * or only sent out.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 同事圈评论、点赞与消息
 */
public class ColleagueComment implements java.io.Serializable {

    /**
     * Has no setter. WorkmateCircleItem.getCurUserFavortId returns it as the like id, and
     * CircleModel copies a reply target's value into originalCommentId.
     */
    private String commentId;
    private String messageId;
    private String content;
    /**
     * WorkmateCircleItem matches likes to the current user by comparing this nickname with equals,
     * so two users with the same nickname resolve to the first match.
     */
    private String nickName;
    private String faceUrl;
    /**
     * Set only when replying; it stays null for a comment on the post itself.
     */
    private String originalCommentId;
    private String orgNickName;
    private String commentIsMy;
    /**
     * Boxed, so it is null when the response leaves it out; callers must check it before unboxing.
     */
    private Long createTime;
    private String commentType;
    private String messageContent;
    private String messagePic;
    private String publishType;
    private String createBy;
    private String userId;
    /**
     * count and systemCount are primitives and default to 0 when absent, unlike the boxed Boolean
     * and Integer fields, which default to null.
     */
    private int count;
    private String dateString;
    private Boolean showOtherInfo;
    private String frameUrl;
    private java.util.List<String> pictures;
    /**
     * Serializable, so it travels with this object in Intent extras.
     */
    private ColleagueShare imColleagueShare;
    private com.galmetra.android.defaults.ugc.domain.MicroVideo microVideo;
    private com.galmetra.android.defaults.ugc.domain.UserMake microCourse;
    private int systemCount;
    /**
     * read, needUpdateRead and showInHistory have setters but no getters here, so these flags are
     * only written.
     */
    private Boolean read;
    private Boolean needUpdateRead;
    private Boolean showInHistory;
    private String face;
    /**
     * A nullable Integer, so null is distinct from a reward of 0.
     */
    private Integer rewardAmount;

    public String getCommentId() {
        return commentId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getOriginalCommentId() {
        return originalCommentId;
    }

    public void setOriginalCommentId(String originalCommentId) {
        this.originalCommentId = originalCommentId;
    }

    public String getOrgNickName() {
        return orgNickName;
    }

    public String getCommentIsMy() {
        return commentIsMy;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessagePic() {
        return messagePic;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCount() {
        return count;
    }

    public String getDateString() {
        return dateString;
    }

    public void setShowOtherInfo(Boolean showOtherInfo) {
        this.showOtherInfo = showOtherInfo;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public java.util.List<String> getPictures() {
        return pictures;
    }

    public ColleagueShare getImColleagueShare() {
        return imColleagueShare;
    }

    public com.galmetra.android.defaults.ugc.domain.MicroVideo getMicroVideo() {
        return microVideo;
    }

    public com.galmetra.android.defaults.ugc.domain.UserMake getMicroCourse() {
        return microCourse;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setNeedUpdateRead(Boolean needUpdateRead) {
        this.needUpdateRead = needUpdateRead;
    }

    public void setShowInHistory(Boolean showInHistory) {
        this.showInHistory = showInHistory;
    }

    public String getFace() {
        return face;
    }

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

}
