/*
 * Static helpers for exam screens. One maps an exam state code to its localized label; the other
 * turns a numeric score into a short display string.
 */
package com.galmetra.android.defaults.exam.util;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

public class ExamUtil {

    /**
     * description:根据考试状态获取考试状态名称
     *
     * @param : [examAppState]
     * @return java.lang.String
     */
    public static String getStateName(String examAppState) {
        // A null or unrecognised state code matches no branch and returns this initial value.
        String stateName = "";
        // The codes are matched without regard to case. Several codes share a label: "ongoing" and
        // "enterexam", "nopass" and "notpass", "end" and "noattend".
        if ("notstart".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.oem_state_not_start);
        } else if ("ongoing".equalsIgnoreCase(examAppState) || "enterexam".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.oem_state_in_progress);
        } else if ("judging".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.exam_state_judging);
        } else if ("pass".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.exam_state_pass);
        } else if ("nopass".equalsIgnoreCase(examAppState) || "notpass".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.exam_state_not_pass);
        } else if ("end".equalsIgnoreCase(examAppState) || "noattend".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.oem_state_finish);
        } else if ("unsubmit".equalsIgnoreCase(examAppState)) {
            stateName = ResourcesUtils.getString(R.string.oem_state_unsubmit);
        }

        return stateName;
    }

    /**
     * 分数保留两位小数，整数时去掉小数部分
     * @param exerciseScore 分数
     * @return 格式化后的分数
     */
    public static String formatScore(double exerciseScore) {
        // Rounds to two decimals. For example, 85.456 becomes 8545.6, which rounds to 8546 and
        // then becomes 85.46.
        double value = Math.round(exerciseScore * 100) / 100.0d;

        // A whole value is cast to long so it prints as "90" instead of "90.0". Other values print
        // as Java doubles, so 85.5 stays "85.5" and is not padded to two places.
        if (value % 1 == 0) {
            return String.valueOf((long) value);
        } else {
            return String.valueOf(value);
        }
    }
}
