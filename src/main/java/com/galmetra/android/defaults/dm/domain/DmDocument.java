/*
 * Plain record for one download-manager entry. Which of the course, sco and knowledge info fields
 * the adapters read depends on type and on whether sco info is present, and id is the key used for
 * selection.
 */
package com.galmetra.android.defaults.dm.domain;

import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;

/**
 * 下载管理中的一条记录：type为"course"（课程或其一个sco）或"km"（知识）
 */
public class DmDocument {
    private String id;
    private String type;
    /**
     * Download url; the downloading list matches progress updates to rows by this value.
     */
    private String url;
    private Long createTime;
    private Integer childCount;
    private DmCourse courseInfo;
    private DmSco scoInfo;
    private KnowledgeInfo kmInfo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * A missing create time reads as 0.
     */
    public long getCreateTime() { return createTime == null ? 0 : createTime; }
    public void setCreateTime(Long createTime) { this.createTime = createTime; }
    /**
     * Returns the boxed count, which stays null until it is set.
     */
    public Integer getChildCount() { return childCount; }
    public void setChildCount(Integer childCount) { this.childCount = childCount; }
    public DmCourse getCourseInfo() { return courseInfo; }
    public void setCourseInfo(DmCourse courseInfo) { this.courseInfo = courseInfo; }
    public DmSco getScoInfo() { return scoInfo; }
    public void setScoInfo(DmSco scoInfo) { this.scoInfo = scoInfo; }
    public KnowledgeInfo getKmInfo() { return kmInfo; }
    public void setKmInfo(KnowledgeInfo kmInfo) { this.kmInfo = kmInfo; }
}
