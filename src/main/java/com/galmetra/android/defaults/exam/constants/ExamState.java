/*
 * Holds exam status codes as plain String constants, with no logic. The NEW_ group covers the
 * list-item states described below. Callers compare these exact strings, so the spelling of each
 * value matters.
 */
package com.galmetra.android.defaults.exam.constants;

//考试状态
public class ExamState {
    public static final String END = "end";
    public static final String ONGOING = "ongoing";
    //未提交
    public static final String UN_SUBMIT = "unsubmit";

    /**
     * 列表项的考试状态，
     * notstart-未开始,enterexam-进入考试,judging-阅卷中,pass-通过,notpass-未通过
     */
    public static final String NEW_NOT_START = "notstart";
    public static final String NEW_ENTER_EXAM = "enterexam";
    public static final String NEW_JUDGING = "judging";
    public static final String NEW_PASS = "pass";
    public static final String NEW_NOT_PASS = "notpass";

    //未参与
    public static final String NO_ATTEND = "noattend";
    //未通过
    public static final String NO_PASS = "nopass";
}
