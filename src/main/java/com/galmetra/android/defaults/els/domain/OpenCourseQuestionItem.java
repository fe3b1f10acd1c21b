/*
 * Serializable option of a course question, with its id, content text, identifier, and two boxed
 * flags marking whether it is a right answer and whether it is selected.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程试题选项 */
public class OpenCourseQuestionItem implements Serializable {
    private String itemId;
    private String content;
    private String identifier;
    /**
     * rightAnswer and selected are boxed Booleans, so an option that was never set reads null for
     * both, not false.
     */
    private Boolean rightAnswer;
    private Boolean selected;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(Boolean rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
