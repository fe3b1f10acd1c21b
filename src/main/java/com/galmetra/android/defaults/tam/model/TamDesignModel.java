/*
 * Loads the list of activity stages used for design selection and publishes a micro activity,
 * reporting each outcome to the design presenter. It does not extend BaseMVPModel; it keeps one
 * Subscription field per request, and close cancels whichever is still running. A stage list that
 * ListUtil.isNotEmptyList rejects is turned into a failure, so the presenter handles an empty list
 * like a failed request.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActStage;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;
import com.galmetra.android.defaults.tam.presenter.TamDesignPresenter;

import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * 选择设计model
 */

public class TamDesignModel {

    /**
     * Receives list and publish outcomes; set once in the constructor.
     */
    private TamDesignPresenter mTamDesignPresenter;
    private Subscription mGetSubscription;
    private Subscription mPublishSubscription;

    public TamDesignModel(TamDesignPresenter tamDesignPresenter) {
        this.mTamDesignPresenter = tamDesignPresenter;
    }

    /**
     * 获取活动设计列表数据
     */
    public void getDesignList(String activityId) {
        // This handle is kept separate from mPublishSubscription, so loading and publishing can
        // overlap without losing either handle.
        mGetSubscription = ServiceManager.getService(TamService.class)
                .loadActMatRelByActivityId(activityId)
                .compose(RxJavaUtil.<List<ActStage>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<ActStage>>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamDesignPresenter.getDesignListFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<ActStage> actStages) {
                        // A rejected list is reported through getDesignListFailed with an
                        // AppErrorInfo built here instead of one mapped from a Throwable.
                        if (ListUtil.isNotEmptyList(actStages)) {
                            mTamDesignPresenter.getDesignListSuccess(actStages);
                        } else {
                            AppErrorInfo errorInfo = new AppErrorInfo();
                            // The cause is a fixed string set locally, not text from the server.
                            errorInfo.setCause("\u6d3b\u52a8\u8bbe\u8ba1\u5217\u8868\u4e3a\u7a7a");
                            mTamDesignPresenter.getDesignListFailed(errorInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 发布活动
     *
     * @param actMatId
     * @param materialInfo
     */
    public void publishAct(final String actMatId, final MaterialInfo materialInfo) {
        // actMatId and materialInfo are captured as final so the success callback can pass both
        // back; only actMatId is sent to the server.
        mPublishSubscription = ServiceManager.getService(TamService.class)
                .publishMicroActivity(actMatId)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamDesignPresenter.publishActFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mTamDesignPresenter.publishActSuccess(actMatId, materialInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Unsubscribes each request that is still running; a null handle means that request was never
     * made.
     */
    public void close() {

        if (mGetSubscription != null && !mGetSubscription.isUnsubscribed()) {
            mGetSubscription.unsubscribe();
        }

        if (mPublishSubscription != null && !mPublishSubscription.isUnsubscribed()) {
            mPublishSubscription.unsubscribe();
        }
    }
}
