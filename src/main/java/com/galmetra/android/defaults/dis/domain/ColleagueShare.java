/*
 * Shared-resource card attached to a circle post or to a comment. It is Serializable because
 * WorkmateCircleItem and ColleagueComment hold it while they pass through Intent extras.
 * setImColleagueShare lets a post carry it to publishColleagueMsgWithShare.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 同事圈分享内容
 */
public class ColleagueShare implements java.io.Serializable {

    /**
     * resourceId and resourceType are plain strings that are not checked here, so whatever the
     * caller sets is sent as it is.
     */
    private String resourceId;
    private String resourceType;
    private String shareTitle;
    private String shareDescription;
    private String imageUrl;
    private String shareUrl;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
