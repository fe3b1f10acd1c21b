/*
 * Presenter for watching a live stream, built on WatchBasePresenter. The constructor makes it the
 * presenter for the live view, the portrait, landscape and optional question chat views, and the
 * watch view; start joins the chat and loads the speaker list. Incoming chat events are fanned out
 * to both chat lists, the online count and the question list. The hand-raise button toggles a
 * 30-second countdown shown through refreshHand, sign-in, invite and survey replies update the
 * watch view, and random sign-in results are fetched and passed on.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.os.CountDownTimer;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.model.bean.ClockInBean;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.uilibs.chat.ChatContract;
import com.galmetra.android.defaults.live.uilibs.chat.MessageChatData;
import com.pelvador.business.ChatServer;
import com.pelvador.business.data.Survey;

import rx.Observer;

/**
 * 观看直播：聊天、问答、举手、签到、问卷、随机签到
 */
public class WatchLivePresenter extends WatchBasePresenter implements WatchContract.WatchPresenter, WatchContract.LivePresenter {
    // 举手后等待主持人回应的秒数
    private static final int HAND_DURATION = 30;
    private final WatchContract.LiveView liveView;
    private final ChatContract.ChatView landscapeChatView;
    private final ChatContract.ChatView questionView;
    /**
     * Non-null only while a hand raise is pending; onRaiseHand uses it to decide between raising
     * and cancelling.
     */
    private CountDownTimer handTimer;

    public WatchLivePresenter(WatchContract.LiveView liveView, DocumentFragment docFragment, ChatContract.ChatView chatView,
                              ChatContract.ChatView landscapeChatView, ChatContract.ChatView questionView,
                              WatchContract.WatchView watchView, Param param) {
        super(chatView, watchView, param);
        this.liveView = liveView;
        this.landscapeChatView = landscapeChatView;
        this.questionView = questionView;
        liveView.setPresenter(this);
        landscapeChatView.setPresenter(this);
        // questionView may be null, and every use below checks it first.
        if (questionView != null) questionView.setPresenter(this);
        watchView.setPresenter(this);
    }

    @Override
    public void start() {
        joinChat();
        listUserByRoomId(param.watchId, MainApplication.getCorpCode(), watchView.getActivity());
    }

    @Override
    public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
        // The base call already filters the room and updates the portrait chat, but its early
        // return does not stop this method, so the room is checked again.
        super.onChatMessageReceived(chatInfo);
        if (!param.watchId.equals(chatInfo.room)) return;
        if ("msg".equals(chatInfo.event) || "online".equals(chatInfo.event) || "offline".equals(chatInfo.event)) {
            landscapeChatView.notifyDataChangedChat(MessageChatData.from(chatInfo));
        }
        // An online event without onlineData leaves the count as it was.
        if ("online".equals(chatInfo.event) && chatInfo.onlineData != null) {
            liveView.setOnlineNum(chatInfo.onlineData.concurrent_user);
        }
        if ("question".equals(chatInfo.event) && questionView != null) {
            questionView.notifyDataChangedQe(chatInfo);
        }
    }

    @Override
    public void onRaiseHand() {
        if (handTimer != null) {
            // 再次点击为取消举手
            handTimer.cancel();
            handTimer = null;
            watchView.refreshHand(0);
            return;
        }
        watchView.showToast(R.string.live_hand_up_sent);
        // 30 × 1000 ms with one tick per second; the first tick comes right after start.
        handTimer = new CountDownTimer(HAND_DURATION * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 29,400 ms left shows 30 and the display reaches 1 rather than 0
                // before onFinish.
                watchView.refreshHand((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared here so the next click starts a new raise instead of being taken as a
                // cancel.
                handTimer = null;
                watchView.refreshHand(0);
            }
        }.start();
    }

    @Override
    public void replyInvite(int type) {
        // 1 同意上麦，2 拒绝
        if (type == 2) {
            // Any other type, including acceptance, has no effect here.
            watchView.showToast(R.string.live_invite_refused);
        }
    }

    @Override
    public void submitSurvey(Survey survey, String result) {
        watchView.dismissSurvey();
        watchView.showToast(R.string.live_survey_submitted);
    }

    @Override
    public void signIn(String signInId) {
        watchView.dismissSignIn();
    }

    /**
     * onlyTime 为 true 只查询本轮签到信息；signType 1 签到成功，2 签到失败，0 仅查询
     */
    public void getRandomSign(boolean onlyTime, String activityId, int signType) {
        subscriptions.add(ServiceManager.getService(PelvaDorLiveService.class).randomSign(onlyTime, activityId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<ClockInBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ClockInBean clockInBean) {
                        // A null result is ignored, and errors produce no view call here.
                        if (clockInBean != null) watchView.getRandomSignResult(clockInBean, signType);
                    }
                }));
    }

    @Override
    public void onFragmentDestory() {
        // Cancelling stops further tick and finish callbacks once the view is gone; chat
        // membership and requests are released separately by detachModel.
        if (handTimer != null) handTimer.cancel();
    }
}
