/*
 * Share request from the page: link, title, thumbnail image URL and description; with no setters
 * or constructor, only reflection-based filling such as deserialization can set them.
 */
package com.galmetra.android.defaults.share.domain;

/**
 * 页面传来的分享内容
 */
public class ShareParam {
    private String webpageUrl;
    private String title;
    private String thumbImageUrl;
    private String descr;

    public String getWebpageUrl() { return webpageUrl; }
    public String getTitle() { return title; }
    public String getThumbImageUrl() { return thumbImageUrl; }
    public String getDescr() { return descr; }
}
