/*
 * Backs the EIM main screen with a presenter reference and a list of sender user ids.
 * getTargetUsersInfo loads pinyin contacts for the given user ids through EimUtil. It then
 * registers the result with RyUtil's user-info provider, refreshes that provider, and clears
 * senderIds. Load errors are mapped by ThrowableUtil and sent to the presenter's
 * getTargetUsersInfoFailed.
 */
package com.galmetra.android.defaults.eim.model;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.presenter.EimMainPresenter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.ry.util.RyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

/**
 * eim主页面的Model
 */
public class EimMainModel {

    /** EimMain主页面的Presenter对象 */
    private EimMainPresenter mEimMainPresenter;

    /** 存放消息发送者的UserId集合 */
    private List<String>     senderIds;

    /**
     * 构造函数
     */
    public EimMainModel(EimMainPresenter eimMainPresenter) {
        this.mEimMainPresenter = eimMainPresenter;
        senderIds = new ArrayList<String>();
    }

    public void listenEimMessageReceived() {
    }

    /**
     * 获取目标用户信息
     */
    private void getTargetUsersInfo(List<String> userIds) {
        // The id list is passed to EimUtil as given; only applySchedulers is composed here, so
        // errors arrive in onError unchanged before mapping.
        Observable<List<EimContacts>> allContacts = EimUtil.loadContactsWithPinyinByUserIds(userIds);
        allContacts.compose(RxJavaUtil.<List<EimContacts>>applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mEimMainPresenter.getTargetUsersInfoFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<EimContacts> userInfoList) {
                        // A null or empty result returns early. It leaves the provider untouched,
                        // does not clear senderIds, and does not notify the presenter.
                        if (userInfoList == null || userInfoList.size() == 0) {
                            return;
                        }
                        // The same list is first set on the provider and then refreshed. senderIds
                        // is cleared only after both steps, and only for a non-empty result.
                        RyUtil.setUserInfoProvider(userInfoList);
                        RyUtil.refreshUserInfoProvider(userInfoList);
                        senderIds.clear();
                    }
                });
    }
}
