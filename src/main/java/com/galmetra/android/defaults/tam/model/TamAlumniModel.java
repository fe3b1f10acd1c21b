/*
 * Fetches the ids of users attending an activity and passes the list, or an AppErrorInfo on
 * failure, to the alumni presenter. The request goes through RxJavaUtil's shared schedulers and
 * error handling. Its handle lives in the inherited mSubscription so detachModel can cancel it.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamAlumniPresenter;

import java.util.List;

import rx.Subscriber;

/**
 * @Description 活动校友列表页面，业务逻辑
 */

public class TamAlumniModel extends BaseMVPModel {

    /**
     * The presenter that receives both outcomes of getUserIdListByActivityId; set once in the
     * constructor.
     */
    private TamAlumniPresenter mTamAlumniPresenter;

    public TamAlumniModel(TamAlumniPresenter tamAlumniPresenter) {
        this.mTamAlumniPresenter = tamAlumniPresenter;
    }

    /**
     * 根据活动ID获取参与用户ID列表
     * @param activityId
     */
    public void getUserIdListByActivityId(String activityId) {
        // Each call stores its handle in mSubscription, and detachModel cancels whichever handle
        // was stored last.
        mSubscription = ServiceManager.getService(TamService.class)
                .listAttendUserIdByActivtityId(activityId)
                .compose(RxJavaUtil.<List<String>>applySchedulersAndHandleError())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamAlumniPresenter.getUserIdListByActivityIdFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<String> userIdList) {
                        // The list is forwarded as received, with no empty or null check in this
                        // model.
                        mTamAlumniPresenter.getUserIdListByActivityIdSuccess(userIdList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void detachModel() {
        // Skips a request that never started as well as a handle that is already unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
