/*
 * Serializable short-video record with a URL and a creation time. The time is a boxed Long, so it
 * stays null until it is set.
 */
package com.galmetra.android.defaults.ugc.domain;

/**
 * 小视频
 */
public class MicroVideo implements java.io.Serializable {

    private String microVideoUrl;
    private Long createTime;

    public String getMicroVideoUrl() {
        return microVideoUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
