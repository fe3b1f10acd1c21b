/*
 * Runs a full-screen video screen that takes its play options from the VideoPlayerManager
 * singleton, loads them into the VideoPlayer view and its controller, and reports each playback
 * state back through VideoPlayerManager.doCallBack. A connectivity receiver and the player
 * callbacks share the network flags and mSeekPosition: a lost network shows a retry tip, and a
 * restored network resumes from the saved position. On mobile data a confirm dialog pauses
 * playback until the user continues or leaves. onCreate must call init, then initViews, then play,
 * and onDestroy undoes what init registered.
 */
package com.teldalin.campo.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Toast;

import com.teldalin.annotation.Subcriber;
import com.teldalin.campo.CampoClient;
import com.teldalin.campo.CampoManager;
import com.teldalin.campo.CampoProcess;
import com.teldalin.campo.R;
import com.teldalin.campo.jsobject.VideoPlayerCallbackData;
import com.teldalin.campo.webview.plugin.utils.VideoPlayerManager;
import com.ixrarel.android.uiframwork.JUIBaseActivity;
import com.ixrarel.android.uiframwork.dialog.NomalDialog;
import com.ixrarel.android.uiframwork.pub.JUIBaseGlbParam;
import com.ixrarel.android.uiframwork.videoplayer.VideoPlayer;
import com.ixrarel.android.uiframwork.videoplayer.VideoPlayerController;
import com.lib.utilities.log.JLog;

import de.greenrobot.event.ThreadMode;

/**
 *视频播放器
 */
public class VideoPlayerActivity extends JUIBaseActivity implements VideoPlayer.VideoPlayerCallback {

    private static final String TAG = "VideoPlayer";

    /**
     * Description strings sent as desc in VideoPlayerCallbackData, each paired in doCallBack with
     * the STATE_ constant of the same name.
     */
    private static final String CALLBACK_START = "start";
    private static final String CALLBACK_PAUSE = "pause";
    private static final String CALLBACK_SEEK = "seek";
    private static final String CALLBACK_EXIT = "exit";
    private static final String CALLBACK_ERROR = "error";
    private static final String CALLBACK_COMPLETED = "completed";
    /**
     * State codes have two uses: the state argument of VideoPlayerManager.doCallBack, and the tag
     * given to showCenterTip that comes back as obj in onClickEvent to pick a button's action. For
     * example, STATE_START tags the network error tip, so clicking it replays.
     */
    private static final int STATE_START = 0;
    private static final int STATE_PAUSE = 1;
    private static final int STATE_SEEK = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_EXIT = 4;
    private static final int STATE_COMPLETED = 5;

    /**
     * Intent extra key whose value, stored in moduleID, picks the CampoClient that openVipWebView
     * redirects through.
     */
    public static final String MODULE_ID = "MODULE_ID";

    private VideoPlayerController mVideoPlayerController;//视频播放控制栏
    private VideoPlayer mVideoPlayer;//视频播放器
    private ViewStub mViewStub;//引导界面
    /**
     * Written by onPause, the connectivity receiver and onVideoError. onResume and the dialog's
     * continue button seek back only when it is above 0.
     */
    private int mSeekPosition = 0;//记录播放位置
    /**
     * Set by showNetworkError to block the mobile-data dialog over the error tip, and cleared when
     * the user retries from a tip in onClickEvent.
     */
    private boolean mShowNetworkError = false;//显示网络错误，不重复显示
    /**
     * Starts false and is set true only in the receiver, so until a connectivity broadcast reports
     * a network, onVideoStart treats the network as down.
     */
    private boolean isNetworkAvailable = false;//网络状态
    /**
     * Set on every connectivity broadcast. onVideoError uses it to try one resume replay and
     * clears it when it does.
     */
    private boolean isNetworkChanged = false;//网络状态发生了变化
    private String moduleID;//传进来的moduleID
    private Object mCustomObj;//透传数据
    private boolean mDialogVisible = false;//Dialog是否显示
    /**
     * Cleared once the user accepts mobile data; after that, a switch to mobile only shows overlay
     * text instead of the dialog.
     */
    private boolean mShowDialogTag = true;//是否显示非wifi情况下弹出提示的Dialog
    private VideoPlayerCallbackData mVideoPlayerCallbackData;
    /**
     * Cleared after the first start on mobile data, so the dialog check in onVideoStart runs once.
     * On other networks it stays true and showGuide is tried on every start.
     */
    private boolean mInitNetworkCheck = true;//视频资源初始化的网络检查，用于判断是否显示非wifi情况下弹出提示的Dialog
    private ConnectivityManager mConnectivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with the screen kept on for the whole time this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.video_player_main_layout);
        // init registers the receiver before initViews sets mVideoPlayer; any broadcast handled
        // while it is null only marks the network unavailable. play must come after initViews
        // because it uses both views.
        init();
        initViews();
        play();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            moduleID = intent.getStringExtra(MODULE_ID);
        }
        // Registers with the event bus so eventVideoEnd receives the video_end_tag event;
        // onDestroy unregisters it.
        CampoProcess.getInstanceof().register(this);
        mConnectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Each broadcast marks the network as changed. With an active mobile network it saves the
     * position and either asks through the dialog or shows overlay text. Another network type acts
     * only when it reports not connected. No active network just marks it unavailable; the error
     * tip then comes from later player callbacks.
     */
    private final BroadcastReceiver mBroadcastReceiver =
            new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
                        isNetworkChanged = true;
                        if (networkInfo != null && mVideoPlayer != null) {
                            int networkType = networkInfo.getType();
                            JLog.e(TAG, "type: " + networkType);
                            isNetworkAvailable = true;
                            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                                // The position is saved before showNormalDialog pauses the player,
                                // so the continue button can seek back to it.
                                mSeekPosition = mVideoPlayer.getCurrentPosition();
                                if (mShowDialogTag) {
                                    showNormalDialog();
                                } else {
                                    mVideoPlayerController.setCLayerText(210, 90, getString(R.string.video_player_network_operator_tip));
                                }
                            } else {
                                // A connected non-mobile network keeps isNetworkAvailable true and
                                // changes nothing else.
                                boolean isConnected = networkInfo.isConnected();
                                if (!isConnected) {
                                    isNetworkAvailable = false;
                                    showNetworkError();
                                    JLog.e(TAG, "isConnected: false");
                                }
                            }
                        } else {
                            JLog.e(TAG, "networkInfo is null ");
                            isNetworkAvailable = false;
                        }
                    }
                }
            };

    private void initViews() {
        mVideoPlayer = (VideoPlayer) findViewById(R.id.videoView);
        mVideoPlayerController = (VideoPlayerController) findViewById(R.id.media_controller);
        mViewStub = (ViewStub) findViewById(R.id.video_player_guide_vew);
        // Both views stay hidden until play finds play options.
        mVideoPlayer.setVisibility(View.GONE);
        mVideoPlayerController.setVisibility(View.GONE);
        mVideoPlayerController.setActivity(this);
        mVideoPlayer.setVideoPlayerController(mVideoPlayerController);
        mVideoPlayer.setVideoPlayerCallback(this);
    }

    @Override
    protected void onPause() {
        if (mVideoPlayer != null) {
            // The position is saved before pausing so onResume can seek back to it.
            mSeekPosition = mVideoPlayer.getCurrentPosition();
            mVideoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mVideoPlayer != null) {
            // Only a saved position above 0 is restored, so a video paused at 0 does not restart
            // here. While the mobile-data dialog is showing, playback stays paused until the user
            // chooses.
            if (mSeekPosition > 0) {
                mVideoPlayer.seekTo(mSeekPosition);
                if (!mDialogVisible) {
                    mVideoPlayer.start();
                }
            }
        }
        super.onResume();
    }

    @Subcriber(tag = "video_end_tag", threadMode = ThreadMode.MainThread)
    public void eventVideoEnd(Object object) {
        // Runs on the main thread for events tagged video_end_tag and shows the end tip.
        JLog.e(TAG, "eventVideoEnd");
        end();
    }

    @Override
    protected void onDestroy() {
        CampoProcess.getInstanceof().unregister(this);
        // The receiver registered in init must be unregistered here, or the activity leaks it.
        unregisterReceiver(mBroadcastReceiver);
        VideoPlayerManager.getInstance().release();
        super.onDestroy();

    }

    /**
     * 播放
     */
    private void play() {
        // Without play options, nothing is loaded and the views stay hidden. setVideoDatas(false)
        // sets the path and start position, and isAutoplay decides whether playback starts at
        // once.
        if (VideoPlayerManager.getInstance().getPlayVideoOptions() != null) {
            setVideoDatas(false);
            boolean autoPlay = VideoPlayerManager.getInstance().getPlayVideoOptions().isAutoplay();
            mVideoPlayer.setVisibility(View.VISIBLE);
            mVideoPlayerController.setVisibility(View.VISIBLE);
            if (autoPlay) {
                mVideoPlayer.start();
            }
        }
    }

    /**
     * 播放结束
     */
    private void end() {
        // The end-tip type picks the tip. Type 1 is tagged STATE_ERROR, so its click opens the
        // end-tips URL, and the bottom layer is hidden. Type 2 is tagged STATE_EXIT: onClickEvent
        // replays on type 6 and plays the next video on type 7. Type 3 is tagged STATE_COMPLETED
        // and replays. Any other type shows nothing. An empty title falls back to a default
        // string.
        if (VideoPlayerManager.getInstance().getVideoEndTips() != null) {
            int type = VideoPlayerManager.getInstance().getVideoEndTips().getType();
            String text = VideoPlayerManager.getInstance().getVideoEndTips().getText();
            String title = VideoPlayerManager.getInstance().getVideoEndTips().getTitle();
            JLog.e(TAG, "text: " + text + ",title: " + title);
            switch (type) {
                case 1:
                    mVideoPlayerController.showCenterTip(text, "", TextUtils.isEmpty(title) ? getString(R.string.IDS_VIDEO_BUY) : title, STATE_ERROR);
                    mVideoPlayerController.hideBottomLayer();
                    break;
                case 2:
                    mVideoPlayerController.showCenterTip(text, getString(R.string.IDS_VIDEO_PLAYER_REPLAY), TextUtils.isEmpty(title) ? getString(R.string.IDS_VIDEO_NEXT) : title, STATE_EXIT);
                    break;
                case 3:
                    mVideoPlayerController.showCenterTip(text, "", TextUtils.isEmpty(title) ? getString(R.string.IDS_VIDEO_PLAYER_REPLAY) : title, STATE_COMPLETED);
                    break;
            }
        }
    }

    /**
     * 播放开始回调
     */
    @Override
    public void onVideoStart() {
        // While the network is not known to be available, the player is released and the error tip
        // shown, with no start callback.
        if (!isNetworkAvailable) {
            showNetworkError();
            return;
        }
        doCallBack(STATE_START, 0, CALLBACK_START);
        NetworkInfo netWorkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (netWorkInfo != null && mVideoPlayer != null && mVideoPlayerController != null) {
            // On mobile data the dialog is offered once, unless already accepted, and the check is
            // then switched off. On other networks the guide may be shown instead.
            if (mInitNetworkCheck) {//检查网络是否是非wifi情况
                if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (mShowDialogTag) {
                        showNormalDialog();
                    }
                    mInitNetworkCheck = false;
                } else {
                    showGuide();
                }
            }
        }
    }

    /**
     * 播放暂停回调
     */
    @Override
    public void onVideoPause() {
        doCallBack(STATE_PAUSE, 0, CALLBACK_PAUSE);
    }

    /**
     * 播放跳转回调
     */
    @Override
    public void onVideoSeek() {
        // A seek restarts playback unless the mobile-data dialog is holding it paused.
        if (!mDialogVisible) {
            if (mVideoPlayer != null) {
                mVideoPlayer.start();
            }
        }
        doCallBack(STATE_SEEK, 0, CALLBACK_SEEK);
    }

    /**
     * 播放退出回调
     */
    @Override
    public void onVideoExit() {
        doCallBack(STATE_EXIT, 0, CALLBACK_EXIT);
    }

    /**
     * 播放出错回调
     */
    @Override
    public void onVideoError(int code) {
        JLog.e(TAG, "onVideoError");
        // After a connectivity change, an error with a position above 0 and a live network is
        // treated as an interruption and is not reported. For example, at 30000 the player replays
        // from 30000 and isNetworkChanged is cleared, so the next error is reported.
        if (isNetworkChanged && mVideoPlayer != null) {
            mSeekPosition = mVideoPlayer.getCurrentPosition();
            JLog.e(TAG, "save position: " + mSeekPosition);
            if (mSeekPosition > 0 && isNetworkAvailable) {
                isNetworkChanged = false;
                mVideoPlayer.replay(mSeekPosition);
                return;
            }
        }
        // With the network down, only the retry tip is shown and no error callback is sent.
        if (!isNetworkAvailable) {
            showNetworkError();
            return;
        }
        if (mVideoPlayerController != null) {
            // Codes 1 and 2 show a generic error with no button text, tagged STATE_SEEK, and a
            // click on it replays. Code 3 shows a load failure with a replay button, tagged
            // STATE_PAUSE. Other codes show no tip but are still released and reported.
            switch (code) {
                case 1:
                case 2:
                    mVideoPlayerController.showCenterTip(getString(R.string.video_player_error), "", "", STATE_SEEK);
                    break;
                case 3:
                    mVideoPlayerController.showCenterTip(getString(R.string.video_loadfaild), "", getString(R.string.IDS_VIDEO_PLAYER_REPLAY), STATE_PAUSE);
                    break;
            }
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release(true);
        }
        doCallBack(STATE_ERROR, code, CALLBACK_ERROR);
    }

    /**
     * 播放完成回调
     */
    @Override
    public void onVideoCompleted() {
        if (mVideoPlayer != null) {
            int currentPosition = mVideoPlayer.getCurrentPosition();
            int duration = mVideoPlayer.getDuration();
            // A completion before the duration is treated as an interruption. With duration 60000
            // and position 40000: if the network is down, the error tip shows; if it is up, the
            // gap of 20000 is over 5000, so it replays from 40000. At 57000 the gap is 3000, so it
            // is reported as completed.
            if (currentPosition < duration && !isNetworkAvailable) {
                showNetworkError();
            } else if (currentPosition < duration && duration - currentPosition > 5000 && isNetworkAvailable) {
                mVideoPlayer.replay(currentPosition);
            } else {
                doCallBack(STATE_COMPLETED, 0, CALLBACK_COMPLETED);
            }
        } else {
            doCallBack(STATE_COMPLETED, 0, CALLBACK_COMPLETED);
        }

    }

    /**
     * 事件点击回调
     */
    @Override
    public void onClickEvent(int type, Object obj) {
        JLog.e(TAG, "onClickEvent");
        // While the network is unavailable, every click only shows a toast.
        if (!isNetworkAvailable) {
            Toast.makeText(getApplicationContext(), R.string.video_player_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (obj != null && mVideoPlayer != null) {
            switch (type) {
                case 6:
                    // obj is compared with a boxed int through equals, so only an Integer with the
                    // same value matches.
                    if (obj.equals(STATE_EXIT)) {
                        JLog.e(TAG, "replay");
                        if (mVideoPlayerController != null) {
                            mVideoPlayerController.hideCenterTip();
                        }
                        mVideoPlayer.replay();
                    }
                    break;
                case 7:
                    if (obj.equals(STATE_COMPLETED)) {
                        if (mVideoPlayerController != null) {
                            mVideoPlayerController.hideCenterTip();
                        }
                        if (mVideoPlayer != null) {
                            JLog.e(TAG, "replay");
                            mVideoPlayer.replay();
                        }
                    } else if (obj.equals(STATE_EXIT)) {
                        if (VideoPlayerManager.getInstance().getEndVideoOptions() != null) {
                            JLog.e(TAG, "play next");
                            if (mVideoPlayerController != null) {
                                mVideoPlayerController.hideCenterTip();
                            }
                            // Loads the end-video options in place of the current ones, replacing
                            // mCustomObj, before playNext starts them.
                            setVideoDatas(true);
                            mVideoPlayer.playNext();
                        }
                    } else if (obj.equals(STATE_ERROR)) {
                        JLog.e(TAG, "openVipWebView");
                        openVipWebView(VideoPlayerManager.getInstance().getVideoEndTips().getUrl());
                    } else if (obj.equals(STATE_SEEK)) {
                        // Clearing the flag lets the mobile-data dialog show again after this
                        // retry.
                        mShowNetworkError = false;
                        mVideoPlayer.replay();
                    } else if (obj.equals(STATE_START) || obj.equals(STATE_PAUSE)) {
                        mShowNetworkError = false;
                        if (mVideoPlayerController != null) {
                            mVideoPlayerController.hideCenterTip();
                        }
                        mVideoPlayer.replay();
                    }
                    break;
                case 8:
                    // For type 8, obj is taken as the URL string to open.
                    openVipWebView((String) obj);
                    break;

            }
        }

    }

    /**
     * 回调方法
     *
     * @param state    当前状态
     * @param code     状态码
     * @param describe 状态描述
     */
    private void doCallBack(int state, int code, String describe) {
        JLog.e(TAG, "doCallBack: " + state + ", " + describe);
        // One callback object is created lazily and reused for every state, with code, desc, time
        // and custom overwritten each call.
        if (mVideoPlayerCallbackData == null) {
            mVideoPlayerCallbackData = new VideoPlayerCallbackData();
        }
        mVideoPlayerCallbackData.setCode(code);
        mVideoPlayerCallbackData.setDesc(describe);
        if (mVideoPlayer != null) {
            // For STATE_COMPLETED the duration is reported rather than the current position, so
            // the time sent is the full length.
            int currentPosition = state == STATE_COMPLETED ? mVideoPlayer.getDuration() : mVideoPlayer.getCurrentPosition();
            mVideoPlayerCallbackData.setCurrentTime(currentPosition);
        }
        // The custom object comes from the latest setVideoDatas call, so callbacks after playNext
        // carry the next video's data.
        mVideoPlayerCallbackData.setCustom(mCustomObj);
        VideoPlayerManager.getInstance().doCallBack(state, mVideoPlayerCallbackData);
    }

    /**
     * 打开网页
     */
    private void openVipWebView(String url) {
        // An empty URL does nothing. Otherwise the activity finishes even when no client matches
        // moduleID.
        if (TextUtils.isEmpty(url)) return;
        CampoClient client = CampoManager.findClient(moduleID);
        if (client != null) {
            client.h5RedirectPage(this, url);
        }
        finish();
    }

    /**
     * 设置视频播放参数
     */
    private void setVideoDatas(boolean isNext) {
        String videoUrl;
        String title;
        String bottomTip;
        String tipButtonText;
        String tipButtonUrl;
        String tipButtonColor;
        int currentTime;
        // isNext picks the end-video options over the play options. Callers check that the chosen
        // options are not null first: play for the play options, onClickEvent for the end options.
        if (isNext) {
            videoUrl = VideoPlayerManager.getInstance().getEndVideoOptions().getUrl();
            title = VideoPlayerManager.getInstance().getEndVideoOptions().getTitle();
            bottomTip = VideoPlayerManager.getInstance().getEndVideoOptions().getLayerText();
            tipButtonText = VideoPlayerManager.getInstance().getEndVideoOptions().getButtonTitle();
            tipButtonUrl = VideoPlayerManager.getInstance().getEndVideoOptions().getButtonUrl();
            tipButtonColor = VideoPlayerManager.getInstance().getEndVideoOptions().getButtonColor();
            // intValue keeps the low 32 bits of the long start time, so a value outside the int
            // range wraps.
            currentTime = Long.valueOf(VideoPlayerManager.getInstance().getEndVideoOptions().getCurrentTime()).intValue();
            mCustomObj = VideoPlayerManager.getInstance().getEndVideoOptions().getCustom();
        } else {
            videoUrl = VideoPlayerManager.getInstance().getPlayVideoOptions().getUrl();
            title = VideoPlayerManager.getInstance().getPlayVideoOptions().getTitle();
            bottomTip = VideoPlayerManager.getInstance().getPlayVideoOptions().getLayerText();
            tipButtonText = VideoPlayerManager.getInstance().getPlayVideoOptions().getButtonTitle();
            tipButtonUrl = VideoPlayerManager.getInstance().getPlayVideoOptions().getButtonUrl();
            tipButtonColor = VideoPlayerManager.getInstance().getPlayVideoOptions().getButtonColor();
            currentTime = Long.valueOf(VideoPlayerManager.getInstance().getPlayVideoOptions().getCurrentTime()).intValue();
            mCustomObj = VideoPlayerManager.getInstance().getPlayVideoOptions().getCustom();
        }
        JLog.e(TAG, "url: " + videoUrl);
        mVideoPlayer.setVideoPath(videoUrl);
        mVideoPlayer.seekTo(currentTime);
        mVideoPlayerController.setTitle(title);
        mVideoPlayerController.showBottomLayer(bottomTip, tipButtonText, tipButtonUrl, tipButtonColor);
    }

    /**
     * 网络变化Dialog提示
     */
    private void showNormalDialog() {
        // At most one dialog is open at a time, and it never covers the network error tip.
        // Continue clears mShowDialogTag so later mobile switches do not ask again, then restarts
        // and seeks back. Cancel or back finishes the activity.
        if (!mDialogVisible && !mShowNetworkError) {
            final NomalDialog nDialog = JUIBaseGlbParam.JUIbase_factory.getDialog(this, "",
                    getString(R.string.video_player_network_changed_tip));
            nDialog.setCancalVisible(true);
            nDialog.setCancalButtonText(getString(R.string.cancel));
            nDialog.setOkVisible(true);
            nDialog.setOkButtonText(getString(R.string.video_player_continued_play));
            nDialog.setOkOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JUIBaseGlbParam.JUIbase_factory.dimissDialog(nDialog);
                    mShowDialogTag = false;
                    mDialogVisible = false;
                    if (mVideoPlayer != null) {
                        mVideoPlayerController.hideCenterTip();
                        mVideoPlayerController.showTitleLayout();
                        mVideoPlayerController.setEnabled(true);
                        mVideoPlayer.start();
                        // The seek follows start and uses the position saved when the network
                        // turned mobile; with 0 saved, playback goes on from where it is.
                        if (mSeekPosition > 0) {
                            mVideoPlayer.seekTo(mSeekPosition);
                        }
                        mVideoPlayerController.show();
                        showGuide();
                    }
                }
            });
            nDialog.setCancalOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JUIBaseGlbParam.JUIbase_factory.dimissDialog(nDialog);
                    mDialogVisible = false;
                    finish();
                }
            });
            nDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        JUIBaseGlbParam.JUIbase_factory.dimissDialog(nDialog);
                        mDialogVisible = false;
                        finish();
                        return true;
                    }
                    return false;
                }
            });
            // mDialogVisible is set before pausing, so onResume and onVideoSeek will not restart
            // the player while the dialog is up.
            mDialogVisible = true;
            JUIBaseGlbParam.JUIbase_factory.showDialog(nDialog, false);
            mVideoPlayer.pause();
        }
    }

    /**
     * 显示网络错误
     */
    private void showNetworkError() {
        if (mVideoPlayerController != null && mVideoPlayer != null) {
            // Releases the player and shows a refresh tip tagged STATE_START; its click clears
            // mShowNetworkError and replays.
            mVideoPlayer.release(true);
            mShowNetworkError = true;
            mVideoPlayerController.showCenterTip(getString(R.string.video_player_network_unavailable), "", getString(R.string.IDS_VIDEO_REFRESH), STATE_START);
        }
    }

    /**
     * 引导
     */
    private void showGuide() {
        // Shown only when the manager reports the guide has not been shown. It pauses playback and
        // records the tag right away, and that check stops a second inflate of the ViewStub, which
        // can be inflated only once.
        if (!VideoPlayerManager.getInstance().isShowGuide(this)) {
            mVideoPlayer.pause();
            View view = mViewStub.inflate();
            view.getBackground().setAlpha(45);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the guide hides it and resumes playback, and consumes the event
                    // so it never reaches the player.
                    mViewStub.setVisibility(View.GONE);
                    mVideoPlayer.start();
                    return true;
                }
            });
            mViewStub.setVisibility(View.VISIBLE);
            VideoPlayerManager.getInstance().setShowTag(this, true);
        }
    }
}
