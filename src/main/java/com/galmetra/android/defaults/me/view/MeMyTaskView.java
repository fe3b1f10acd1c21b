/*
 * Receives the loaded novice task list; NoviceTaskUtil.getDoneTaskCount can count the finished
 * ones in it.
 */
package com.galmetra.android.defaults.me.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.NoviceTask;

import java.util.List;

/**
 * 新手任务表现层
 */
public interface MeMyTaskView extends BaseMVPView {

    void loadMyTaskInfoSuccess(List<NoviceTask> tasks);
}
