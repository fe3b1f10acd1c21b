/*
 * Publishes a public notice for an activity and reports to the notice presenter either the new
 * notice id, the related actMatId and the sent content, or an AppErrorInfo. It keeps its own
 * single Subscription, which close cancels if it is still active.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamLaunchPublicNoticePresenter;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

/**
 * @Description 发布公告页面，业务逻辑
 */

public class TamLaunchPublicNoticeModel {

    /**
     * Not inherited from a base class; each launchPublicNotice call replaces it.
     */
    private Subscription mSubscription;
    private TamLaunchPublicNoticePresenter mPublicNoticePresenter;

    public TamLaunchPublicNoticeModel(TamLaunchPublicNoticePresenter publicNoticePresenter) {
        this.mPublicNoticePresenter = publicNoticePresenter;
    }

    /**
     * 发布公共通知
     *
     * @param activityId
     * @param content
     */
    public void launchPublicNotice(String activityId, final String content) {
        // content is final so onNext can return the text that was sent, rather than reading it
        // from the response.
        mSubscription = ServiceManager.getService(TamService.class)
                .createPublicNotice(activityId, content)
                .compose(RxJavaUtil.<Map<String, String>>applySchedulersAndHandleError())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mPublicNoticePresenter.launchNoticeFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        // The response is read as a map keyed by publicNoticeId and actMatId; a
                        // missing key yields null, which is passed on to the presenter unchecked.
                        String publicNoticeId = result.get("publicNoticeId");
                        String actMatId = result.get("actMatId");
                        mPublicNoticePresenter.launchNoticeSuccess(publicNoticeId, actMatId, content);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Cancels the request if it is still running; a null handle means launchPublicNotice was never
     * called.
     */
    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
