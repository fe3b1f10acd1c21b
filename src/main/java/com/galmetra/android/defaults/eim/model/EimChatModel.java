/*
 * Connects the chat screen's presenter to the network, the local contact store and the RongIM user
 * and group info kept through RyUtil. Each public method starts one asynchronous job, either an
 * AsyncTask or an Rx subscription using RxJavaUtil's schedulers, and reports back through a
 * matching success or failed method on the presenter. Activity info and target user info also push
 * display names into RyUtil providers so chat views can show them. The activity-info subscription
 * is kept in its own field so detachModel can cancel it apart from the inherited mSubscription.
 */
package com.galmetra.android.defaults.eim.model;

import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.OpenResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.HttpUtils;
import com.galmetra.android.defaults.eim.api.EimService;
import com.galmetra.android.defaults.eim.presenter.EimChatPresenter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ry.util.RyUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class EimChatModel extends BaseMVPModel {

    private EimChatPresenter mPresenter;
    /**
     * Holds only the subscription started by getActInfo; each call replaces it, and detachModel
     * unsubscribes it if it is still active.
     */
    private Subscription mActSubscription;

    public EimChatModel(EimChatPresenter eimChatPresenter) {
        this.mPresenter = eimChatPresenter;
    }

    /**
     * Runs the base class detach first, then cancels the activity-info load so its callbacks stop
     * after detach.
     */
    @Override
    protected void detachModel() {
        super.detachModel();
        if (mActSubscription != null && !mActSubscription.isUnsubscribed()) {
            mActSubscription.unsubscribe();
        }
    }

    /**
     * 连接入网地址
     *
     * @param onWallUrl
     * @param urlParams
     */
    public void connectOnWallUrl(final String onWallUrl, final String urlParams) {

        // The POST runs in doInBackground and the result is handled in onPostExecute; execute is
        // called with no arguments because the URL and parameters are captured from the method
        // arguments.
        new AsyncTask<String, Void, OpenResult>() {
            @Override
            protected OpenResult doInBackground(String... arg) {
                OpenResult openResult;
                try {
                    openResult = HttpUtils.sendPost(onWallUrl, urlParams);
                } catch (Exception ex) {
                    // Any exception becomes an OpenResult carrying the exception message, so
                    // onPostExecute always receives a result object instead of the task failing.
                    ex.printStackTrace();
                    openResult = new OpenResult();
                    openResult.setError(true);
                    openResult.setErrorMsg(ex.getMessage());
                }
                return openResult;
            }

            @Override
            protected void onPostExecute(OpenResult openResult) {
                super.onPostExecute(openResult);
                // The outcome is chosen by the error message alone: an empty message goes to
                // connectOnWallUrlSuccess, while any text, for example "timeout", becomes the
                // cause of an AppErrorInfo passed to connectOnWallUrlFailed.
                if (StringUtils.isEmpty(openResult.getErrorMsg())) {
                    mPresenter.connectOnWallUrlSuccess();
                } else {
                    AppErrorInfo appErrorInfo = new AppErrorInfo();
                    appErrorInfo.setCause(openResult.getErrorMsg());
                    mPresenter.connectOnWallUrlFailed(appErrorInfo);
                }
            }
        }.execute();
    }

    /**
     * 获取已发布的活动列表
     *
     * @param activityId
     */
    public void getPublishActivities(String activityId) {
        // Stored in the inherited mSubscription; errors are converted with ThrowableUtil, and the
        // list from onNext is handed to the presenter unchanged.
        mSubscription = ServiceManager.getService(TamService.class).loadPublishedMicroActivities(activityId)
                .compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<List<ActMatRel>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mPresenter.getPublishActivitiesFailed(errorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ActMatRel> actMatRels) {
                        mPresenter.getPublishActivitiesSuccess(actMatRels);
                    }
                });
    }

    /**
     * 根据groupId获取活动信息
     *
     * @param groupId
     */
    public void getActInfo(final String groupId) {
        // groupId is captured so the success path can tie the returned activity to the same group
        // in RyUtil and in the presenter callback.
        mActSubscription = ServiceManager.getService(EimService.class).loadActivityInfoByGroupId(groupId)
                .compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<ActInfo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mPresenter.getActInfoFailed(errorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ActInfo actInfo) {
                        // The activity name is registered as the group's display name and then
                        // refreshed, but only for a non-null result; the presenter is told of
                        // success either way, possibly with a null ActInfo.
                        if (actInfo != null) {
                            RyUtil.setGroupInfoProvider(groupId, actInfo.getActivityName());
                            RyUtil.refreshGroupInfoProvider(groupId, actInfo.getActivityName());
                        }
                        mPresenter.getActInfoSuccess(groupId, actInfo);
                    }
                });
    }

    /**
     * 根据userId加载个人本地联系人和在线用户表信息
     *
     * @param userId
     */
    public void saveTargetUserInfo(final String userId) {
        // Users already cached by RyUtil need no lookup, so the method returns without any
        // presenter callback.
        if (RyUtil.isUserInCache(userId)) {
            return;
        }
        new AsyncTask<Void, Void, EimContacts>() {
            @Override
            protected EimContacts doInBackground(Void... voids) {
                // Reads the local contact record in the background; null means the user is not
                // stored locally.
                return ContactsLocalDataSource.getContactsById(userId);
            }

            @Override
            protected void onPostExecute(EimContacts eimContacts) {
                super.onPostExecute(eimContacts);
                // On a local miss the contact is fetched through EimUtil; a non-null result
                // notifies the presenter, registers and refreshes the RyUtil user info, then is
                // saved locally so the next lookup is served from ContactsLocalDataSource.
                if (eimContacts == null) {
                    EimUtil.loadContactsWithPinyinByUserId(userId)
                            .compose(RxJavaUtil.<EimContacts>applySchedulers())
                            .subscribe(new Observer<EimContacts>() {
                                @Override
                                public void onNext(EimContacts eimContacts) {
                                    if (eimContacts != null) {
                                        mPresenter.getTargetUserInfoSuccess(eimContacts);
                                        RyUtil.setUserInfoProvider(eimContacts);
                                        RyUtil.refreshUserInfoProvider(eimContacts);
                                        ContactsLocalDataSource.saveContacts(eimContacts);
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });
                } else {
                    // On a local hit the presenter and RyUtil get the same updates as the remote
                    // path, without saving again.
                    mPresenter.getTargetUserInfoSuccess(eimContacts);
                    RyUtil.setUserInfoProvider(eimContacts);
                    RyUtil.refreshUserInfoProvider(eimContacts);
                }
            }
        }.execute();
    }

    /**
     * 获取群聊信息
     *
     * @param targetId
     */
    public void getDiscussionChatInfo(String targetId) {
        // Used only to register member user info in RyUtil; no presenter callback is made on
        // success or error.
        RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                // Member ids are registered only when the discussion, its creator id and its
                // member list are all non-null.
                if (discussion != null && discussion.getCreatorId() != null && discussion.getMemberIdList() != null) {
                    RyUtil.setUserInfoProviderByIds(discussion.getMemberIdList());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 保存活动成员
     *
     * @param activityId
     */
    public void saveActMember(String activityId) {
        // Loads the activity's members from TamService and registers them as RyUtil user info;
        // nothing is reported to the presenter.
        ServiceManager.getService(TamService.class).loadContactsUserList(activityId)
                .compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<List<EimContacts>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<EimContacts> eimContactses) {
                // A null or empty member list leaves RyUtil untouched.
                if (ListUtil.isNotEmptyList(eimContactses)) {
                    RyUtil.setUserInfoProvider(eimContactses);
                }
            }
        });
    }
}
