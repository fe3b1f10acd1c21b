/*
 * Static helpers over the NoviceTask DAO for replacing all stored tasks, loading one task and
 * saving one task.
 */
package com.galmetra.android.defaults.me.repository;

import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.app.mapper.NoviceTaskDao;

import java.util.List;

/**
 * 新手任务本地存储
 */
public class NoviceLocalDataSource {

    public static void saveAllTaskStatus(List<NoviceTask> noviceTasks) {
        NoviceTaskDao dao = DaoUtil.getDao(NoviceTask.class);
        // The table is emptied before inserting, so afterwards it holds exactly the given list and
        // nothing older.
        dao.deleteAll();
        dao.insertOrReplaceInTx(noviceTasks);
    }

    public static NoviceTask getTask(String coinTaskName) {
        // Loads the task whose key is the given name.
        return ((NoviceTaskDao) DaoUtil.getDao(NoviceTask.class)).load(coinTaskName);
    }

    public static void saveTask(NoviceTask noviceTask) {
        ((NoviceTaskDao) DaoUtil.getDao(NoviceTask.class)).insertOrReplace(noviceTask);
    }
}
