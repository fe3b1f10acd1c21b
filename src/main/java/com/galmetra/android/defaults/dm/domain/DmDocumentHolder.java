/*
 * Carries the downloaded course list and knowledge list together as one result.
 */
package com.galmetra.android.defaults.dm.domain;

import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;

import java.util.List;

/**
 * 已下载的课程与知识列表
 */
public class DmDocumentHolder {
    /**
     * Both lists have no initial value and stay null until their setters are called.
     */
    private List<DmCourse> dmCourseList;
    private List<KnowledgeInfo> knowledgeInfoList;

    public List<DmCourse> getDmCourseList() { return dmCourseList; }
    public void setDmCourseList(List<DmCourse> dmCourseList) { this.dmCourseList = dmCourseList; }
    public List<KnowledgeInfo> getKnowledgeInfoList() { return knowledgeInfoList; }
    public void setKnowledgeInfoList(List<KnowledgeInfo> knowledgeInfoList) { this.knowledgeInfoList = knowledgeInfoList; }
}
