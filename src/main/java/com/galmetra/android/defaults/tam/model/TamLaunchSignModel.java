/*
 * Publishes a new sign-in for an activity through TamService and reports the outcome to
 * TamLaunchSignPresenter. launchSign builds the request body with getLaunchSignInfo, sends it, and
 * keeps the resulting Subscription in mSubscription. close cancels that subscription, so no
 * presenter callback arrives after it. Errors are split two ways: a cause equal to the
 * tam_launch_sign_error string goes to launchSignFailed as plain text, and any other cause goes to
 * launchSignError as a full AppErrorInfo.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.presenter.TamLaunchSignPresenter;
import com.galmetra.android.mc.character.StringUtils;

import java.util.Calendar;

import rx.Observer;
import rx.Subscription;

public class TamLaunchSignModel {
    private TamLaunchSignPresenter mLaunchSignPresenter;
    /**
     * Holds only the subscription of the latest launchSign call, and close acts on that one.
     */
    private Subscription mSubscription;

    public TamLaunchSignModel(TamLaunchSignPresenter presenter) {
        mLaunchSignPresenter = presenter;
    }

    //发布新签到
    public void launchSign(String activityId, final int effectiveTime, int score,
            boolean enablePic) {
        // The request body is built when launchSign runs, so its start time is the moment of this
        // call and not when the server receives it.
        mSubscription = ServiceManager.getService(TamService.class)
                .publishSignInfoV2(getLaunchSignInfo(activityId, effectiveTime, score, enablePic))
                .compose(RxJavaUtil.<String>applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        String cause = errorInfo.getCause();
                        // The branch is chosen by comparing against localized text, so editing
                        // that string resource changes which presenter method is called.
                        if (cause.equals(
                                ResourcesUtils.getString(R.string.tam_launch_sign_error))) {
                            mLaunchSignPresenter.launchSignFailed(errorInfo.getCause());
                        } else {
                            mLaunchSignPresenter.launchSignError(errorInfo);
                        }

                    }

                    @Override
                    public void onNext(String signId) {
                        // An empty sign id produces no presenter callback at all, neither success
                        // nor failure.
                        if (StringUtils.isNotEmpty(signId)) {
                            mLaunchSignPresenter.launchSignSuccess(signId, effectiveTime);
                        }
                    }
                });
    }

    //组装签到信息，结束时间为当前时间加有效分钟数
    private LaunchSignInfo getLaunchSignInfo(String activityId, int effectiveTime, int score,
            boolean enablePic) {
        LaunchSignInfo launchSignInfo = new LaunchSignInfo();
        launchSignInfo.setActivityId(activityId);
        launchSignInfo.setEffectiveTime(effectiveTime);
        launchSignInfo.setScore(score);
        launchSignInfo.setEnablePic(enablePic);
        // Start and end are read from the same Calendar, so they differ by exactly effectiveTime
        // minutes. For example, 10:50 with effectiveTime 15 gives an end of 11:05, with Calendar
        // carrying over the hour.
        Calendar calendar = Calendar.getInstance();
        long startTime = calendar.getTimeInMillis();
        launchSignInfo.setStartTime(startTime);
        calendar.add(Calendar.MINUTE, effectiveTime);
        long endTime = calendar.getTimeInMillis();
        launchSignInfo.setEndTime(endTime);
        return launchSignInfo;
    }

    public void close() {
        // The isUnsubscribed check avoids cancelling twice, and a null field means launchSign was
        // never called.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
