/*
 * Checks whether the current user may view a live activity and, if so, fetches its details and
 * opens LiveDetailActivity with them. The chain runs judgeViewAuth first, then flatMaps the
 * Boolean into either a getActivityDetail request or a single null item, so the observer gets one
 * onNext in both cases and uses null versus non-null to choose between launching the screen and
 * showing a toast. Both service calls take the user id and corp code from MainApplication at the
 * moment the chain is built.
 */
package com.galmetra.android.defaults.live.util;

import android.content.Context;
import android.content.Intent;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.ui.LiveDetailActivity;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * @description:跳转到视频直播专用工具类
 */
public class CircleToLiveUtil {

    /**
     * activityId is passed unchanged to both the permission check and the detail request; context
     * is used both to start the next screen and to show the toast.
     */
    public static void enterLiveDetailActivity(String activityId, final Context context) {

        PelvaDorLiveService service = ServiceManager.getService(PelvaDorLiveService.class);

        service.judgeViewAuth(activityId, MainApplication.getCurrentUserId(), MainApplication.getCorpCode())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap((Func1<Boolean, Observable<PelvaDorActivityInfo>>) isSucceed -> {
                    // Only a true permission result leads to the detail request; false turns into
                    // a null item that onNext reads as "no permission".
                    if (isSucceed) {
                        return service.getActivityDetail(activityId, MainApplication.getCorpCode(), MainApplication.getCurrentUserId(), true)
                                .compose(RxJavaUtil.applySchedulersAndHandleError());
                    } else {
                        // In RxJava 1, just(null) emits one null value and then completes, which
                        // is what lets onNext handle the denied case.
                        return Observable.just(null);
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<PelvaDorActivityInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PelvaDorActivityInfo pelvaDorActivityInfo) {
                        if (pelvaDorActivityInfo != null) {
                            System.out.println("Status---------->" + pelvaDorActivityInfo.getStatus());
                            Intent intent = new Intent();
                            intent.setClass(context, LiveDetailActivity.class);
                            // The whole info object is sent under the key "PelvaDorActivityInfo",
                            // and enableGain is also sent as its own extra, so the receiving
                            // screen can read either one.
                            intent.putExtra("PelvaDorActivityInfo", pelvaDorActivityInfo);
                            intent.putExtra("enableGain", pelvaDorActivityInfo.getEnableGain());
                            context.startActivity(intent);
                        } else {
                            // A null here always comes from a false permission check, so the toast
                            // covers only that case.
                            ActivityUtils.showShortToast(context, "暂无权限");
                        }
                    }
                });
    }
}
