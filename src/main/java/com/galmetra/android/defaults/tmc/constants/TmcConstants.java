package com.galmetra.android.defaults.tmc.constants;

/**
 * 微课模块常量
 */
public class TmcConstants {

    /**
     * 进入微课中心的入口类型（取值 course_centre 时打开“我的学习”页）
     */
    public static String ENTRANCE_TYPE = "entrance_type";

    /**
     * 行动回顾列表加载完成的消息
     */
    public static final int REVIEW_LOAD_COMPLETED = 1;

    /**
     * 行动回顾：课程的全部任务是否都已完成
     */
    public static final String REVIEW_ISTOTALCOURSEALLCOMPLETED = "review_is_total_course_all_completed";
}
