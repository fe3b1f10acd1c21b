/*
 * A colleague-circle post held as a plain bean: text, author, creation time, an optional topic,
 * and attachments (a share card, pictures, a micro video or an audio micro course). It also holds
 * the like and comment lists and the tip figures. The author is exposed through AnchorsInfo, so
 * shared code can read the avatar, id and name without knowing this type. Three has* checks turn
 * nullable fields into plain yes/no answers for deciding which sections to show.
 * contentCollapsedLocal is only local display state.
 */
package com.galmetra.biz.community.mvp.model.bean;

import com.galmetra.lib.base.bean.AnchorsInfo;

import java.util.List;

/**
 * 同事圈动态
 */
public class WorkmateCircleItem implements AnchorsInfo {

    private String messageId;
    private String content;
    private String nickName;
    private String faceUrl;
    private String createBy;
    /**
     * Boxed Long, so a missing time stays null instead of reading as 0.
     */
    private Long createTime;
    /**
     * Kept as a plain string; no values are interpreted in this class.
     */
    private String publishType;
    private String referId;
    private String topicId;
    /**
     * A list of topics kept beside the single topicId. hasTopic looks only at topicId, never at
     * this list.
     */
    private List<ColleagueTopic> colleagueTopics;
    private ColleagueShare imColleagueShare;
    /**
     * Picture URLs as strings, and may be null when the post has none.
     */
    private List<String> pictures;
    private MicroVideo microVideo;
    private UserMake microCourse;
    /**
     * Likes use the same ColleagueComment type as comments. hasFavort is true only when this list
     * is non-null and has at least one entry.
     */
    private List<ColleagueComment> imColleagueAgreeList;
    private List<ColleagueComment> imColleagueCommentList;
    /**
     * A primitive boolean, so it is false whenever it is never set.
     */
    private boolean myAgree;
    /**
     * A boxed count read by hasReward: null and 0 both mean no tip.
     */
    private Integer persons;
    private Long tipAmount;
    /**
     * A boxed Boolean, so null stays distinct from false and callers must handle all three states.
     */
    private Boolean showOtherInfo;
    /**
     * Starts true, so a new item shows its text collapsed. transient makes serializers that honor
     * the modifier skip it.
     */
    private transient boolean contentCollapsedLocal = true;

    /**
     * Null and "" both mean no topic, but a whitespace-only id such as " " counts as one.
     */
    public boolean hasTopic() {
        return topicId != null && !topicId.isEmpty();
    }

    /**
     * The null check comes before unboxing, so a missing count gives false instead of throwing.
     * persons=0 gives false and persons=3 gives true.
     */
    public boolean hasReward() {
        return persons != null && persons > 0;
    }

    /**
     * An empty but non-null like list gives false, the same as a missing one.
     */
    public boolean hasFavort() {
        return imColleagueAgreeList != null && !imColleagueAgreeList.isEmpty();
    }

    @Override
    public String getAnchorAvator() {
        return faceUrl;
    }

    @Override
    public String getAnchorId() {
        return createBy;
    }

    @Override
    public String getAnchorName() {
        return nickName;
    }

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public String getCreateBy() { return createBy; }
    public void setCreateBy(String createBy) { this.createBy = createBy; }
    public Long getCreateTime() { return createTime; }
    public void setCreateTime(Long createTime) { this.createTime = createTime; }
    public String getPublishType() { return publishType; }
    public void setPublishType(String publishType) { this.publishType = publishType; }
    public String getReferId() { return referId; }
    public void setReferId(String referId) { this.referId = referId; }
    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    public List<ColleagueTopic> getColleagueTopics() { return colleagueTopics; }
    public void setColleagueTopics(List<ColleagueTopic> colleagueTopics) { this.colleagueTopics = colleagueTopics; }
    public ColleagueShare getImColleagueShare() { return imColleagueShare; }
    public void setImColleagueShare(ColleagueShare imColleagueShare) { this.imColleagueShare = imColleagueShare; }
    public List<String> getPictures() { return pictures; }
    public void setPictures(List<String> pictures) { this.pictures = pictures; }
    public MicroVideo getMicroVideo() { return microVideo; }
    public void setMicroVideo(MicroVideo microVideo) { this.microVideo = microVideo; }
    public UserMake getMicroCourse() { return microCourse; }
    public void setMicroCourse(UserMake microCourse) { this.microCourse = microCourse; }
    public List<ColleagueComment> getImColleagueAgreeList() { return imColleagueAgreeList; }
    public void setImColleagueAgreeList(List<ColleagueComment> list) { this.imColleagueAgreeList = list; }
    public List<ColleagueComment> getImColleagueCommentList() { return imColleagueCommentList; }
    public void setImColleagueCommentList(List<ColleagueComment> list) { this.imColleagueCommentList = list; }
    public boolean getMyAgree() { return myAgree; }
    public void setMyAgree(boolean myAgree) { this.myAgree = myAgree; }
    public Integer getPersons() { return persons; }
    public void setPersons(Integer persons) { this.persons = persons; }
    public Long getTipAmount() { return tipAmount; }
    public void setTipAmount(Long tipAmount) { this.tipAmount = tipAmount; }
    public Boolean getShowOtherInfo() { return showOtherInfo; }
    public void setShowOtherInfo(Boolean showOtherInfo) { this.showOtherInfo = showOtherInfo; }
    /**
     * The flag lives on the item object, so it lasts only as long as this instance; items rebuilt
     * from fresh data start collapsed again.
     */
    public boolean isContentCollapsedLocal() { return contentCollapsedLocal; }
    public void setContentCollapsedLocal(boolean collapsed) { this.contentCollapsedLocal = collapsed; }

    /** 点赞或评论 */
    public class ColleagueComment {
        /**
         * ColleagueComment is an inner, non-static class, so every instance needs an enclosing
         * WorkmateCircleItem. The other nested classes are static and need none.
         */
        private String commentId;
        private String messageId;
        private String content;
        private String nickName;
        private String faceUrl;
        private String originalCommentId;
        private String orgNickName;
        /**
         * Held as a String, not a boolean; no values are interpreted here.
         */
        private String commentIsMy;
        /**
         * Boxed Long, so a missing time stays null.
         */
        private Long createTime;

        public String getCommentId() { return commentId; }
        public void setCommentId(String commentId) { this.commentId = commentId; }
        public String getMessageId() { return messageId; }
        public void setMessageId(String messageId) { this.messageId = messageId; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getFaceUrl() { return faceUrl; }
        public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
        public String getOriginalCommentId() { return originalCommentId; }
        public void setOriginalCommentId(String id) { this.originalCommentId = id; }
        public String getOrgNickName() { return orgNickName; }
        public void setOrgNickName(String orgNickName) { this.orgNickName = orgNickName; }
        public String getCommentIsMy() { return commentIsMy; }
        public void setCommentIsMy(String commentIsMy) { this.commentIsMy = commentIsMy; }
        public Long getCreateTime() { return createTime; }
        public void setCreateTime(Long createTime) { this.createTime = createTime; }
    }

    /** 分享内容 */
    public static class ColleagueShare {
        /**
         * ColleagueShare is static, so a share card can be built without a post. Its fields are
         * plain strings with no checks.
         */
        private String resourceId;
        private String resourceType;
        private String shareTitle;
        private String shareDescription;
        private String imageUrl;
        private String shareUrl;

        public String getShareUrl() { return shareUrl; }
        public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
        public String getResourceId() { return resourceId; }
        public void setResourceId(String resourceId) { this.resourceId = resourceId; }
        public String getResourceType() { return resourceType; }
        public void setResourceType(String resourceType) { this.resourceType = resourceType; }
        public String getShareTitle() { return shareTitle; }
        public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
        public String getShareDescription() { return shareDescription; }
        public void setShareDescription(String d) { this.shareDescription = d; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    }

    /** 话题 */
    public static class ColleagueTopic {
        /**
         * A topic's id and title. The post's own topicId is a separate field and is not kept in
         * step with this one.
         */
        private String topicId;
        private String title;

        public String getTopicId() { return topicId; }
        public void setTopicId(String topicId) { this.topicId = topicId; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }

    /** 微视频 */
    public static class MicroVideo {
        /**
         * The video's URL, cover URL and stored-file id as strings, plus a boxed creation time
         * that may be null.
         */
        private String microVideoUrl;
        private String microVideoCoverUrl;
        private String microVideoStoreFileId;
        private Long createTime;

        public Long getCreateTime() { return createTime; }
        public void setCreateTime(Long createTime) { this.createTime = createTime; }

        public String getMicroVideoUrl() { return microVideoUrl; }
        public void setMicroVideoUrl(String microVideoUrl) { this.microVideoUrl = microVideoUrl; }
        public String getMicroVideoCoverUrl() { return microVideoCoverUrl; }
        public void setMicroVideoCoverUrl(String url) { this.microVideoCoverUrl = url; }
        public String getMicroVideoStoreFileId() { return microVideoStoreFileId; }
        public void setMicroVideoStoreFileId(String id) { this.microVideoStoreFileId = id; }
    }

    /** 音频微课 */
    public static class UserMake {
        /**
         * Its element type is AudioMicroRes, the type VoicePlayListPopup takes, so this list can
         * be passed straight to that popup.
         */
        private List<AudioMicroRes> courseResources;

        public List<AudioMicroRes> getCourseResources() { return courseResources; }
        public void setCourseResources(List<AudioMicroRes> list) { this.courseResources = list; }
    }
}
