/*
 * Fetches the group list, and the activity linked to a group, from EimService, and hands results
 * or errors to the presenter. Each request composes RxJavaUtil.applySchedulersAndHandleError and
 * maps any Throwable to AppErrorInfo through ThrowableUtil. The group-list subscription goes into
 * the inherited mSubscription, while the activity lookup is held in mActSubscription. detachModel
 * runs the base teardown first and then cancels the activity subscription.
 */
package com.galmetra.android.defaults.eim.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.eim.api.EimService;
import com.galmetra.android.defaults.eim.domain.EimGroupInfo;
import com.galmetra.android.defaults.eim.presenter.EimGroupListPresenter;
import com.galmetra.android.defaults.tam.domain.ActInfo;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class EimGroupListModel extends BaseMVPModel {

    /** 群组列表Presenter */
    private EimGroupListPresenter mEimGroupListPresenter;
    /** 活动订阅对象 */
    private Subscription          mActSubscription;

    public EimGroupListModel(EimGroupListPresenter eimGroupListPresenter) {
        this.mEimGroupListPresenter = eimGroupListPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
        // Only the activity subscription is cancelled here; this override does not touch the
        // inherited mSubscription.
        if (null != mActSubscription && !mActSubscription.isUnsubscribed()) {
            mActSubscription.unsubscribe();
        }
    }

    /**
     * 获取群组列表
     */
    public void getGroupList() {
        Observable<EimGroupInfo> groupObservable = ServiceManager.getService(EimService.class)
                .listGroup()
                .compose(RxJavaUtil.applySchedulersAndHandleError());

        mSubscription = groupObservable.subscribe(new Observer<EimGroupInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mEimGroupListPresenter.getGroupListFailed(errorInfo);
            }

            @Override
            public void onNext(EimGroupInfo eimGroupInfos) {
                // The whole EimGroupInfo is passed on unchanged; the presenter merges its group
                // lists.
                mEimGroupListPresenter.getGroupListSuccess(eimGroupInfos);
            }
        });
    }

    /**
     * 通过groupId获取活动信息
     */
    public void getActInfo(final String groupId, final String groupName) {
        Observable<ActInfo> actObservable = ServiceManager.getService(EimService.class)
                .loadActivityInfoByGroupId(groupId)
                .compose(RxJavaUtil.applySchedulersAndHandleError());

        // groupId and groupName are captured as finals so onNext can return them with the result.
        // The presenter needs them to choose between activity chat and plain group chat.
        mActSubscription = actObservable.subscribe(new Observer<ActInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mEimGroupListPresenter.getActInfoFailed(errorInfo);
            }

            @Override
            public void onNext(ActInfo actInfo) {
                mEimGroupListPresenter.getActInfoSuccess(groupId, groupName, actInfo);
            }
        });
    }
}
