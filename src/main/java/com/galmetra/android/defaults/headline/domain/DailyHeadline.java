/*
 * Data holder for one headline item. Most fields have no setter here, so they are filled without
 * these methods; only type and priority can be changed after creation. Counts and priority default
 * to 0 when absent.
 */
package com.galmetra.android.defaults.headline.domain;

/**
 * 每日头条资讯
 */
public class DailyHeadline {

    private String contentId;
    private String title;
    private String channelName;
    private String type;
    private int priority;
    private int commentCount;
    private int viewCount;
    private long releaseDate;

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public long getReleaseDate() {
        return releaseDate;
    }
}
