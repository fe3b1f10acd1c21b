/*
 * Loads the full contact list for the contacts screen and adds members to a discussion, reporting
 * each outcome to the presenter given at construction. getAllContacts picks one source: the
 * server's pinyin contact list for the current corp code when EimUtil.isNeedToUpdateContacts is
 * true, otherwise the locally stored list. A non-empty result has its pinyin filled, is sorted
 * with PinyinComparator, is handed to the presenter and is then saved locally. A null or empty
 * result is reported as a failure. The latest subscription is kept so close can cancel it.
 */
package com.galmetra.android.defaults.eim.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.api.EimService;
import com.galmetra.android.defaults.eim.presenter.EimContactsPresenter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.eim.util.PinyinComparator;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class EimContactsModel {

    /** 通讯录数据Presenter */
    private EimContactsPresenter mEimContactsPresenter;
    /** 数据订阅对象 */
    private Subscription         mSubscription;

    public EimContactsModel(EimContactsPresenter eimContactsPresenter) {
        this.mEimContactsPresenter = eimContactsPresenter;
    }

    /**
     * 查询所有通讯录列表
     */
    public void getAllContacts() {
        // The update check runs when getAllContacts is called, because just takes an already
        // evaluated value, not when the stream is subscribed. Each call overwrites mSubscription,
        // so close cancels only the most recent load.
        mSubscription = Observable.just(EimUtil.isNeedToUpdateContacts())
                .flatMap(new Func1<Boolean, Observable<List<EimContacts>>>() {
                    @Override
                    public Observable<List<EimContacts>> call(Boolean needToUpdateFromServer) {
                        if (needToUpdateFromServer) {
                            return ServiceManager.getService(EimService.class)
                                    .loadAllContactsWithPinyin(MainApplication.getCorpCode())
                                    .compose(RxJavaUtil.applySchedulersAndHandleError());
                        }
                        // The local read sits inside flatMap, so it runs only when the server
                        // fetch is skipped.
                        return Observable.just(ContactsLocalDataSource.getAllContacts());
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors from either source, including the server call, are mapped to
                        // AppErrorInfo by ThrowableUtil before reaching the presenter.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mEimContactsPresenter.getAllContactsFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<EimContacts> allContacts) {
                        // A null or empty list from either source takes the failure path with a
                        // fixed cause message, so the presenter never receives an empty success.
                        if (ListUtil.isNotEmptyList(allContacts)) {
                            EimUtil.fillPinYin(allContacts);
                            Collections.sort(allContacts, new PinyinComparator());
                            // The view is updated before the local save runs. The stored copy is
                            // already pinyin-filled and sorted, so a later local load starts from
                            // the same order.
                            mEimContactsPresenter.getAllContactsSuccess(allContacts);
                            ContactsLocalDataSource.saveContactsList(allContacts);
                        } else {
                            AppErrorInfo errorInfo = new AppErrorInfo();
                            errorInfo.setCause("获取所有沟通联系人失败");
                            mEimContactsPresenter.getAllContactsFailed(errorInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 添加群组聊天人员
     */
    public void addMemberToDiscussion(String discussionId, final List<String> personIdList) {
        // RongIM reports through OperationCallback. Success passes back the same id list that was
        // sent, and failure wraps the SDK error code's message in an AppErrorInfo.
        RongIM.getInstance().addMemberToDiscussion(discussionId,
                personIdList,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        mEimContactsPresenter.addMembersToDiscussionSuccess(personIdList);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        AppErrorInfo errorInfo = new AppErrorInfo();
                        errorInfo.setCause(errorCode.getMessage());
                        mEimContactsPresenter.addMembersToDiscussionFailed(errorInfo);
                    }
                });
    }

    /**
     * 取消通讯录数据订阅
     */
    public void close() {
        // The null check covers close being called before any load. The isUnsubscribed check skips
        // cancelling a subscription that has already ended.
        if (null != mSubscription && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

}
