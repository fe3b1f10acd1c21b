/*
 * One leaderboard row: rank, user name, avatar URL and mark; the mark is a boxed Double, so
 * callers must handle null.
 */
package com.galmetra.android.defaults.exam.domain;

/**
 * 考试排行榜中的一行
 */
public class ExamRankingsInfo {

    private int rank;
    private String userName;
    private String faceUrl;
    private Double doubleMark;

    public int getRank() {
        return rank;
    }

    public String getUserName() {
        return userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public Double getDoubleMark() {
        return doubleMark;
    }
}
