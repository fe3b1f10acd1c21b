/*
 * Turns course step codes into localized display text. One method maps a step code to a string
 * resource, and the other formats the progress of the study step as a whole-number percentage.
 * Both return an empty string for a null or unrecognized step.
 */
package com.galmetra.android.defaults.me.util;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

/**
 * Description : 课程工具类
 **/

public class MeCourseUtil {

    /**
     * Description :获取课程环节
     * @Param courseStep 课程环节
     */
    public static String getCourseStep(String courseStep) {
        String stepString = "";
        if (courseStep != null) {
            if (courseStep.equals("COURSE_PRETEST")) {
                stepString = ResourcesUtils.getString(R.string.test_before_class);
            } else if (courseStep.equals("COURSE_COURSE_STUDY")) {
                stepString =  ResourcesUtils.getString(R.string.course_study);
            } else if (courseStep.equals("COURSE_EVALUATE")) {
                stepString = ResourcesUtils.getString(R.string.course_evaluate);
            } else if (courseStep.equals("COURSE_EXAM")) {
                stepString = ResourcesUtils.getString(R.string.test_after_class);
            }
        }
        return stepString;
    }

    /**
     * Description :获取当前课程环节进度
     * @Param courseStep 课程环节
     * @Param currentStepRate 当前环节进度
     */
    public static  String getCourseStudyDesc(String courseStep, String currentStepRate) {
        String step = "";
        if (courseStep != null) {
            // Only the study step carries a percentage. Every other step, and a null step, returns
            // an empty string.
            if (courseStep.equals("COURSE_COURSE_STUDY")) {
                // Any rate other than exactly "0.0" is parsed, including "0" or "0.00". A null
                // rate or "0.0" gives " 0%".
                if (currentStepRate != null && currentStepRate.compareTo("0.0") != 0) {
                    if (currentStepRate.contains(".")) {
                        // Only the part before the first dot is kept, so "56.7" becomes " 56%"
                        // with no rounding. A value such as ".5" leaves an empty first part, and
                        // parseInt throws NumberFormatException.
                        String[] item = currentStepRate.split("\\.");
                        step = " " + Integer.parseInt(item[0]) + "%";
                    } else {
                        // Whole values such as "80" are parsed directly. A non-numeric string
                        // throws NumberFormatException out of the method.
                        step = " " + Integer.parseInt(currentStepRate) + "%";
                    }
                } else {
                    step = " 0%";
                }
            }
        }
        return step;
    }

}
