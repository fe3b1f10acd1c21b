/*
 * Fetches the list of mobile apps from the square service, caches it locally and reports the
 * result to the presenter given in the constructor. getMobileApps builds one Rx chain: the service
 * call asks for all apps for the Android platform at the installed version name, then a flatMap
 * step saves the list before passing the same list on, and the observer turns the outcome into a
 * success or failure callback on the presenter. The subscription is stored in the inherited
 * mSubscription field.
 */
package com.galmetra.android.defaults.square.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.square.api.SquareService;
import com.galmetra.android.defaults.square.presenter.AppSquarePresenter;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.util.AppInfoUtil;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class AppSquareModel extends BaseMVPModel {

    /**
     * Receives every callback from this model; set once in the constructor and never replaced.
     */
    private AppSquarePresenter mAppSquarePresenter;

    public AppSquareModel(AppSquarePresenter appSquarePresenter) {
        mAppSquarePresenter = appSquarePresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    public void getMobileApps() {
        mSubscription = ServiceManager.getService(SquareService.class)
                .listMobileAppByConditionNew("ALL", "android", AppInfoUtil.getVersionName())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap(new Func1<List<MobileApp>, Observable<List<MobileApp>>>() {
                    @Override
                    public Observable<List<MobileApp>> call(List<MobileApp> mobileAppList) {
                        // Both saves run inside flatMap, so they finish before onNext reaches the
                        // presenter. The presenter gets the full server list, while
                        // saveMobileAppList stores only the filtered subset.
                        MobileAppUtil.saveMaterialInfo(mobileAppList);
                        MobileAppLocalDataSource.saveMobileAppList(mobileAppList);
                        // Re-emits the same list unchanged; this step exists only for the caching
                        // side effect.
                        return Observable.just(mobileAppList);
                    }
                })
                .compose(RxJavaUtil.<List<MobileApp>>applySchedulers())
                .subscribe(new Observer<List<MobileApp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the request or the save step ends here and is converted
                        // into an AppErrorInfo before it reaches the presenter.
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mAppSquarePresenter.getMobileAppsFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<MobileApp> mobileAppList) {
                        mAppSquarePresenter.getMobileAppsSuccess(mobileAppList);
                    }
                });
    }
}
