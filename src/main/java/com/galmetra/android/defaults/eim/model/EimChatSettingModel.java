/*
 * Backs the chat settings screen: reads and changes a RongIM conversation's pinned state,
 * notification setting, discussion name, members and message history, and loads member contact
 * details through EimUtil. Every RongIM call answers through a ResultCallback or OperationCallback
 * that maps the outcome to a success or failed method on the presenter, turning the error code's
 * message into an AppErrorInfo cause. getPrivateChatInfo and getGroupChatInfo start several
 * independent requests at once, so the presenter may receive their results in any order and may
 * get more than one failure. Only the Rx user-info loads are tracked, in mSubscription, which
 * close cancels.
 */
package com.galmetra.android.defaults.eim.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.presenter.EimChatSettingPresenter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ry.util.RyUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class EimChatSettingModel {

    /**
     * Holds the most recent user-info load started by getUserInfoList or getNewMemberUserInfo;
     * each new load replaces the reference, and close unsubscribes whichever one it holds at that
     * moment.
     */
    private Subscription mSubscription;
    private EimChatSettingPresenter mChatSettingPresenter;

    public EimChatSettingModel(EimChatSettingPresenter chatSettingPresenter) {
        this.mChatSettingPresenter = chatSettingPresenter;
    }

    /**
     * 获取单聊信息
     *
     * @param targetId
     */
    public void getPrivateChatInfo(String targetId) {
        // Three requests start here without waiting on each other: pinned state, notification
        // status and the target's contact info.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation produces no callback at all, so the presenter keeps whatever
                // pinned state it already shows.
                if (conversation != null) {
                    mChatSettingPresenter.getConversationTopStateSuccess(conversation.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.getChatInfoFailed(errorInfo);
            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The constant is the receiver of equals, so a null status yields false rather
                // than throwing; only DO_NOT_DISTURB reads as muted, while NOTIFY reads as not
                // muted.
                boolean isNoNotification = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.equals(conversationNotificationStatus);
                mChatSettingPresenter.getConversationNotificationStateSuccess(isNoNotification);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.getChatInfoFailed(errorInfo);
            }
        });

        // The member list for a private chat is just targetId, and isCreator is passed as false.
        List<String> userIdList = new ArrayList<>();
        userIdList.add(targetId);
        getUserInfoList(userIdList, false);
    }

    /**
     * 获取群聊信息
     *
     * @param targetId
     */
    public void getGroupChatInfo(String targetId) {
        // Same pinned and notification reads as the private path but for DISCUSSION conversations,
        // followed by a third request for the discussion itself that supplies its name and member
        // list.
        RongIM.getInstance().getConversation(Conversation.ConversationType.DISCUSSION, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    mChatSettingPresenter.getConversationTopStateSuccess(conversation.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.getChatInfoFailed(errorInfo);
            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.DISCUSSION, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                boolean isNoNotification = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.equals(conversationNotificationStatus);
                mChatSettingPresenter.getConversationNotificationStateSuccess(isNoNotification);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.getChatInfoFailed(errorInfo);
            }
        });

        RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                // A null discussion leaves both name and members unreported; a missing name skips
                // only the name callback.
                if (discussion != null) {

                    //获取群组名
                    if (discussion.getName() != null) {
                        mChatSettingPresenter.getGroupNameSuccess(discussion.getName());
                    }

                    //获取用户信息
                    if (discussion.getCreatorId() != null && discussion.getMemberIdList() != null) {
                        // Compares the creator with the signed-in user, as returned by
                        // getCurrentUserId(), so the presenter can enable creator-only actions such as
                        // removing members.
                        boolean isCreator = discussion.getCreatorId().equals(MainApplication.getCurrentUserId());
                        // Members are loaded only when both creator id and member list are
                        // present; otherwise the presenter hears nothing about members from this
                        // path.
                        getUserInfoList(discussion.getMemberIdList(), isCreator);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed discussion lookup is reported as a members failure rather than a
                // chat-info failure.
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.getMembersInfoFailed(errorInfo);
            }
        });

    }

    /**
     * 获取用户信息
     *
     * @param userList
     * @param isCreator
     */
    private void getUserInfoList(List<String> userList, final boolean isCreator) {
        // Loads contacts for the given ids and carries isCreator through to the presenter; for
        // example ids [a, b] in a discussion created by the signed-in user lead to
        // getMembersInfoSuccess(contacts, true).
        mSubscription = EimUtil.loadContactsWithPinyinByUserIds(userList)
                .compose(RxJavaUtil.<List<EimContacts>>applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {
                    @Override
                    public void onNext(List<EimContacts> eimContactsList) {
                        // A null or empty contact list counts as failure with the
                        // eim_get_member_info_empty text, so the presenter never receives an empty
                        // member list as success.
                        if (ListUtil.isNotEmptyList(eimContactsList)) {
                            mChatSettingPresenter.getMembersInfoSuccess(eimContactsList, isCreator);
                        } else {
                            AppErrorInfo errorInfo = new AppErrorInfo();
                            errorInfo.setCause(ResourcesUtils.getString(R.string.eim_get_member_info_empty));
                            mChatSettingPresenter.getMembersInfoFailed(errorInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stream errors are converted by ThrowableUtil and reported through the
                        // same members-failed path as an empty result.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mChatSettingPresenter.getMembersInfoFailed(errorInfo);
                    }
                });

    }

    /**
     * 设置会话置顶
     *
     * @param type
     * @param targetId
     * @param isTop
     */
    public void setConversationTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        // The Boolean result is not inspected: any onSuccess is reported as
        // setConversationTopSuccess.
        RongIM.getInstance().setConversationToTop(type, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                mChatSettingPresenter.setConversationTopSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.setConversationTopFailed(errorInfo);
            }
        });
    }

    /**
     * 设置消息提醒
     *
     * @param type
     * @param targetId
     * @param isNoPrompt
     */
    public void setConversationNotificationState(Conversation.ConversationType type, String targetId, boolean isNoPrompt) {
        // Maps the flag onto the two RongIM statuses, mirroring how the getter paths read them
        // back: true gives DO_NOT_DISTURB, false gives NOTIFY.
        Conversation.ConversationNotificationStatus status = isNoPrompt ?
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        mChatSettingPresenter.setConversationNotificationStatusSuccess();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        AppErrorInfo errorInfo = new AppErrorInfo();
                        errorInfo.setCause(errorCode.getMessage());
                        mChatSettingPresenter.setConversationNotificationStatusFailed(errorInfo);
                    }
                });
    }

    /**
     * 删除成员
     *
     * @param targetId
     * @param userId
     */
    public void removeMemberFromDiscussion(String targetId, final String userId) {
        // userId is captured so the presenter learns which member to drop once the removal
        // succeeds.
        RongIM.getInstance().removeMemberFromDiscussion(targetId, userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                mChatSettingPresenter.removeMemberSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.removeMemberFailed(errorInfo);
            }
        });
    }

    /**
     * 获取邀请进群的成员用户信息
     *
     * @param newmemberList
     */
    public void getNewMemberUserInfo(List<String> newmemberList) {
        // Unlike getUserInfoList, an empty or null result triggers no callback; only a non-empty
        // list or an error reaches the presenter.
        mSubscription = EimUtil.loadContactsWithPinyinByUserIds(newmemberList)
                .compose(RxJavaUtil.<List<EimContacts>>applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mChatSettingPresenter.getNewMemberUserInfoFailed(appErrorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<EimContacts> eimContactsList) {
                        if (ListUtil.isNotEmptyList(eimContactsList)) {
                            mChatSettingPresenter.getNewMemberUserInfoSuccess(eimContactsList);
                        }
                    }
                });
    }

    /**
     * 设置群聊名称
     *
     * @param targetId
     * @param name
     */
    public void modifyGroupName(final String targetId, final String name) {
        RongIM.getInstance().setDiscussionName(targetId, name, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // OperationCallback returns no data, so the presenter is given the name that was
                // requested.
                mChatSettingPresenter.modifyGroupNameSuccess(name);
                //刷新列表
                RyUtil.refreshDiscussion(targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.modifyGroupNameFailed(errorInfo);
            }
        });
    }

    /**
     * 删除聊天记录
     *
     * @param conversationType
     * @param targetId
     */
    public void clearHistory(Conversation.ConversationType conversationType, String targetId) {
        // The Boolean result is ignored; any onSuccess is reported as clearHistorySuccess.
        RongIM.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                mChatSettingPresenter.clearHistorySuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                errorInfo.setCause(errorCode.getMessage());
                mChatSettingPresenter.clearHistoryFailed(errorInfo);
            }
        });
    }

    /**
     * Cancels only the user-info load held in mSubscription; it does nothing to RongIM requests
     * already started.
     */
    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

}
