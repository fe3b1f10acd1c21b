/*
 * Groups an exam's info and mark, its paper items and result details, an Exercise, a re-practice
 * flag and a list of ErrorExercise entries into one Serializable bean. Its accessor pairs store
 * and return each value unchanged.
 */
package com.galmetra.android.defaults.exam.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the Exercise, the ErrorExercise entries and
 * every object placed in the Object-typed fields and lists are themselves Serializable; otherwise
 * it fails with NotSerializableException.
 */
public class ExamPagerBean implements Serializable {

    /**
     * Typed as Object, so each caller has to cast it to the type it expects, and a wrong guess
     * fails with ClassCastException at that cast.
     */
    private Object examInfo;
    private double examMark;
    /**
     * The list setters keep the reference they are given, so later changes to that list show
     * through this bean, and the getters hand out that same list.
     */
    private List<Object> examPaperItem;
    private List<Object> examResultDetailList;
    private Exercise exerciseVO;
    /**
     * A String, not a Boolean, so its values are compared as text.
     */
    private String isPassExercise;// 是否允许重新练习
    private List<ErrorExercise> userErrorExercise;// 重新练习错题对象

    public Object getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(Object examInfo) {
        this.examInfo = examInfo;
    }

    public double getExamMark() {
        return examMark;
    }

    public void setExamMark(double examMark) {
        this.examMark = examMark;
    }

    public List<Object> getExamResultDetailList() {
        return examResultDetailList;
    }

    public void setExamResultDetailList(List<Object> examResultDetailList) {
        this.examResultDetailList = examResultDetailList;
    }

    public List<Object> getExamPaperItem() {
        return examPaperItem;
    }

    public void setExamPaperItem(List<Object> examPaperItem) {
        this.examPaperItem = examPaperItem;
    }

    public Exercise getExerciseVO() {
        return exerciseVO;
    }

    public void setExerciseVO(Exercise exerciseVO) {
        this.exerciseVO = exerciseVO;
    }

    public String getIsPassExercise() {
        return isPassExercise;
    }

    public void setIsPassExercise(String isPassExercise) {
        this.isPassExercise = isPassExercise;
    }

    public List<ErrorExercise> getUserErrorExercise() {
        return userErrorExercise;
    }

    public void setUserErrorExercise(List<ErrorExercise> userErrorExercise) {
        this.userErrorExercise = userErrorExercise;
    }
}
