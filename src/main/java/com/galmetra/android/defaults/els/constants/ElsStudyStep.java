/*
 * Names the string codes for each course study step as public static final constants, for use
 * wherever a step code is compared or stored.
 */
package com.galmetra.android.defaults.els.constants;

public class ElsStudyStep {
    /**
     * The constant name ends in COMPLETE but its value ends in COMPLETED; the value, not the name,
     * is the string this constant holds.
     */
    public static final String ALL_STEP_COMPLETE = "ALL_STEP_COMPLETED";
    public static final String STUDY_REPORT = "STUDY_REPORT";
    public static final String BEHAVIOR_CHECK = "BEHAVIOR_CHECK";
    public static final String BEHAVIOR_EVALUATE = "BEHAVIOR_EVALUATE";
    public static final String BEHAVIOR_CONVERT = "BEHAVIOR_CONVERT";
    public static final String COURSE_PRETEST = "COURSE_PRETEST";
    public static final String COURSE_COURSE_STUDY = "COURSE_COURSE_STUDY";
    public static final String COURSE_EXAM = "COURSE_EXAM";
    public static final String COURSE_EVALUATE = "COURSE_EVALUATE";
    public static final String STUDY_VALUE = "STUDY_VALUE";
}
