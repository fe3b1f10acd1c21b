/*
 * Fetches VIP package details for VipCourseDetailPresenter and reports back to it. getGoodsInfo
 * sends the parameter map through VipCourseService with RxJavaUtil's scheduling and error
 * handling, then calls getGoodsInfoSuccess for a non-null result or getGoodsInfoFail otherwise.
 * Each request's subscription is kept in a CompositeSubscription, which detachModel unsubscribes.
 */
package com.galmetra.android.defaults.vip.detail;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.vip.api.VipCourseService;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class VipCourseDetailModel extends BaseMVPModel {

    private VipCourseDetailPresenter mPresenter;

    public VipCourseDetailModel(VipCourseDetailPresenter presenter) {
        mPresenter = presenter;
    }

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    protected void detachModel() {
        super.detachModel();
        // Once the CompositeSubscription is unsubscribed, RxJava unsubscribes anything added to it
        // later straight away, so a request made after detach delivers no callbacks.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed())
            mCompositeSubscription.unsubscribe();
    }

    /**
     * 获取vip课程详情
     */
    public void getGoodsInfo(Map<String, String> map) {
        Subscription subscription = ServiceManager.getService(VipCourseService.class)
                .getGoodsInfo(map)
                .compose(RxJavaUtil.<VipCourseDetailInfo>applySchedulersAndHandleError())
                .subscribe(new Subscriber<VipCourseDetailInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        // The error is converted to an AppErrorInfo, and its cause text is what
                        // the view shows in its toast.
                        mPresenter.getGoodsInfoFail(appErrorInfo.getCause());
                    }

                    @Override
                    public void onNext(VipCourseDetailInfo detailInfo) {
                        if (detailInfo != null) {
                            mPresenter.getGoodsInfoSuccess(detailInfo);
                        } else {
                            // A null result is reported as a failure with the text "数据异常", so the
                            // presenter still hides the progress bar.
                            mPresenter.getGoodsInfoFail("数据异常");
                        }

                    }
                });
        // Adding the subscription lets detachModel cancel a request that is still running when the
        // screen goes away.
        mCompositeSubscription.add(subscription);
    }

}
