/*
 * Handles one sign-in's detail actions: archiving it, changing users' sign-in results, or both in
 * sequence. Each action reports to TamSignManageDetailPresenter through its own success and
 * failure pair. Archiving alone sets the sign-in status to SIGN_FILED and uses the inherited
 * mSubscription, while updating results sends the user list to updateSignResults. updateAndFiled
 * chains the two, archiving only after the update has emitted. It and the plain update each keep
 * their own Subscription field, so the three calls do not overwrite each other's subscription.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamSignManageService;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.presenter.TamSignManageDetailPresenter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class TamSignManageDetailModel extends BaseMVPModel {

    private TamSignManageDetailPresenter mTamSignManageDetailPresenter;
    private Subscription mUpdateSignSubscription;
    private Subscription mUpdateFiledSignSubscription;

    public TamSignManageDetailModel(TamSignManageDetailPresenter tamSignManageDetailPresenter) {
        mTamSignManageDetailPresenter = tamSignManageDetailPresenter;
    }

    //手动归档
    public void filedSign(String signId) {
        // Stored in mSubscription, inherited from BaseMVPModel, which no other method in this
        // class assigns.
        mSubscription = ServiceManager.getService(TamSignManageService.class)
                .updateSignInfoStatus(signId, "SIGN_FILED")
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTamSignManageDetailPresenter.filedSignFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mTamSignManageDetailPresenter.filedSignSuccess();
                    }
                });
    }

    //更改用户签到状态
    public void updateUserSignStatus(List<UserSignInfo> updateSignList) {
        TamSignManageService signManageService = ServiceManager.getService(TamSignManageService.class);
        Map<String, List<UserSignInfo>> the_signResultMap = new HashMap<>();
        // Sets each entry's createTime to the current time in milliseconds, which mutates the
        // caller's list. A fresh Date is made per entry, so times can differ slightly across a
        // long list. An empty list skips the loop and is still sent.
        for (int i = 0; i < updateSignList.size(); i++) {
            updateSignList.get(i).setCreateTime(new Date().getTime());
        }
        // The list is wrapped under the key userSigns, the same shape updateAndFiled sends.
        the_signResultMap.put("userSigns", updateSignList);
        mUpdateSignSubscription = signManageService.updateSignResults(the_signResultMap)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTamSignManageDetailPresenter.updateSignStatusFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mTamSignManageDetailPresenter.updateSignStatusSuccess();
                    }
                });
    }

    //更新签到状态并归档
    public void updateAndFiled(final String signId, List<UserSignInfo> filedSignList) {
        final TamSignManageService tamService = ServiceManager.getService(TamSignManageService.class);
        Map<String, List<UserSignInfo>> the_signResultMap = new HashMap<>();
        // This stamps createTime the same way updateUserSignStatus does, so both paths send
        // entries with the time of the call.
        for (int i = 0; i < filedSignList.size(); i++) {
            filedSignList.get(i).setCreateTime(new Date().getTime());
        }
        the_signResultMap.put("userSigns", filedSignList);
        // The update must emit before archiving starts. If updateSignResults fails, onError
        // receives the error and updateSignInfoStatus is never called, so the status stays as it
        // was.
        mUpdateFiledSignSubscription = tamService.updateSignResults(the_signResultMap)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .flatMap(new Func1<Void, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Void aVoid) {
                        // Uses the same SIGN_FILED status as filedSign, so a successful combined
                        // call ends in the same archived state.
                        return tamService.updateSignInfoStatus(signId, "SIGN_FILED")
                                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError());
                    }
                })
                .compose(RxJavaUtil.<Void>applySchedulers())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        // Failures from either step arrive here, and only the AppErrorInfo
                        // contents show which request failed.
                        mTamSignManageDetailPresenter.updateAndFiledFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mTamSignManageDetailPresenter.updateAndFiledSuccess();
                    }
                });
    }

    @Override
    protected void detachModel() {

    }
}
