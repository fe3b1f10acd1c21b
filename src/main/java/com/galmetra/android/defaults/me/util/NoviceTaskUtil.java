/*
 * Helpers for novice tasks: marking a task done in the local store, counting finished tasks, and
 * opening the module where a task is performed. Completion state lives in NoviceLocalDataSource,
 * read and written per task type, and only a stored status of exactly TRUE counts as done.
 */
package com.galmetra.android.defaults.me.util;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.me.repository.NoviceLocalDataSource;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

/**
 * 新手任务工具
 */
public class NoviceTaskUtil {

    /**
     * 任务完成：本地记录为未完成时，标记完成并提示
     */
    public static void noviceTaskCompleted(Context context, String taskType, String appCode) {
        // A type with no stored task, or a task already done, returns early, so the toast shows
        // once per task however often the action repeats.
        NoviceTask task = NoviceLocalDataSource.getTask(taskType);
        if (task == null || Boolean.TRUE.equals(task.getAccountTaskStatus())) {
            return;
        }
        task.setAccountTaskStatus(true);
        NoviceLocalDataSource.saveTask(task);
        ToastUtils.showShort(ResUtils.INSTANCE.getString(R.string.novice_task_completed, task.getTaskDescription()));
    }

    public static int getDoneTaskCount(List<NoviceTask> tasks) {
        int count = 0;
        // A null status counts as not done; a null list throws NullPointerException.
        for (NoviceTask task : tasks) {
            if (Boolean.TRUE.equals(task.getAccountTaskStatus())) {
                count++;
            }
        }
        return count;
    }

    /**
     * 去做任务：打开任务所在的模块
     */
    public static void accomplishNoviceTask(Context context, NoviceTask task) {
        // The head photo task opens the user info screen of the mine component; the other known
        // names map to a module code for the home component, and any other name does nothing. For
        // example TASK_QA_ASK_QUESTIONS opens qa_wenda.
        String name = task.getCoinTaskName();
        if ("TASK_UPLOAD_HEAD_PHONE".equals(name)) {
            CC.obtainBuilder("biz_mine_provide").setActionName("mine_click_user_info_provide")
                    .setContext(context).build().call();
            return;
        }
        String appCode = null;
        if ("TASK_KM_SHARE".equals(name) || "TASK_KM_DOWNLOAD".equals(name)) {
            appCode = "km_user";
        } else if ("TASK_QA_ANSWER_QUESTIONS".equals(name) || "TASK_QA_ASK_QUESTIONS".equals(name)) {
            appCode = "qa_wenda";
        } else if ("TASK_COMPLETE_COURSE".equals(name)) {
            appCode = "up_my_course";
        } else if ("TASK_SEND_COLLEAGUE_CIRCLE".equals(name)) {
            appCode = "im_colleague_manage";
        } else if ("TASK_SHARE_SGQT".equals(name)) {
            appCode = "micro_listen";
        }
        if (appCode != null) {
            CC.obtainBuilder("biz_home_provide").setActionName("home_open_default_app_module_provide")
                    .setContext(context).addParam("module_name", appCode).build().call();
        }
    }
}
