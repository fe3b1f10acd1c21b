/*
 * One colleague circle post as received from the server, including its likes, comments, reward
 * totals, topics, shared resource, pictures and media. It is Serializable so CircleModel can put
 * it in an Intent extra for the detail screen, which requires every nested type to serialise too.
 * The has* helpers treat a null list and an empty list alike. getCurUserFavortId scans the like
 * list for the current user's like record. The class also serves as the colleagueMessage query
 * value of several searches and of publishColleagueMsgWithShare.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 同事圈动态
 */
public class WorkmateCircleItem implements java.io.Serializable {

    private String messageId;
    private String content;
    private String nickName;
    private String faceUrl;
    private String createBy;
    private Long createTime;
    private String publishType;
    private String referId;
    private String topicId;
    private java.util.List<Topic> colleagueTopics;
    private ColleagueShare imColleagueShare;
    private java.util.List<String> pictures;
    private com.galmetra.android.defaults.ugc.domain.MicroVideo microVideo;
    private com.galmetra.android.defaults.ugc.domain.UserMake microCourse;
    /**
     * Likes and comments both use ColleagueComment; either list may be null, which hasFavort and
     * hasComment treat as empty.
     */
    private java.util.List<ColleagueComment> imColleagueAgreeList;
    private java.util.List<ColleagueComment> imColleagueCommentList;
    private Boolean myAgree;
    /**
     * persons and tipAmount are boxed; CircleModel reads them after imReward and turns null into
     * 0.
     */
    private Integer persons;
    /**
     * A Long here, but CircleModel narrows it with intValue, which keeps only the low 32 bits:
     * 5000000000 becomes 705032704.
     */
    private Long tipAmount;
    private Boolean showOtherInfo;
    /**
     * Primitive, so a missing value reads as false.
     */
    private boolean messageIsMy;
    private String searchType;
    private String commentType;
    private String userId;
    private String frameUrl;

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

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public java.util.List<Topic> getColleagueTopics() {
        return colleagueTopics;
    }

    public ColleagueShare getImColleagueShare() {
        return imColleagueShare;
    }

    public void setImColleagueShare(ColleagueShare imColleagueShare) {
        this.imColleagueShare = imColleagueShare;
    }

    public void setPictures(java.util.List<String> pictures) {
        this.pictures = pictures;
    }

    public java.util.List<String> getPictures() {
        return pictures;
    }

    public com.galmetra.android.defaults.ugc.domain.MicroVideo getMicroVideo() {
        return microVideo;
    }

    public com.galmetra.android.defaults.ugc.domain.UserMake getMicroCourse() {
        return microCourse;
    }

    public java.util.List<ColleagueComment> getImColleagueAgreeList() {
        return imColleagueAgreeList;
    }

    public void setImColleagueAgreeList(java.util.List<ColleagueComment> imColleagueAgreeList) {
        this.imColleagueAgreeList = imColleagueAgreeList;
    }

    public java.util.List<ColleagueComment> getImColleagueCommentList() {
        return imColleagueCommentList;
    }

    public void setImColleagueCommentList(java.util.List<ColleagueComment> imColleagueCommentList) {
        this.imColleagueCommentList = imColleagueCommentList;
    }

    public Boolean getMyAgree() {
        return myAgree;
    }

    public void setMyAgree(Boolean myAgree) {
        this.myAgree = myAgree;
    }

    public Integer getPersons() {
        return persons;
    }

    public void setPersons(Integer persons) {
        this.persons = persons;
    }

    public Long getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Long tipAmount) {
        this.tipAmount = tipAmount;
    }

    public void setShowOtherInfo(Boolean showOtherInfo) {
        this.showOtherInfo = showOtherInfo;
    }

    public boolean isMessageIsMy() {
        return messageIsMy;
    }

    public void setMessageIsMy(boolean messageIsMy) {
        this.messageIsMy = messageIsMy;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    /**
     * Null-safe comparison: returns false when this item has no messageId, even if msgId is also
     * null.
     */
    public boolean hasMsgId(String msgId) {
        return messageId != null && messageId.equals(msgId);
    }

    /**
     * A list that holds only null entries still counts as having likes.
     */
    public boolean hasFavort() {
        return imColleagueAgreeList != null && !imColleagueAgreeList.isEmpty();
    }

    public boolean hasComment() {
        return imColleagueCommentList != null && !imColleagueCommentList.isEmpty();
    }

    /**
     * True only for a positive count; null, 0 and negative values all give false.
     */
    public boolean hasReward() {
        return persons != null && persons > 0;
    }

    /**
     * As with hasFavort and hasComment, null and an empty list both mean none.
     */
    public boolean hasTopic() {
        return colleagueTopics != null && !colleagueTopics.isEmpty();
    }

    /** 当前用户在点赞列表中的点赞记录 id，未点赞时为空串 */
    public String getCurUserFavortId(String curUserName) {
        // A null list or a null name returns the empty string. Otherwise matching is by nickname
        // with equals and stops at the first hit: likes [A→c1, B→c2] with the name B give c2.
        if (imColleagueAgreeList != null && curUserName != null) {
            for (ColleagueComment agree : imColleagueAgreeList) {
                // agree.getNickName() may be null, and equals called on the caller's name then
                // returns false.
                if (curUserName.equals(agree.getNickName())) {
                    return agree.getCommentId();
                }
            }
        }
        // Returns the empty string rather than null, so the result can be used without a null
        // check.
        return "";
    }

}
