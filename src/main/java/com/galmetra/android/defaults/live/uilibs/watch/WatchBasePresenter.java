/*
 * Presenter base shared by live and replay watch screens. It receives ChatServer events, keeps
 * only those for param.watchId, and passes them to the chat and watch views. It also loads
 * speakers and the coin balance and sends coin or point rewards; rewards announce themselves
 * through sendChat. Requests go into one CompositeSubscription, and detachModel both leaves the
 * chat and ends them, so it must be called when the screen goes away.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.uilibs.chat.ChatContract;
import com.galmetra.android.defaults.live.uilibs.chat.MessageChatData;
import com.galmetra.android.defaults.live.uilibs.util.ChatStringUtils;
import com.galmetra.android.defaults.live.uilibs.util.emoji.InputUser;
import com.galmetra.android.defaults.me.domain.UserStatistics;
import com.galmetra.lib.base.api.PointRewardService;
import com.galmetra.lib.base.net.BaseResponse;
import com.galmetra.lib.base.net.ResponseUtils;
import com.galmetra.lib.base.net.RetrofitManager;
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils;
import com.pelvador.business.ChatServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * 直播与回放观看共用：聊天室、讲师列表、金币与积分打赏
 */
abstract class WatchBasePresenter implements ChatContract.ChatPresenter, ChatServer.Callback {
    protected final WatchContract.WatchView watchView;
    protected final Param param;
    protected final ChatContract.ChatView chatView;
    /**
     * Holds the requests of getUserStatisticsNew, listUserByRoomId, getCoinAmount and rewardLive,
     * but not pointsReward, so detachModel cancels only the first four.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Replaced whole by listUserByRoomId when a non-null list arrives; it starts empty until then.
     */
    protected List<OpenPelvaDorUser> speakers = new ArrayList<>();
    // 用户可用金币
    public int totalCoin;

    WatchBasePresenter(ChatContract.ChatView chatView, WatchContract.WatchView watchView, Param param) {
        this.chatView = chatView;
        this.watchView = watchView;
        this.param = param;
        // Runs after the fields are set, so the chat view already sees a complete presenter if it
        // calls back during setPresenter.
        chatView.setPresenter(this);
    }

    protected void joinChat() {
        // Leaving before joining means a repeated call, such as the one onLoginReturn makes,
        // starts from a left state rather than joining on top of an earlier join.
        ChatServer.leave(this);
        ChatServer.join(this);
    }

    @Override
    public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
        // Messages for other rooms are dropped. param.watchId must be non-null, because equals is
        // called on it.
        if (!param.watchId.equals(chatInfo.room)) return;
        // Only these three events reach the chat list and turn on the chat notice. Any other event
        // from the same room is ignored.
        if ("msg".equals(chatInfo.event) || "online".equals(chatInfo.event) || "offline".equals(chatInfo.event)) {
            chatView.notifyDataChangedChat(MessageChatData.from(chatInfo));
            watchView.showChatReaNotice(true);
        }
    }

    @Override
    public void sendChat(String text) {
        // Sends under the current user's id and name in the watched room, so the echo comes back
        // through onChatMessageReceived like any other message.
        ChatServer.sendChat(param.watchId, MainApplication.getCurrentUserId(), MainApplication.getUserName(), text);
    }

    @Override
    public void sendQuestion(String content) {
        ChatServer.sendQuestion(param.watchId, MainApplication.getCurrentUserId(), MainApplication.getUserName(), content);
    }

    @Override
    public void showChatView(boolean isShowEmoji, InputUser user, int limitNo) {
        watchView.showChatView(isShowEmoji, user, limitNo);
    }

    @Override
    public void onLoginReturn() {
        joinChat();
    }

    public void getUserStatisticsNew() {
        subscriptions.add(ServiceManager.getService(PelvaDorLiveService.class)
                .getUserStatisticsNew(MainApplication.getCurrentUserId())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<UserStatistics>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserStatistics userStatistics) {
                    }
                }));
    }

    public void listUserByRoomId(String roomId, String corpCode, Activity activity) {
        subscriptions.add(ServiceManager.getService(PelvaDorLiveService.class)
                .listUserByRoomId(roomId, corpCode)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<List<OpenPelvaDorUser>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<OpenPelvaDorUser> users) {
                        // A null list keeps the previous speakers instead of clearing them.
                        if (users != null) speakers = users;
                    }
                }));
    }

    /** 查询可用金币，结果到达后把余额作为 what 发给 handler */
    public void getCoinAmount(Handler handler) {
        subscriptions.add(ServiceManager.getService(PelvaDorLiveService.class).getCoinAmount()
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer coin) {
                        // On a null amount the previous balance is kept, but a message is still
                        // sent with it. If the request fails, no message is sent at all.
                        if (coin != null) totalCoin = coin;
                        // Sends the balance as the message's what value, with no object attached;
                        // a balance of 120 arrives as what 120.
                        handler.sendEmptyMessage(totalCoin);
                    }
                }));
    }

    /** 金币打赏，成功后在聊天室里发出打赏消息 */
    public void rewardLive(Activity activity, String accountId, String receiveId, String activityId, int rewardValue,
                           String nickName, String receiveName, String receiveUserName) {
        subscriptions.add(ServiceManager.getService(PelvaDorLiveService.class)
                .rewardLive(accountId, receiveId, activityId, rewardValue, MainApplication.getCorpCode(), nickName)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        watchView.showToast(R.string.live_reward_failed);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // A null or false answer counts as failure, the same as an error.
                        if (Boolean.TRUE.equals(success)) {
                            // Adjusts the local balance without another query; 120 coins and a
                            // 20-coin reward leave 100.
                            totalCoin -= rewardValue;
                            // Announces the reward in the room as REWARD_KEY, the receiver's name,
                            // COIN_TAG and the amount, joined with no separators.
                            sendChat(ChatStringUtils.REWARD_KEY + receiveName + ChatStringUtils.COIN_TAG + rewardValue);
                            watchView.showToast(R.string.live_reward_succeed);
                        } else {
                            watchView.showToast(R.string.live_reward_failed);
                        }
                    }
                }));
    }

    /** 积分打赏 */
    public void pointsReward(Map<String, Object> map, String userName, int amount) {
        // Uses a different service stack from the coin calls: RetrofitManager and RxJava
        // schedulers from the base library. Its subscription is not added to subscriptions.
        RetrofitManager.INSTANCE.createBaseApiService(PointRewardService.class).rewardPointToAnchor(map)
                .compose(SchedulerUtils.<BaseResponse<String>>ioToMain())
                .compose(ResponseUtils.INSTANCE.<String>handleResult())
                .subscribe(result -> {
                    // Sends the same chat format as a coin reward, with the user name and point
                    // amount in place of the receiver's name and coin value.
                    sendChat(ChatStringUtils.REWARD_KEY + userName + ChatStringUtils.COIN_TAG + amount);
                    watchView.showToast(R.string.live_reward_succeed);
                }, throwable -> watchView.showToast(R.string.live_reward_failed));
    }

    public void detachModel() {
        ChatServer.leave(this);
        // A CompositeSubscription that has been unsubscribed ends anything added to it later at
        // once, so requests started after detachModel do not deliver results.
        subscriptions.unsubscribe();
    }
}
