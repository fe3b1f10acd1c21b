/*
 * Loads the members of an activity and hands them, sorted by pinyin, to TamLiveShowPresenter.
 * getMemberList chains two requests: TamService returns the attending user ids, then flatMap
 * passes those ids to EimService to fetch their contacts for the current corp code. The combined
 * Subscription is kept in mSubscription, and close cancels the whole chain. An empty contact list
 * is reported as a failure rather than as an empty success.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.api.EimService;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.eim.util.PinyinComparator;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamLiveShowPresenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class TamLiveShowModel {
    private TamLiveShowPresenter mLiveShowPresenter;
    private Subscription mSubscription;

    public TamLiveShowModel(TamLiveShowPresenter liveShowPresenter) {
        mLiveShowPresenter = liveShowPresenter;
    }

    public void getMemberList(String activityId) {
        mSubscription = ServiceManager.getService(TamService.class)
                .loadAllAttendUserIdByActivityId(activityId)
                .compose(RxJavaUtil.<List<String>>applySchedulersAndHandleError())
                .flatMap(new Func1<List<String>, Observable<List<EimContacts>>>() {
                    @Override
                    public Observable<List<EimContacts>> call(List<String> attendIds) {
                        EimService eimService = ServiceManager.getService(EimService.class);
                        Map<String, List<String>> params = new HashMap<>();
                        // The whole id list goes out in one request, wrapped in a map under the
                        // key userIds.
                        params.put("userIds", attendIds);
                        return eimService
                                .loadContactsWithPinyinByUserIds(MainApplication.getCorpCode(),
                                        params)
                                .compose(RxJavaUtil.<List<EimContacts>>applySchedulersAndHandleError());
                    }
                })
                .compose(RxJavaUtil.<List<EimContacts>>applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        // Errors from either request end up here.
                        mLiveShowPresenter.getMemberListFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<EimContacts> eimContactsList) {
                        // A list that ListUtil treats as empty ends as getMemberListFailed with a
                        // fixed cause text, so getMemberListSuccess never receives an empty list.
                        if (ListUtil.isNotEmptyList(eimContactsList)) {
                            // fillPinYin runs before the sort, so whatever it sets on each contact
                            // is in place when PinyinComparator compares them. The list is sorted
                            // in place and the same instance is passed to the presenter.
                            EimUtil.fillPinYin(eimContactsList);
                            Collections.sort(eimContactsList, new PinyinComparator());
                            mLiveShowPresenter.getMemberListSuccess(eimContactsList);
                        } else {
                            AppErrorInfo errorInfo = new AppErrorInfo();
                            errorInfo.setCause("活动成员列表为空");
                            mLiveShowPresenter.getMemberListFailed(errorInfo);
                        }
                    }
                });
    }

    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
