/*
 * Backs the screen where the user picks how to reset a password. Each public method sends one
 * request through the model and turns the unwrapped payload into a view callback. sendEmail
 * returns an address, getBindPhoneNum returns a bound phone number, checkAllowResetPwByPhone
 * returns whether the phone option is available, and getVerifyCode returns an image code. The
 * first three show progress and hide it on both success and error. The methods are independent and
 * can run in any order.
 */
package com.galmetra.android.defaults.uc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.uc.model.ResetPwChooseWayModel;
import com.galmetra.android.defaults.uc.view.ResetPwChooseWayView;
import com.galmetra.lib.base.utils.TbcEncryptUtils;

import rx.Observable;
import rx.Observer;

public class ResetPwChooseWayPresenter extends BaseMVPPresenter<ResetPwChooseWayView,
        ResetPwChooseWayModel> {
    public ResetPwChooseWayPresenter(ResetPwChooseWayView view) {
        attachView(view);
    }

    @Override protected ResetPwChooseWayModel initModel() {
        return new ResetPwChooseWayModel(this);
    }

    public void sendEmail(String corpCode, String loginName, String validateCode) {
        mView.showProgress();
        Observable<ResponseModel<String>> observable = mModel.sendEmail(corpCode, loginName, validateCode);
        // compose turns the stream of ResponseModel<String> into plain String values, and failures
        // arrive in onError. Each request kind keeps its own slot in mSubscription, 0 to 3 in this
        // class, so a new call overwrites only the reference from the earlier call of the same
        // kind.
        mSubscription[0] = observable.compose(RxJavaUtil.<String>applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(
                                    throwable));
                        }
                    }

                    @Override
                    public void onNext(String email) {
                        if (mView != null) {
                            mView.hideProgress();
                            // If decoding the returned address throws, the trace is printed and
                            // the raw server string is shown as a toast, so the user still gets
                            // feedback.
                            try {
                                mView.onEmailSendSuccess(TbcEncryptUtils.INSTANCE.decode(email));
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.showToast(email);
                            }
                        }
                    }
                });
    }

    public void getBindPhoneNum(String tenant, String loginName){
        mView.showProgress();
        Observable<ResponseModel<String>> observable = mModel.getBindPhoneNum(tenant, loginName);
        // Slot 1 belongs to the phone-number lookup, so it does not overwrite an email request
        // held in slot 0.
        mSubscription[1] = observable.compose(RxJavaUtil.<String>applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(
                                    throwable));
                        }
                    }

                    @Override
                    public void onNext(String phoneNum) {
                        if (mView != null) {
                            mView.hideProgress();
                            // The decoded number goes to the view as it is; any exception from
                            // decode is not caught here.
                            mView.onGetBindPhoneNumSuccess(TbcEncryptUtils.INSTANCE.decode(phoneNum));
                        }
                    }
                });
    }

    public void checkAllowResetPwByPhone(String tenant){
        mView.showProgress();
        Observable<ResponseModel<Boolean>> observable = mModel.checkAllowResetPwByPhone(tenant);
        mSubscription[2] = observable.compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null){
                            mView.hideProgress();
                            mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mView != null){
                            mView.hideProgress();
                            // The server's Boolean goes straight to the view, which decides
                            // whether the phone option can be chosen.
                            mView.setPhoneSellectionState(aBoolean);
                        }
                    }

                });
    }

    public void getVerifyCode(String tenantName, String loginName){
        // No progress is shown for this request, so neither callback hides it; only errors reach
        // the user.
        Observable<ResponseModel<String>> observable = mModel.getVerifyCode(tenantName,loginName);
        mSubscription[3] = observable.compose(RxJavaUtil.<String>applySchedulersAndHandleError()
        ).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                }
            }

            @Override
            public void onNext(String validateCodeBase64) {
                if (mView != null){
                    // The code string is passed on unchanged, with no call to TbcEncryptUtils
                    // here.
                    mView.showVerifyCode(validateCodeBase64);
                }
            }
        });
    }

}
