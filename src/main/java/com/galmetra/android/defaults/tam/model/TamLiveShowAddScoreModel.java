/*
 * Submits a teacher-given score for one user through TamService.addUserScoreItem and tells
 * TamLiveShowAddScorePresenter whether it worked. The request's Subscription is kept in
 * mSubscription, and close cancels it so no callback reaches the presenter afterwards.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamLiveShowAddScorePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class TamLiveShowAddScoreModel {
    private TamLiveShowAddScorePresenter mPresenter;
    private Subscription mSubscription;

    public TamLiveShowAddScoreModel(
            TamLiveShowAddScorePresenter presenter) {
        mPresenter = presenter;
    }

    public void addScore(String submitId, Integer score, String userId, String scoreResult) {
        TamService service = ServiceManager.getService(TamService.class);
        // The remark map has exactly one entry, userId mapped to scoreResult, so one call scores
        // one user.
        Map<String, String> userScoreRemarkMap = new HashMap<>();
        userScoreRemarkMap.put(userId, scoreResult);
        // relId is sent as null and the score type is fixed to TEACHER_ADD_SCORE. Because score is
        // unboxed here, a null score throws before any request is made.
        mSubscription = service
                .addUserScoreItem(submitId, null, score.doubleValue(), "TEACHER_ADD_SCORE",
                        userScoreRemarkMap)
                .compose(RxJavaUtil.<List<String>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        // Every request error is passed on as an AppErrorInfo, with no split by
                        // cause as in TamLaunchSignModel.
                        mPresenter.addScoreFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // The returned strings are ignored, and any emitted list counts as
                        // success.
                        mPresenter.addScoreSuccess();
                    }
                });
    }

    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
