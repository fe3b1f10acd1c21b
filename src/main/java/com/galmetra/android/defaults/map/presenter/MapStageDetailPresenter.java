/*
 * Drives the stage detail screen. Each public method shows progress, takes an Observable from
 * MapStageDetailModel, applies the shared schedulers and error handling, and reports the result to
 * the view. Subscriptions go into fixed slots of mSubscription: 0 for loading detail, 1 for manual
 * promotion and 2 for automatic promotion. A new call of the same kind overwrites its slot's
 * handle. Promotion success either refreshes the view or, for automatic promotion, opens an
 * upgrade, certificate/medal or graduation dialog.
 */
package com.galmetra.android.defaults.map.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.map.domain.CertAndMedalBean;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.model.CertAndMedalModel;
import com.galmetra.android.defaults.map.model.MapStageDetailModel;
import com.galmetra.android.defaults.map.view.MapStageDetailView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rx.Observable;
import rx.Observer;

public class MapStageDetailPresenter extends BaseMVPPresenter<MapStageDetailView,MapStageDetailModel> {

    public MapStageDetailPresenter(MapStageDetailView mapStageDetailView){
        attachView(mapStageDetailView);
    }

    protected MapStageDetailModel initModel() {
        return new MapStageDetailModel(this);
    }

    public void loadRoadMapStageDetail(String projectId,String stageId){
        // mView is used here without a null check, so these methods must be called while the view
        // is attached; only the asynchronous callbacks guard against a missing view.
        mView.showProgress();
       Observable observable = mModel.loadStageDetail(projectId,stageId);
        // The raw Observable lets this Observer take MapStageDetail even though the model declares
        // ResponseModel<MapStageDetail>; what reaches onNext depends on the transformer from
        // RxJavaUtil.
        mSubscription[0] = observable.compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<MapStageDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                }
            }

            @Override
            public void onNext(MapStageDetail mapStageDetail) {
                // A null detail leaves the progress indicator showing, because hideProgress is
                // only called inside this check. Otherwise the view fills in base info, action
                // buttons by status and steps, and the auto-promotion check runs last.
                if (mapStageDetail != null && mView != null) {
                    mView.hideProgress();
                    mView.showStageBaseInfo(mapStageDetail);
                    mView.showActionBtnByStatus(mapStageDetail);
                    mView.showSteps(mapStageDetail);
                    mView.checkAutoPromotion(mapStageDetail);
                }
            }
        });
    }

    public void applyPromotion(String projectId,String stageId){
        mView.showProgress();
        Observable observable = mModel.applyPromotion(projectId,stageId);
        mSubscription[1] = observable.compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                }
            }

            @Override
            public void onNext(Void aVoid) {
                if (mView != null) {
                    mView.hideProgress();
                    // A manual promotion only reloads the screen through refreshData; no dialog is
                    // shown on this path.
                    mView.refreshData();
                }
            }
        });
    }

    /**
     * isLastStage selects what follows a successful promotion. When it is false, the upgrade
     * dialog is shown. When it is true, certificate and medal data for the project decide between
     * the certificate/medal dialog and the graduation dialog. A failed promotion request shows the
     * error message in both cases.
     */
    public void autoApplyPromotion(String projectId,String stageId,boolean isLastStage){
        mView.showProgress();
        Observable observable = mModel.applyPromotion(projectId,stageId);
        mSubscription[2] = observable.compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                }
            }

            @Override
            public void onNext(Void aVoid) {
                if (mView != null) {
                    mView.hideProgress();
                    // Progress is already hidden at this point, so the certificate/medal lookup
                    // below runs without an indicator.
                    if (!isLastStage) {
                        mView.showUpgradeDialog();
                    } else {
                        // Last stage: show certificate/medal dialog if any is granted, otherwise the graduation dialog
                        new CertAndMedalModel().getCertAndMedal(projectId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<CertAndMedalBean>() {
                                    @Override
                                    public void accept(CertAndMedalBean certAndMedalBean) throws Throwable {
                                        if (mView == null) {
                                            return;
                                        }
                                        // For example, enableMedal false with getCert true still
                                        // shows the certificate/medal dialog; only when both are
                                        // false does graduation follow.
                                        if (certAndMedalBean.getEnableMedal() || certAndMedalBean.getGetCert()) {
                                            mView.showCertAndeMedalDialog(certAndMedalBean);
                                        } else {
                                            mView.showGraduationDialog();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        // Like the outer callbacks this one checks mView for null;
                                        // this subscription is not stored in mSubscription.
                                        if (mView != null) {
                                            // A failed certificate/medal lookup falls back to the
                                            // graduation dialog, so a successful last-stage
                                            // promotion still ends with a dialog while the view is
                                            // attached.
                                            mView.showGraduationDialog();
                                        }
                                    }
                                });
                    }
                }
            }
        });

    }
}
