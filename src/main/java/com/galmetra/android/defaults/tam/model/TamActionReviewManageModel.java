/*
 * Sends a request that marks a published activity item with an importance type and reports the
 * outcome to the review-management presenter. The Rx chain goes through RxJavaUtil's shared
 * schedulers and error handling, so the presenter receives either markImportantFailed with an
 * AppErrorInfo or markImportantSuccess.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamActionReviewManagePresenter;

import rx.Observer;

/**
 * @Description 活动点评管理页面，业务逻辑
 */

public class TamActionReviewManageModel extends BaseMVPModel {

    /**
     * Receives the success and failure callbacks of markImportant; set once in the constructor.
     */
    private TamActionReviewManagePresenter mTamActionReviewManagePresenter;

    public TamActionReviewManageModel(TamActionReviewManagePresenter tamActionReviewManagePresenter) {
        this.mTamActionReviewManagePresenter = tamActionReviewManagePresenter;
    }

    /**
     * 标记精华点评
     *
     * @param actMatId
     * @param importantType
     */
    public void markImportant(String actMatId, String importantType) {
        // The handle is stored in the inherited mSubscription, so a second call replaces the
        // handle of the first.
        mSubscription = ServiceManager.getService(TamService.class)
                .markPublishedMicroActivityImportantType(actMatId, importantType)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable from the request or the shared error handling is mapped to
                        // AppErrorInfo before it reaches the presenter.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamActionReviewManagePresenter.markImportantFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The Void body carries no data; reaching onNext alone is the success
                        // signal.
                        mTamActionReviewManagePresenter.markImportantSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    @Override
    protected void detachModel() {

    }
}
