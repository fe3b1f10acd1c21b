/*
 * Ranking result for an exam: the current user's rank and mark, how many users took part, the full
 * mark and the list of ranked rows.
 */
package com.galmetra.android.defaults.exam.domain;

import java.util.List;

/**
 * 考试排行：当前用户名次与成绩、参加人数、满分和排行榜
 */
public class ExamRankResultInfo {

    private int currentUserRank;
    /**
     * Boxed, so a missing mark reads as null rather than zero, and callers must check before
     * unboxing.
     */
    private Double currentUserMark;
    private int joinCount;
    private Double totalMake;
    private List<ExamRankingsInfo> examResults;

    public int getCurrentUserRank() {
        return currentUserRank;
    }

    public Double getCurrentUserMark() {
        return currentUserMark;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public Double getTotalMake() {
        return totalMake;
    }

    public List<ExamRankingsInfo> getExamResults() {
        return examResults;
    }
}
