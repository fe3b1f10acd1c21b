/*
 * Fetches the course category data as one ElsCategory object, with no parameters, and hands it to
 * its presenter. The request goes through RxJavaUtil's shared transformer, and its subscription is
 * kept in the inherited mSubscription field. Success calls getElsClassifySuccess, and failures are
 * converted to AppErrorInfo for getElsClassifyFailed.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.presenter.ElsClassifyPresenter;

import rx.Observer;

public class ElsClassifyModel extends BaseMVPModel {

    private ElsClassifyPresenter mElsClassifyPresenter;

    public ElsClassifyModel(ElsClassifyPresenter mElsClassifyPresenter) {
        this.mElsClassifyPresenter = mElsClassifyPresenter;
    }


    @Override
    protected void detachModel() {
        super.detachModel();
    }

    public void getCourseCategory() {
        ElsService mElsService = ServiceManager.getService(ElsService.class);
        // Each call overwrites mSubscription, so only the most recent request stays referenced by
        // the model.
        mSubscription = mElsService.getCourseCategory().compose(RxJavaUtil.<ElsCategory>applySchedulersAndHandleError()).subscribe(new Observer<ElsCategory>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mElsClassifyPresenter.getElsClassifyFailed(ThrowableUtil.throwableToAppErrorInfo(e));
            }

            @Override
            public void onNext(ElsCategory elsCategory) {
                mElsClassifyPresenter.getElsClassifySuccess(elsCategory);
            }
        });
    }
}
