/*
 * Static helpers around the RongIM SDK. They fetch a token from the app's backend, initialize and
 * connect the SDK only in allowed processes, and register four custom message types with their
 * display templates. They also send those messages and supply user and group display info to the
 * SDK. The expected call order is getRyToken, then initRongIM with the returned app key, then
 * connect with the token, as the bound service does. Display info comes from the local contacts
 * store or backend calls. It is handed to the SDK through providers set with
 * RongIM.setUserInfoProvider or setGroupInfoProvider and pushed into the SDK caches with refresh
 * calls. RongUserInfoManager cache lookups let callers skip work when info is already known.
 */
package com.galmetra.android.defaults.ry.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.eim.util.EimMsgUnreadListener;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ry.api.RyService;
import com.galmetra.android.defaults.ry.domain.RyHttpResult;
import com.galmetra.android.defaults.tam.adapter.TamMaterialMessageCellProvider;
import com.galmetra.android.defaults.tam.adapter.TamNoticeMessageCellProvider;
import com.galmetra.android.defaults.tam.adapter.TamSignMessageCellProvider;
import com.galmetra.android.defaults.tam.adapter.TamVoteMessageCellProvider;
import com.galmetra.android.defaults.tam.domain.TamMaterialMessage;
import com.galmetra.android.defaults.tam.domain.TamNoticeMessage;
import com.galmetra.android.defaults.tam.domain.TamSignMessage;
import com.galmetra.android.defaults.tam.domain.TamVoteMessage;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;

import java.util.List;

import rx.Observer;

/**
 * All members are static and the class keeps no fields, so every method works only through the
 * SDK, MainApplication and the data sources it calls.
 */
public class RyUtil {
    //注册自定义消息，初始化
    public static void initRongIM(Context mContext, String appKey) {
        // Proceeds only in the app's own process or the one named "io.rong.push"; in any other
        // process the method does nothing at all, including setting the current user info.
        if (AppInfoUtil.getPackageName().equals(AppInfoUtil.getCurProcessName(mContext)) ||
                "io.rong.push".equals(AppInfoUtil.getCurProcessName(mContext))) {
            RongIM.init(mContext, appKey);
            registerCustomMessageType();
            // Unread count changes in these six conversation types are delivered to
            // EimMsgUnreadListener.
            Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.DISCUSSION,Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE};
            if(RongIM.getInstance() != null) {
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new EimMsgUnreadListener(mContext), conversationTypes);
            }
            // Runs right after init, so the signed-in user's id, name and portrait are available
            // to the SDK before connect.
            setCurrentUserInfo();
        }
    }

    //获取融云token
    public static void getRyToken(final GetTokenStatusListener getTokenStatusListener){
        // ServiceManager returns the backend API interface imported from the api package, not the
        // Android service of the same name. onCompleted does nothing, so the listener is driven
        // only by onNext and onError.
        ServiceManager.getService(RyService.class).getToken()
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<RyHttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getTokenStatusListener.onGetTokenFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(RyHttpResult ryHttpResult) {
                        // Success requires a non-empty token; e.g. a null result or a token of ""
                        // both go to onGetTokenFailed with a fixed message, while a present token
                        // with a null app key is still passed on as success.
                        if(ryHttpResult != null && StringUtils.isNotEmpty(ryHttpResult.getToken())) {
                            getTokenStatusListener.onGetTokenSuccess(ryHttpResult.getToken(), ryHttpResult.getAppKey());
                        } else {
                            getTokenStatusListener.onGetTokenFailed("获取融云Token失败");
                        }
                    }
                });

    }

    //连接融云服务器
    public static void connect(String token, final Context mContext,final ConnectRyServiceStatusListener connectListener){
        // Stricter than initRongIM: only the app's main process connects. In any other process
        // none of the three listener methods is called.
        if (AppInfoUtil.getPackageName().equals(AppInfoUtil.getCurProcessName(mContext))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtil.debug("rongIm.connect.failed------>token已过期");
                    // The SDK rejected the token.
                    connectListener.onTokenInvalid();
                }

                @Override
                public void onSuccess(String userid) {
                    LogUtil.debug("rongIm.connect.sucess------>"+userid);
                    // The returned user id is only logged; the listener learns of success but not
                    // which id connected.
                    connectListener.onConnectSuccess();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.debug("rongIm.connect.failed------>"+errorCode.getMessage());
                    // The error code is only logged; the listener gets a bare failure and cannot
                    // tell error kinds apart.
                    connectListener.onConnectFailed();
                }
            });
        }
    }

    //注册自定义消息类型
    public static void registerCustomMessageType() {
        // Each message class is registered together with the cell provider that renders it.
        // initRongIM calls this right after RongIM.init.
        RongIM.registerMessageType(TamMaterialMessage.class);
        RongIM.registerMessageTemplate(new TamMaterialMessageCellProvider());

        RongIM.registerMessageType(TamSignMessage.class);
        RongIM.registerMessageTemplate(new TamSignMessageCellProvider());

        RongIM.registerMessageType(TamVoteMessage.class);
        RongIM.registerMessageTemplate(new TamVoteMessageCellProvider());

        RongIM.registerMessageType(TamNoticeMessage.class);
        RongIM.registerMessageTemplate(new TamNoticeMessageCellProvider());
    }

    //发送自定义素材组件消息
    public static void sendMaterialMessage(final Conversation.ConversationType conversationType, final String targetId,
                                           final String materialId, final String actMatId, final String sourceType,
                                           final String materialTitle, final String materialDetail, final String covreUrl){
        // Built through the message class's obtain factory and sent with two empty strings after
        // the message. Both callbacks are empty and the method returns nothing, so callers cannot
        // learn whether sending succeeded.
        TamMaterialMessage msg = TamMaterialMessage.obtain(materialId, actMatId, sourceType,
                materialTitle, materialDetail, covreUrl);
        RongIM.getInstance().sendMessage(conversationType, targetId, msg, "", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //发送自定义签到组件消息
    public static void sendSignMessage(final Conversation.ConversationType conversationType, final String targetId,
                                           final String signId, final String sourceType, final Integer effectiveTime){
        // Same send pattern as sendMaterialMessage; only the message differs, built from signId,
        // sourceType and effectiveTime.
        TamSignMessage msg = TamSignMessage.obtain(signId, sourceType, effectiveTime);
        RongIM.getInstance().sendMessage(conversationType, targetId, msg, "", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //发送自定义投票组件消息
    public static void sendVoteMessage(final Conversation.ConversationType conversationType, final String targetId,
                                       final String voteId, final String actMatId, final String sourceType,
                                       final String voteType){
        // Same send pattern as sendMaterialMessage, with a vote message built from voteId,
        // actMatId, sourceType and voteType.
        TamVoteMessage msg = TamVoteMessage.obtain(voteId, actMatId, sourceType, voteType);
        RongIM.getInstance().sendMessage(conversationType, targetId, msg, "", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //发送自定义知会组件消息
    public static void sendNoticeMessage(final Conversation.ConversationType conversationType, final String targetId,
                                       final String noticeId, final String actMatId, final String sourceType,
                                       final String noticeContent){
        // Same send pattern as sendMaterialMessage, with a notice message built from noticeId,
        // actMatId, sourceType and noticeContent.
        TamNoticeMessage msg = TamNoticeMessage.obtain(noticeId, actMatId, sourceType, noticeContent);
        RongIM.getInstance().sendMessage(conversationType, targetId, msg, "", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //该userInfo只包含户ID、姓名、头像
    public static void setCurrentUserInfo() {
        UserInfo userInfo = MainApplication.getUserInfo();
        // With no logged-in user nothing is set; a null face URL gives a null portrait instead of
        // being parsed.
        if(userInfo != null) {
            Uri portrait = null;
            if(userInfo.getFaceUrl() != null) {
                portrait = Uri.parse(userInfo.getFaceUrl());
            }
            io.rong.imlib.model.UserInfo currentUserInfo = new io.rong.imlib.model.UserInfo(userInfo.getUserId(),userInfo.getUserName(),portrait);
            RongIM.getInstance().setCurrentUserInfo(currentUserInfo);
        }
    }

    //设置用户信息
    public static void setUserInfoProvider(final EimContacts targetUser) {
        // Answers only targetUser's id and returns null for every other id; the true argument lets
        // the SDK cache what the provider returns.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
                if(targetUser.getUserId().equals(userId)) {
                    Uri portrait = null;
                    if(targetUser.getFaceUrl() != null) {
                        portrait = Uri.parse(targetUser.getFaceUrl());
                    }
                    return new io.rong.imlib.model.UserInfo(targetUser.getUserId(),targetUser.getUserName(),portrait);
                } else {
                    return null;
                }
            }
        }, true);
    }

    public static void setUserInfoProvider(final List<EimContacts> targetUserList) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
                // Linear scan where the first contact with a matching id wins; ids not in the list
                // resolve to null.
                for(EimContacts contact : targetUserList) {
                    if(contact.getUserId().equals(userId)) {
                        Uri portrait = null;
                        if(contact.getFaceUrl() != null) {
                            portrait = Uri.parse(contact.getFaceUrl());
                        }
                        return new io.rong.imlib.model.UserInfo(contact.getUserId(),contact.getUserName(),portrait);
                    }
                }
                return null;
            }
        }, true);
    }

    public static void setUserInfoProviderByIds(final List<String> memberIdList) {
        // Contacts are loaded for the given ids. A load error is ignored, and an empty result
        // leaves whatever provider was set before in place.
        EimUtil.loadContactsWithPinyinByUserIds(memberIdList).compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final List<EimContacts> memberList) {
                        if(ListUtil.isNotEmptyList(memberList)) {
                            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                @Override
                                public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
                                    for(EimContacts contact : memberList) {
                                        if(contact.getUserId().equals(userId)) {
                                            Uri portrait = null;
                                            if(contact.getFaceUrl() != null) {
                                                portrait = Uri.parse(contact.getFaceUrl());
                                            }
                                            return new io.rong.imlib.model.UserInfo(contact.getUserId(),contact.getUserName(),portrait);
                                        }
                                    }
                                    return null;
                                }
                            }, true);
                            // Pushes the members straight into the SDK cache, so ids already on
                            // screen update without waiting for a provider lookup.
                            refreshUserInfoProvider(memberList);
                        }
                    }
                });
    }
    public static void refreshUserInfoProvider(final List<EimContacts> targetUserList) {

        for(EimContacts contact : targetUserList) {
            // Contacts without a face URL are skipped entirely, so their names are not refreshed
            // either, unlike the single-contact overload below, which sends a null portrait.
            if(contact.getFaceUrl() != null) {
                Uri portrait = Uri.parse(contact.getFaceUrl());
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(contact.getUserId(),
                        contact.getUserName(), portrait));
            }
        }
    }

    public static void refreshUserInfoProvider(final EimContacts targetUser) {
        Uri portrait = null;
        if(targetUser.getFaceUrl() != null) {
            portrait = Uri.parse(targetUser.getFaceUrl());
        }
        RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(targetUser.getUserId(),
                targetUser.getUserName(), portrait));
    }

    public static void refreshCurrentUserInfo() {
        UserInfo userInfo = MainApplication.getUserInfo();
        if(userInfo != null) {
            Uri portrait = null;
            if(userInfo.getFaceUrl() != null) {
                portrait = Uri.parse(userInfo.getFaceUrl());
            }
            io.rong.imlib.model.UserInfo currentUserInfo = new io.rong.imlib.model.UserInfo(userInfo.getUserId(),userInfo.getUserName(),portrait);
            // Unlike setCurrentUserInfo, this only updates the SDK's cached entry for the current
            // user id.
            RongIM.getInstance().refreshUserInfoCache(currentUserInfo);
        }
    }

    public static void refreshDiscussion(String discussionId) {
        // A null discussion or an error leaves the discussion cache unchanged.
        RongIM.getInstance().getDiscussion(discussionId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                if(discussion != null) {
                    RongIM.getInstance().refreshDiscussionCache(discussion);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public static io.rong.imlib.model.UserInfo getUserInfoFromCache(String userId) {
        // Reads only the SDK's in-memory cache and never triggers a provider lookup or network
        // call.
        return RongUserInfoManager.getInstance().getUserInfo(userId);
    }

    public static boolean isUserInCache(String userId) {
        return getUserInfoFromCache(userId) != null;
    }

    /*
     *如果没有缓存，则从本地数据库获取；
     * 如果本地数据库没有，则从网络请求；最后再保存到本地数据库。
     * */
    public static void saveUserInfoToProvider(final String senderId) {

        // Lookup order: SDK cache, then local database, then backend. e.g. a sender found nowhere
        // is fetched from the backend, set as provider, cached and saved locally, so the next call
        // returns here at once.
        if(isUserInCache(senderId)) {
            return;
        }
        new AsyncTask<Void,Void,EimContacts>() {
            @Override
            protected EimContacts doInBackground(Void... voids) {
                // The database read runs on a background thread; onPostExecute then continues on
                // the main thread.
                return ContactsLocalDataSource.getContactsById(senderId);
            }

            @Override
            protected void onPostExecute(EimContacts eimContacts) {
                super.onPostExecute(eimContacts);

                if(eimContacts == null) {
                    EimUtil.loadContactsWithPinyinByUserId(senderId).compose(RxJavaUtil.applySchedulers())
                            .subscribe(new Observer<EimContacts>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(EimContacts eimContacts) {
                                    if(eimContacts != null) {
                                        setUserInfoProvider(eimContacts);
                                        refreshUserInfoProvider(eimContacts);
                                        // Only contacts fetched from the backend are saved; a
                                        // contact already found in the database is not written
                                        // again.
                                        ContactsLocalDataSource.saveContacts(eimContacts);
                                    }
                                }
                            });
                } else {
                    setUserInfoProvider(eimContacts);
                    // A database hit makes this sender the provider's only answer, replacing any
                    // list provider set earlier.
                    refreshUserInfoProvider(eimContacts);
                }
            }
        }.execute();
    }

    public static void setGroupInfoProvider(final String groupId, final String groupName) {
        // The provider is replaced only when this group is not yet cached. Once set, it answers
        // only this group's id and resolves other group ids to null.
        if(!isGroupInCache(groupId)) {
            RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                @Override
                public Group getGroupInfo(String s) {
                    // e.g. provider set for group "g1": asking for "g1" gives its name with a null
                    // portrait, asking for "g2" gives null.
                    if(groupId.equals(s)) {
                        return new Group(groupId,groupName,null);
                    } else {
                        return null;
                    }
                }
            },true);
        }

    }

    public static void refreshGroupInfoProvider(String groupId, String groupName) {
        // Writes into the group cache directly regardless of the provider, with a null portrait.
        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId,groupName,null));
    }

    public static boolean isGroupInCache(String groupId) {
        return getGroupInfoFromCache(groupId) != null;
    }

    public static Group getGroupInfoFromCache(String groupId) {
        return RongUserInfoManager.getInstance().getGroupInfo(groupId);
    }

    public static void saveGroupInfoToProviderIfNoCache(final String groupId) {

        // Returns early on a cache hit; saveGroupInfoToProvider below is identical except that it
        // always queries the backend.
        if(isGroupInCache(groupId)) {
            return;
        }
        ServiceManager.getService(RyService.class)
                .queryGroupUserIdsByGroupId(groupId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<EimGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EimGroup eimGroup) {
                        if (eimGroup != null) {

                            RyUtil.setGroupInfoProvider(groupId, eimGroup.getGroupName());
                            RyUtil.refreshGroupInfoProvider(groupId, eimGroup.getGroupName());
                            // Also replaces the user info provider with one covering this group's
                            // members, once their contacts load.
                            RyUtil.setUserInfoProviderByIds(eimGroup.getGroupMembers());
                        }
                    }
                });
    }

    public static void saveGroupInfoToProvider(final String groupId) {

        // Always queries and refreshes, so it picks up a renamed group even when an older name is
        // cached. Query errors are ignored and leave the caches unchanged.
        ServiceManager.getService(RyService.class)
                .queryGroupUserIdsByGroupId(groupId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<EimGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(EimGroup eimGroup) {

                        if (eimGroup != null) {

                            RyUtil.setGroupInfoProvider(groupId, eimGroup.getGroupName());
                            RyUtil.refreshGroupInfoProvider(groupId, eimGroup.getGroupName());
                            RyUtil.setUserInfoProviderByIds(eimGroup.getGroupMembers());
                        }

                    }
                });
    }

    public interface OnReceiveMessage {
        void onGroupNameChanged(String groupName);
    }

    /**
     * getRyToken calls onGetTokenSuccess only with a non-empty token; request errors and empty
     * results go to onGetTokenFailed.
     */
    public interface GetTokenStatusListener {
        void onGetTokenSuccess(String token, String appKey);
        //获取token失败后的处理方式
        void onGetTokenFailed(String errorCause);
    }

    /**
     * Each method matches one ConnectCallback outcome in connect: onTokenIncorrect, onSuccess and
     * onError, in that order.
     */
    public interface ConnectRyServiceStatusListener {
        void onTokenInvalid();
        void onConnectSuccess();
        void onConnectFailed();
    }
}
