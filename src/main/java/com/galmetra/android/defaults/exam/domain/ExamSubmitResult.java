/*
 * Holds the outcome of one exam submission as a mutable bean: the exam id, make-up settings, the
 * mark, a pass flag and a status string, each stored and returned unchanged by its accessor pair.
 * Every field is a primitive or a String, so an unset number reads 0, an unset flag reads false
 * and an unset string reads null.
 */
package com.galmetra.android.defaults.exam.domain;

public class ExamSubmitResult {

    private String examId;
    private String makeupType;
    private boolean needValidate;
    /**
     * A primitive int here, while ExamInfoNew holds takeLimit as an Integer; passing a null
     * Integer from there into setTakeLimit throws NullPointerException on unboxing.
     */
    private int takeLimit;
    private double mark;
    private int resetMakeupCount;
    /**
     * The field is named isPass, but the accessors are isPass and setPass, so bean introspection
     * names the property pass.
     */
    private boolean isPass;
    private String examStatus;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getMakeupType() {
        return makeupType;
    }

    public void setMakeupType(String makeupType) {
        this.makeupType = makeupType;
    }

    public boolean isNeedValidate() {
        return needValidate;
    }

    public void setNeedValidate(boolean needValidate) {
        this.needValidate = needValidate;
    }

    public int getTakeLimit() {
        return takeLimit;
    }

    public void setTakeLimit(int takeLimit) {
        this.takeLimit = takeLimit;
    }

    public double getMark() {
        return mark;
    }

    public void setMark(double mark) {
        this.mark = mark;
    }

    public int getResetMakeupCount() {
        return resetMakeupCount;
    }

    public void setResetMakeupCount(int resetMakeupCount) {
        this.resetMakeupCount = resetMakeupCount;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    /**
     * Returns the status raw, unlike ExamInfoNew.getExamStatus, which lowercases it and strips
     * underscores; for example, "IN_PROGRESS" here corresponds to "inprogress" there.
     */
    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }
}
