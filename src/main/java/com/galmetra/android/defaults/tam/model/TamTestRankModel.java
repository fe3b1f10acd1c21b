/*
 * Fetches the published exam materials for a submission and passes them to TamTestRankPresenter.
 * getTestList asks TamService.listPublishedActMatRel for the EXAM type and keeps the Subscription
 * in mSubscription. close cancels that subscription so no callback reaches the presenter
 * afterwards. An empty result counts as a failure with a localized cause, so the success path only
 * sees lists that have items.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.presenter.TamTestRankPresenter;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class TamTestRankModel extends BaseMVPModel {
    /**
     * Hides the inherited field of the same name; getTestList and close both use this one.
     */
    private Subscription mSubscription;
    private TamTestRankPresenter mTestRankPresenter;


    public TamTestRankModel(TamTestRankPresenter testRankPresenter) {
        mTestRankPresenter = testRankPresenter;
    }

    public void getTestList(String submitId) {
        mSubscription = ServiceManager.getService(TamService.class)
                .listPublishedActMatRel(submitId, "EXAM")
                .compose(RxJavaUtil.<List<ActMatRel>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<ActMatRel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTestRankPresenter.getTestListFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<ActMatRel> actMatRels) {
                        // An empty list goes through the same failure callback as a request error,
                        // with the tam_test_rank_empty string as its cause.
                        if (ListUtil.isNotEmptyList(actMatRels)) {
                            mTestRankPresenter.getTestListSuccess(actMatRels);
                        } else {
                            AppErrorInfo errorInfo = new AppErrorInfo();
                            errorInfo.setCause(ResourcesUtils.getString(R.string.tam_test_rank_empty));
                            mTestRankPresenter.getTestListFailed(errorInfo);
                        }
                    }
                });
    }


    @Override
    protected void detachModel() {

    }

    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
