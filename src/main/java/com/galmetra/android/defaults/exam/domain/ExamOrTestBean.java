/*
 * Search result holding the matching exams and exercises as two lists; either list is null if it
 * was never set.
 */
package com.galmetra.android.defaults.exam.domain;

import java.util.List;

/**
 * 考试与练习的搜索结果
 */
public class ExamOrTestBean {

    private List<ExamInfoNew> examInfoList;
    private List<Exercise> exerInfoList;

    public List<ExamInfoNew> getExamInfoList() {
        return examInfoList;
    }

    public List<Exercise> getExerInfoList() {
        return exerInfoList;
    }
}
