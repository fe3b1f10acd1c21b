/*
 * Loads novice tasks. loadData shows progress and asks the model, which answers through the
 * success or failure method. Both hide the progress before passing the tasks or the error to the
 * view.
 */
package com.galmetra.android.defaults.me.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.me.model.MeMyTaskModel;
import com.galmetra.android.defaults.me.view.MeMyTaskView;

import java.util.List;

/**
 * 新手任务Presenter
 */
public class MeMyTaskPresenter extends BaseMVPPresenter<MeMyTaskView, MeMyTaskModel> {

    public MeMyTaskPresenter(MeMyTaskView view) {
        super.attachView(view);
    }

    @Override
    protected MeMyTaskModel initModel() {
        // The model receives this presenter so it can deliver the two load callbacks.
        return new MeMyTaskModel(this);
    }

    public void loadData() {
        // Progress is shown before the request, and each callback below hides it again.
        mView.showProgress();
        mModel.loadMyTaskInfo();
    }

    public void loadMyTaskInfoSuccess(List<NoviceTask> tasks) {
        mView.hideProgress();
        mView.loadMyTaskInfoSuccess(tasks);
    }

    public void loadMyTaskInfoFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }
}
