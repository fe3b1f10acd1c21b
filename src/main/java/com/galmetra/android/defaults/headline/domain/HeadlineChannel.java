/*
 * Pairs a channel id with its display name for one first-level headline channel. The id is a plain
 * string, the same type as the channelId query of getAvailableContents.
 */
package com.galmetra.android.defaults.headline.domain;

/**
 * 头条栏目
 */
public class HeadlineChannel {

    private String channelId;
    private String channelName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
