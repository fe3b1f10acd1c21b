/*
 * Read-only view of one material: id, title, source type, summary, cover image URL and creation
 * time. With no setters, the values arrive only through reflection-based filling, and the boxed
 * createTime stays null when absent.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 素材（微活动内容）
 */
public class MaterialInfo implements Serializable {
    private String materialId;
    private String materialTitle;
    private String sourceType;
    private String summary;
    private String coverImageUrl;
    private Long createTime;

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
