/*
 * Result of searchByKeyword in SearchService, holding one list each for courses, knowledge,
 * questions and subjects. Any list the response leaves out stays null, so check it before
 * iterating.
 */
package com.galmetra.android.defaults.search.domain;

import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;

import java.util.List;

/**
 * 全局搜索结果，每类一个列表
 */
public class SearchResult {

    private List<ElsCourseInfo> courseInfoList;
    private List<Knowledge> knowledgeList;
    private List<QuestionVO> questionList;
    private List<CourseSubjectInfo> subjectList;

    public List<ElsCourseInfo> getCourseInfoList() {
        return courseInfoList;
    }

    public List<Knowledge> getKnowledgeList() {
        return knowledgeList;
    }

    public List<QuestionVO> getQuestionList() {
        return questionList;
    }

    public List<CourseSubjectInfo> getSubjectList() {
        return subjectList;
    }
}
