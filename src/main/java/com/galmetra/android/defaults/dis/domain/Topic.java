/*
 * Topic used both as a search criterion for searchTopicPage and as a result row. It is
 * Serializable because WorkmateCircleItem holds a list of it.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 话题
 */
public class Topic implements java.io.Serializable {

    private String topicId;
    private String title;
    /**
     * Has only a getter, so it comes from responses; orderType has only a setter and is only sent.
     */
    private Long colleagueCnt;
    private String orderType;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getColleagueCnt() {
        return colleagueCnt;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

}
