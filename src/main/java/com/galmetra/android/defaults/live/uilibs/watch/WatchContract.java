/*
 * Groups the view and presenter interfaces for the watch screens. WatchView and WatchPresenter
 * cover the interactive overlay (chat, hand raising, sign-in, surveys, notices). LiveView and
 * LivePresenter cover the live picture area, and PlaybackView and PlaybackPresenter cover recorded
 * playback. Each view receives its presenter through setPresenter, and presenters drive views only
 * through these methods.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.app.Activity;
import android.widget.SeekBar;

import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.galmetra.android.defaults.live.model.bean.ClockInBean;
import com.galmetra.android.defaults.live.uilibs.util.emoji.InputUser;
import com.pelvador.business.data.Survey;
import com.pelvador.player.vod.VodPlayerView;

import java.util.List;

/**
 * 观看直播/回放界面的 MVP 约定
 */
public class WatchContract {

    public interface WatchView {
        void setPresenter(WatchPresenter presenter);

        Activity getActivity();

        void enterInteractive();

        void showChatView(boolean isShowEmoji, InputUser inputUser, int limitNo);

        void showRewardDialog(List<OpenPelvaDorUser> speakers);

        void showSignIn(String signInId, int countDownTime);

        void dismissSignIn();

        void showInvited();

        void showSurvey(Survey survey);

        void showSurvey(String url, String title);

        void dismissSurvey();

        void showDocReaNotice(boolean isShow);

        void showChatReaNotice(boolean isShow);

        void showOnlineNotice(String content);

        /**
         * WatchLivePresenter passes the seconds left on the hand-raise countdown, rounded up, and
         * 0 once the hand is down after cancelling or timing out.
         */
        void refreshHand(int duration);

        void setShowDetail(boolean isShow);

        void showNotice(String content);

        void dismissNotice();

        void isShowHand(boolean isShow);

        void showToast(String content);

        /**
         * Takes a string resource id, whereas the other overload takes the text itself.
         */
        void showToast(int id);

        /**
         * signType arrives exactly as it was given to WatchLivePresenter.getRandomSign.
         */
        void getRandomSignResult(ClockInBean randomSignBean, int signType);
    }

    public interface WatchPresenter {
        void start();

        void onRaiseHand();

        void replyInvite(int type);

        void submitSurvey(Survey survey, String result);

        void signIn(String signInId);
    }

    public interface LiveView {
        void setPresenter(LivePresenter presenter);

        /**
         * Receives the concurrent user count carried by online chat events.
         */
        void setOnlineNum(int num);

        void showToast(String message);
    }

    public interface LivePresenter {
        void start();

        /**
         * Called from the live fragment's onDestroy so the presenter can stop its timers.
         */
        void onFragmentDestory();
    }

    public interface PlaybackView {
        void setPresenter(PlaybackPresenter presenter);

        VodPlayerView getVideoView();

        Activity getmActivity();

        void setPlayIcon(boolean playIcon);

        void setProgressLabel(String currentPosition, String duration);

        void setSeekbarCurrentPosition(int position);

        void setSeekbarMax(int max);

        void showProgressbar(boolean showOrHide);

        void setScaleTypeText(int type);

        void setPlaySpeedText(String text);

        void setQualityChecked(String checkedId);

        void showToast(String message);

        int changeScreenOri();

        void playDirectly();

        void changeRewardTotal(String new_total);
    }

    public interface PlaybackPresenter {
        void start();

        void listUserByRoomId(String roomId, String corpCode, Activity activity);

        void onPlayClick();

        void onStopTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void changeScaleType();

        void setSpeed(String speed);

        void changeScreenOri();

        void onPause();

        void onFragmentStop();

        void onFragmentDestory();
    }
}
