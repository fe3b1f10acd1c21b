/*
 * Removes an item from the user's collection by sending markMaterialCollected with false for its
 * material id, then reports success or an AppErrorInfo to the collect presenter. The call uses
 * RxJavaUtil's shared schedulers and error handling and stores its handle in the inherited
 * mSubscription.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamCollectPresenter;

import rx.Observer;

/**
 * 取消收藏
 */

public class TamCollectModel extends BaseMVPModel {

    private TamCollectPresenter mTamCollectPresenter;

    public TamCollectModel(TamCollectPresenter tamCollectPresenter) {
        mTamCollectPresenter = tamCollectPresenter;
    }

    public void cancelCollect(String materialId) {
        mSubscription = ServiceManager.getService(TamService.class)
                .markMaterialCollected(materialId, false)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // Request errors are mapped to AppErrorInfo so the presenter handles one
                        // error type.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamCollectPresenter.cancelCollectFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // With a Void body, reaching onNext is the only success signal.
                        mTamCollectPresenter.cancelCollectSuccess();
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
