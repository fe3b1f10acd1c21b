/*
 * Maps task type codes to a detail screen, an icon, a placeholder cover and a type label, and
 * formats a task's time range. Each method compares the type with fixed literals by calling equals
 * on the literal, so a null type safely falls to the last branch. Exam types open
 * ExamDetailActivity directly. Other types become a model name that MobileAppUtil turns into a
 * detail link; LinkUtil combines that link with the source, and the result is opened with the
 * title through ExtensionsKt.intent2TbcWeb. The methods share no state.
 */
package com.galmetra.android.defaults.tdlist.util;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.ui.ExamDetailActivity;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.lib.base.ExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TaskUtil {
    /**
     * Both "EMS_EXAM" and "EXAM" open the exam screen with resourceId passed as "examId"; on that
     * path from and title are not used.
     */
    public static void navigateToTaskDetail(String type, String resourceId, String from, String title, Context context) {
        if ("EMS_EXAM".equals(type) || "EXAM".equals(type)) {
            Intent intent = new Intent(context, ExamDetailActivity.class);
            intent.putExtra("examId", resourceId);
            context.startActivity(intent);
        } else {
            String mobileModel;
            if ("QSM_SURVEY".equals(type) || "SURVEY".equals(type)) {// 调查问卷
                mobileModel = "qsm_user";
            } else if ("OEM_PROJECT".equals(type) || "EVAL".equals(type)) {// 360评估
                mobileModel = "oem_user";
            } else if ("ELS_ROAD_MAP".equals(type)) {// 学习路径
                mobileModel = "els_my_road_map";
            } else if ("AF_APPROVE".equals(type)) {// 审批单
                mobileModel = "af_my_approveflow";
            } else if ("EMS_JUDGE".equals(type)) {// 阅卷
                mobileModel  = "ems_marking_center";
            } else mobileModel = "";

            // An unrecognised type leaves mobileModel empty, and it still goes through link
            // building and is opened, so any new type needs its own branch above.
            ExtensionsKt.intent2TbcWeb(context, title,
                    LinkUtil.getFormatLink(
                            MobileAppUtil.getModelDetailLink(mobileModel, resourceId), from), null);
        }
    }

    /**
     * Sets only a bundled drawable. This overload covers more types than the URL overloads,
     * including ELS_MICRO_COURSE and ELS_COURSE; anything else, null included, gets the default
     * cover.
     */
    public static void setCover(String type, ImageView iv) {
        if ("EMS_EXAM".equals(type)) {// 考试
            iv.setImageResource(R.drawable.home_today_task_exam_icon);
        } else if ("QSM_SURVEY".equals(type)) {// 调查问卷
            iv.setImageResource(R.drawable.home_today_task_survey_icon);
        } else if ("ELS_MICRO_COURSE".equals(type)) {// 微课
            iv.setImageResource(R.drawable.home_today_task_micro_icon);
        } else if ("OEM_PROJECT".equals(type)) {// 360评估
            iv.setImageResource(R.drawable.home_today_task_evalucation_icon);
        } else if ("ELS_ROAD_MAP".equals(type)) {// 学习路径
            iv.setImageResource(R.drawable.home_today_task_map_icon);
        } else if ("ELS_COURSE".equals(type)) {// 课程
            iv.setImageResource(R.drawable.home_today_task_course_icon);
        } else if ("AF_APPROVE".equals(type)) {// 审批单
            iv.setImageResource(R.drawable.home_today_task_check_icon);
        } else if ("EMS_JUDGE".equals(type)) {// 阅卷
            iv.setImageResource(R.drawable.home_today_task_making_icon);
        } else {
            iv.setImageResource(R.drawable.home_today_task_default_cover);
        }
    }

    /**
     * Only EMS_EXAM, QSM_SURVEY and OEM_PROJECT have their own placeholder; the chosen drawable is
     * passed to ImageLoader together with imgUrl and the Fragment.
     */
    public static void setCover(String type, String imgUrl, ImageView coverImg, Fragment fragment) {
        int defaultImage;
        if ("EMS_EXAM".equals(type)) {
            defaultImage = R.drawable.home_today_task_ems_default_cover;

        } else if ("QSM_SURVEY".equals(type)) {
            defaultImage = R.drawable.home_today_task_qsm_default_cover;

        } else if ("OEM_PROJECT".equals(type)) {
            defaultImage = R.drawable.home_today_task_oem_default_cover;

        } else {
            defaultImage = R.drawable.home_today_task_default_cover;
        }

        ImageLoader.setImageView(coverImg, imgUrl, defaultImage, fragment);
    }

    /**
     * Same type-to-placeholder mapping as the Fragment overload, so a change to one should be made
     * in both.
     */
    public static void setCover(String type, String imgUrl, ImageView coverImg, Context context) {
        int defaultImage;
        if ("EMS_EXAM".equals(type)) {
            defaultImage = R.drawable.home_today_task_ems_default_cover;

        } else if ("QSM_SURVEY".equals(type)) {
            defaultImage = R.drawable.home_today_task_qsm_default_cover;

        } else if ("OEM_PROJECT".equals(type)) {
            defaultImage = R.drawable.home_today_task_oem_default_cover;

        } else {
            defaultImage = R.drawable.home_today_task_default_cover;
        }

        ImageLoader.setImageView(coverImg, imgUrl, defaultImage, context);
    }


    /**
     * Starts from the default label and replaces it only on a match, so unknown or null types show
     * home_task_default_type; MOOC and RACE have labels here but no icon in setCover.
     */
    public static void setTaskType(String taskType, TextView typeTv) {
        String type = ResourcesUtils.getString(R.string.home_task_default_type);

        if ("ELS_MICRO_COURSE".equals(taskType)) {// 微课
            type = ResourcesUtils.getString(R.string.home_task_micro);
        } else if ("EMS_EXAM".equals(taskType)) {// 考试
            type = ResourcesUtils.getString(R.string.home_task_exam);
        } else if ("QSM_SURVEY".equals(taskType)) {// 调查问卷
            type = ResourcesUtils.getString(R.string.home_task_qsm);
        } else if ("OEM_PROJECT".equals(taskType)) {// 360评估
            type = ResourcesUtils.getString(R.string.home_task_evaluate);
        } else if ("MOOC".equals(taskType)) {// 在线课程
            type = ResourcesUtils.getString(R.string.home_task_mooc);
        } else if ("RACE".equals(taskType)) {// 赛马
            type = ResourcesUtils.getString(R.string.home_task_race);
        }
        typeTv.setText(type);
    }

    /**
     * Times are epoch milliseconds; a value of zero or less is skipped. Both set gives "yyyy-MM-dd
     * HH:mm - yyyy-MM-dd HH:mm", only an end time gives a string starting with " - ", and neither
     * gives "".
     */
    public static String getTaskDuration(long startTime, long endTime) {
        StringBuilder durationSb = new StringBuilder();
        // A new formatter is built on each call; the fixed Locale.CHINA applies only to number
        // formatting, and the time zone is the device default.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        if (startTime > 0) {
            durationSb.append(sf.format(startTime));
        }

        if (endTime > 0) {
            durationSb.append(" - ").append(sf.format(endTime));
        }
        return durationSb.toString();
    }
}
