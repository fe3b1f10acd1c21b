/*
 * Handles the phone branch of a password reset. sendSeccodeMessage asks the server to send a code
 * to the user's phone. checkSeccode then checks the code the user typed. Each request shows
 * progress, runs through the model with the shared RxJava transformer, and hides progress on every
 * outcome. The view is told about success, a wrong code or an error. The two calls use separate
 * subscription slots, 0 and 1, so a check can start while a send is still running without
 * overwriting its reference.
 */
package com.galmetra.android.defaults.uc.presenter;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.uc.model.ResetPwPhoneSeccodeModel;
import com.galmetra.android.defaults.uc.view.ResetPwPhoneSeccodeView;

import rx.Observable;
import rx.Observer;

public class ResetPwPhoneSeccodePresenter extends BaseMVPPresenter<ResetPwPhoneSeccodeView,
        ResetPwPhoneSeccodeModel> {

    public ResetPwPhoneSeccodePresenter(ResetPwPhoneSeccodeView v) {
        attachView(v);
    }

    @Override protected ResetPwPhoneSeccodeModel initModel() {
        return new ResetPwPhoneSeccodeModel(this);
    }

    public void sendSeccodeMessage(String tenant, String loginName){
        mView.showProgress();
        Observable<ResponseModel<Boolean>> observable = mModel.sendSeccodeMessage(tenant, loginName);
        // Slot 0 holds the send request; calling the method again overwrites it with the newer
        // subscription.
        mSubscription[0] = observable.compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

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
                    // The Boolean value is ignored, so any emitted value, true or false, counts as
                    // a sent message.
                    mView.onMessageSendSuccess();
                }
            }
        });
    }

    public void checkSeccode(String tenant, String loginName, String seccode){
        mView.showProgress();
        Observable<ResponseModel<Boolean>> observable = mModel.checkSeccode(tenant, loginName, seccode);
        // Slot 1 holds the check request, separate from the send in slot 0.
        mSubscription[1] = observable.compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null){
                            mView.hideProgress();
                            mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                        }
                    }

                    @Override
                    public void onNext(Boolean isCheckRight) {
                        if (mView != null){
                            mView.hideProgress();
                            // A false result is not an error: it shows a localized wrong-code
                            // toast, while network and server failures go through onError and
                            // showErrorMessage instead.
                            if (isCheckRight){
                                mView.onSeccodeCheckSuccess();
                            }else{
                                mView.showToast(ResourcesUtils.getString(R.string.login_validate_verification_code_error));
                            }
                        }
                    }
                });
    }
}
