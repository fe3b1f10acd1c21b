/*
 * Holds one downloaded course section: its ids, name, source url, local path, status byte,
 * creation time and progress counters. The seven-argument constructor fills the descriptive fields
 * only. downloadId, total and soFar stay null until their setters run, so readers must handle null
 * before unboxing them.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 已下载的课程章节
 */
public class DmSco {

    private String scoId;
    private String courseId;
    private String scoName;
    private String url;
    private String path;
    /**
     * A nullable Byte; unboxing it while no value is set throws NullPointerException.
     */
    private Byte status;
    private Long createTime;
    /**
     * Left out of the constructor, so it is null on fresh instances.
     */
    private Integer downloadId;
    /**
     * total and soFar are both Long and are set independently; nothing here checks that soFar
     * stays at or below total.
     */
    private Long total;
    private Long soFar;

    public DmSco() {
    }

    /**
     * Arguments are positional and five of them are Strings, so a swapped pair still compiles.
     */
    public DmSco(String scoId, String courseId, String scoName, String url, String path, Byte status, Long createTime) {
        this.scoId = scoId;
        this.courseId = courseId;
        this.scoName = scoName;
        this.url = url;
        this.path = path;
        this.status = status;
        this.createTime = createTime;
    }

    public String getScoId() {
        return scoId;
    }

    public void setScoId(String scoId) {
        this.scoId = scoId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getScoName() {
        return scoName;
    }

    public void setScoName(String scoName) {
        this.scoName = scoName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Integer downloadId) {
        this.downloadId = downloadId;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getSoFar() {
        return soFar;
    }

    public void setSoFar(Long soFar) {
        this.soFar = soFar;
    }
}
