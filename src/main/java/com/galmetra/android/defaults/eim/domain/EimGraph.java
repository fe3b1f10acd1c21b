/*
 * Serializable value describing one activity item: title, memo, source type, resource and material
 * ids, and publish time. All fields are set once in the constructor and there are no setters, so
 * an instance never changes after creation.
 */
package com.galmetra.android.defaults.eim.domain;

import java.io.Serializable;

/**
 * 聊天界面顶部弹出的未完成活动
 */
public class EimGraph implements Serializable {
    private String title;
    private String memo;
    private String sourceType;
    private String resourceId;
    private String actMatId;
    /**
     * Boxed Long, so it may be null; unboxing it without a check would throw NullPointerException.
     */
    private Long publishTime;

    public EimGraph(String title, String memo, String sourceType, String resourceId, String actMatId,
            Long publishTime) {
        this.title = title;
        this.memo = memo;
        this.sourceType = sourceType;
        this.resourceId = resourceId;
        this.actMatId = actMatId;
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getActMatId() {
        return actMatId;
    }

    public Long getPublishTime() {
        return publishTime;
    }
}
