/*
 * Serializable model of one question in a course paper: its text, type string, analysis,
 * correctness flag, ordering and the user's answer. Its selectable options are held as a list of
 * OpenCourseQuestionItem. Each option carries its own rightAnswer and selected flags, so the
 * question and its options together describe both the expected and the chosen answers.
 */
package com.galmetra.android.defaults.els.domain;

import java.util.List;

import java.io.Serializable;

/** 课程试卷试题 */
public class OpenCourseQuestion implements Serializable {
    private String questionId;
    private String content;
    private String itemType;
    private String questionAnalysis;
    private Boolean correct;
    private Integer minimal;
    /**
     * showOrder is a boxed Integer and may be null; nothing here sorts questions by it.
     */
    private Integer showOrder;
    private String userAnswer;
    /**
     * required is a primitive boolean and is false unless set, while correct is a boxed Boolean
     * that can also be null.
     */
    private boolean required;
    /**
     * The setter stores the given list reference itself, so later changes to that list show up
     * here.
     */
    private List<OpenCourseQuestionItem> questionItems;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public Boolean getCorrect() {
        return correct;
    }

    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    public Integer getMinimal() {
        return minimal;
    }

    public void setMinimal(Integer minimal) {
        this.minimal = minimal;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<OpenCourseQuestionItem> getQuestionItems() {
        return questionItems;
    }

    public void setQuestionItems(List<OpenCourseQuestionItem> questionItems) {
        this.questionItems = questionItems;
    }
}
