// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): in-memory conversations, discussions and
// user/group info; chats are opened by the implicit intent rong://<package>/conversation/<type>?targetId=&title=.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static Context context;
    private static String appKey;
    private static String connectedUserId;
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationBehaviorListener conversationBehaviorListener;

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Discussion> discussions = new HashMap<>();
    private UserInfo currentUserInfo;
    private OnSendMessageListener sendMessageListener;
    private final List<String> order = new ArrayList<>();
    private Runnable messagesChanged;
    private int lastMessageId;
    private int lastDiscussionId;

    public static void init(Context ctx, String key) {
        context = ctx.getApplicationContext();
        appKey = key;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                callback.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String userId) {
                connectedUserId = userId;
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Nothing arrives from a server here, so the unread count reported is 0. */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        listener.onMessageIncreased(0);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public void refreshDiscussionCache(Discussion discussion) {
        discussions.put(discussion.getId(), discussion);
    }

    public void startPrivateChat(Context ctx, String targetId, String title) {
        startConversation(ctx, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context ctx, String groupId, String title) {
        startConversation(ctx, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void startDiscussionChat(Context ctx, String discussionId, String title) {
        startConversation(ctx, Conversation.ConversationType.DISCUSSION, discussionId, title);
    }

    /** The kit's own list screen is opened when the app declares none for the link. */
    public void startConversationList(Context ctx) {
        Intent intent = new Intent(Intent.ACTION_VIEW, rongUri(ctx).appendPath("conversationlist").build());
        if (ctx.getPackageManager().resolveActivity(intent, 0) == null) {
            intent.setClass(ctx, ConversationListActivity.class);
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** Conversations that hold messages, the latest first. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (int i = order.size() - 1; i >= 0; i--) {
            list.add(conversations.get(order.get(i)));
        }
        return list;
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : list;
    }

    public String getDiscussionName(String discussionId) {
        Discussion discussion = discussions.get(discussionId);
        return discussion == null ? null : discussion.getName();
    }

    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> type) {
        return templates.get(type);
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public void setOnMessagesChanged(Runnable listener) {
        messagesChanged = listener;
    }

    private void startConversation(Context ctx, Conversation.ConversationType type, String targetId, String title) {
        start(ctx, rongUri(ctx).appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build());
    }

    private static Uri.Builder rongUri(Context ctx) {
        return Uri.parse("rong://" + ctx.getApplicationInfo().packageName).buildUpon();
    }

    private static void start(Context ctx, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    private String currentUserId() {
        return currentUserInfo != null ? currentUserInfo.getUserId() : connectedUserId;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, RongIMClient.SendMessageCallback callback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        // This stub keeps the message only in these in-memory maps and reports it sent at once, on
        // the calling thread. RongIM instead delivers it through the RongCloud server and reports
        // success or failure later.
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        conversation(type, targetId);
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key(type, targetId), list);
        }
        list.add(message);
        order.remove(key(type, targetId));
        order.add(key(type, targetId));
        if (messagesChanged != null) {
            messagesChanged.run();
        }
        if (callback != null) {
            callback.onSuccess(++lastMessageId);
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(message);
        }
        if (sendMessageListener != null) {
            sendMessageListener.onSent(message, null);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        messages.remove(key(type, targetId));
        order.remove(key(type, targetId));
        callback.onSuccess(true);
    }

    /** A conversation with no message, top flag or status yet is reported as null. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        conversation(type, targetId).setTop(isTop);
        callback.onSuccess(true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        callback.onSuccess(conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY
                : conversation.getNotificationStatus());
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        conversation(type, targetId).setNotificationStatus(status);
        callback.onSuccess(status);
    }

    /** The creator joins the members; the new discussion's chat is opened, then the id reported. */
    public void createDiscussionChat(Context ctx, List<String> userIds, String name,
                                     RongIMClient.CreateDiscussionCallback callback) {
        String id = "discussion" + (++lastDiscussionId);
        List<String> members = new ArrayList<>(userIds);
        if (currentUserId() != null && !members.contains(currentUserId())) {
            members.add(0, currentUserId());
        }
        discussions.put(id, new Discussion(id, name, currentUserId(), members));
        startConversation(ctx, Conversation.ConversationType.DISCUSSION, id, name);
        callback.onSuccess(id);
    }

    public void getDiscussion(String discussionId, RongIMClient.ResultCallback<Discussion> callback) {
        Discussion discussion = discussions.get(discussionId);
        if (discussion == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_IN_DISCUSSION);
        } else {
            callback.onSuccess(discussion);
        }
    }

    public void setDiscussionName(String discussionId, String name, RongIMClient.OperationCallback callback) {
        Discussion discussion = discussions.get(discussionId);
        if (discussion != null) {
            discussion.setName(name);
        }
        done(discussion, callback);
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIds, RongIMClient.OperationCallback callback) {
        Discussion discussion = discussions.get(discussionId);
        if (discussion != null) {
            for (String userId : userIds) {
                if (!discussion.getMemberIdList().contains(userId)) {
                    discussion.getMemberIdList().add(userId);
                }
            }
        }
        done(discussion, callback);
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, RongIMClient.OperationCallback callback) {
        Discussion discussion = discussions.get(discussionId);
        if (discussion != null) {
            discussion.getMemberIdList().remove(userId);
        }
        done(discussion, callback);
    }

    public void quitDiscussion(String discussionId, RongIMClient.OperationCallback callback) {
        done(discussions.remove(discussionId), callback);
    }

    private static void done(Discussion discussion, RongIMClient.OperationCallback callback) {
        if (discussion == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_IN_DISCUSSION);
        } else {
            callback.onSuccess();
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface LocationProvider {
        interface LocationCallback {
        }
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public enum SentMessageErrorCode {
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
