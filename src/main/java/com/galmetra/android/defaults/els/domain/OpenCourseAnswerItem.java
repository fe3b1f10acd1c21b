/*
 * Serializable answer entry for one question of a course paper, sortable by position through
 * compareTo.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程试卷答案项 */
public class OpenCourseAnswerItem implements Serializable, Comparable<OpenCourseAnswerItem> {
    private String questionId;
    private String answer;
    private String indentify;
    private Boolean istrue;
    /**
     * minimum is a primitive int, so it is 0 when never set, unlike the boxed position, which can
     * be null.
     */
    private int minimum;
    private Integer position;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIndentify() {
        return indentify;
    }

    public void setIndentify(String indentify) {
        this.indentify = indentify;
    }

    public Boolean getIstrue() {
        return istrue;
    }

    public void setIstrue(Boolean istrue) {
        this.istrue = istrue;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public int compareTo(OpenCourseAnswerItem other) {
        // A null position counts as 0, so null and 0 compare equal. For example, positions 2,
        // null, 1 sort as null, 1, 2. Integer.compare is used instead of subtraction, so large
        // positions cannot overflow.
        return Integer.compare(position == null ? 0 : position, other.position == null ? 0 : other.position);
    }
}
