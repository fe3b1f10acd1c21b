/*
 * One question search hit with id, title, answer count and nickname; answerCount is an int, so an
 * unset value is 0.
 */
package com.galmetra.android.defaults.search.domain;

/**
 * 搜索到的问答
 */
public class QuestionVO {

    private String questionId;
    private String title;
    private int answerCount;
    private String nickName;

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getNickName() {
        return nickName;
    }
}
