/*
 * Runs the full-screen watch screen for one session, reading a Serializable "param" from the
 * intent and branching on its watch_type. Type 1 builds a live video fragment and a question
 * fragment around a WatchLivePresenter; type 2 builds a playback fragment around a
 * WatchPlaybackPresenter. Both branches share the chat, document and landscape chat fragments and
 * hand them to the presenter, which calls back through the WatchView methods here to raise
 * dialogs, notices, hand-raise and survey views. One floating InputView serves every fragment, and
 * chatEvent decides which fragment gets the typed text. When random sign-in is enabled for a live
 * session, server replies schedule popups on a main-thread handler whose pending tasks are cleared
 * in onDestroy.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.StringUtils;
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.easefun.polyv.livecommon.ui.widget.rewardView.ILiveRewardListener;
import com.easefun.polyv.livecommon.ui.widget.rewardView.LiveRewardDialogNewLive;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityLifecycleManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.model.bean.ClockInBean;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.uilibs.chat.ChatFragment;
import com.galmetra.android.defaults.live.uilibs.chat.LandscapeChatFragment;
import com.galmetra.android.defaults.live.uilibs.interactive.InteractiveActivity;
import com.galmetra.android.defaults.live.uilibs.util.ActivityUtils;
import com.galmetra.android.defaults.live.uilibs.util.ExtendTextView;
import com.galmetra.android.defaults.live.uilibs.util.SignInDialog;
import com.galmetra.android.defaults.live.uilibs.util.SurveyPopu;
import com.galmetra.android.defaults.live.uilibs.util.SurveyPopuVss;
import com.galmetra.android.defaults.live.uilibs.util.SurveyView;
import com.galmetra.android.defaults.live.uilibs.util.WeakHandler;
import com.galmetra.android.defaults.live.uilibs.util.emoji.InputUser;
import com.galmetra.android.defaults.live.uilibs.util.emoji.InputView;
import com.galmetra.android.defaults.live.uilibs.util.emoji.KeyBoardManager;
import com.galmetra.android.defaults.live.util.CircleView;
import com.galmetra.android.defaults.live.util.InvitedDialog;
import com.galmetra.android.defaults.live.util.LiveLianmaiDialog;
import com.galmetra.android.defaults.live.util.LiveSignSuccessDialog;
import com.galmetra.android.defaults.live.util.UmengStatistics;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AnchorsInfo;
import com.galmetra.lib.base.bean.FaceRecognitionType;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.dialog.PointsTipsDialogWrapper;
import com.galmetra.lib.base.utils.BasePopUtil;
import com.galmetra.lib.base.utils.DateUtils;
import com.galmetra.lib.base.utils.FaceVerificationUtils;
import com.galmetra.lib.base.utils.PermissionUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.SignType;
import com.umeng.analytics.MobclickAgent;
import com.pelvador.business.data.Survey;
import com.weikaiyun.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Serves both as host of the fragments and as the WatchView the presenters talk to; getActivity
 * returns this instance so presenter code can use it as a context.
 */
public class WatchActivity extends SupportActivity implements WatchContract.WatchView {

    private static final String TAG = "WatchActivity";
    /**
     * Set only through setPresenter and used by the hand-raise, sign-in, invite and survey
     * listeners.
     */
    WatchContract.WatchPresenter mPresenter;
    /**
     * At most one of the two presenters is created, by watch_type 1 or 2; later code tests which
     * one is non-null to route reward and random sign-in requests.
     */
    WatchLivePresenter mWatchLivePresenter;
    WatchPlaybackPresenter watchPlaybackPresenter;
    private WatchContract.WatchView watchView;
    public WatchPlaybackFragment playbackFragment;
    public ChatFragment questionFragment;
    ExtendTextView tv_notice;

    public WatchLiveFragment liveFragment;
    ExtendTextView tv_online_notice;
    /**
     * Cleared for good when the online notice's close target is tapped; after that,
     * showOnlineNotice ignores new content for the rest of this activity.
     */
    private boolean isShowOnlineNotice = true;
    public FrameLayout videoFL;

    public ChatFragment chatFragment;
    /**
     * True only while the chat tab is selected; the new-content dot methods read it to decide
     * which tab may show a marker.
     */
    public boolean isShowChat = false;
    /**
     * isShowHand is set by the presenter through isShowHand(), and isQuanPing is the inverse of
     * setShowDetail's flag; showHand combines the two, and isShowDialog decides whether the next
     * hand tap asks for confirmation.
     */
    public boolean isShowHand = false;
    public boolean isQuanPing = false;
    public boolean isShowDialog = true;
    public DocumentFragment docFragment;
    private RelativeLayout mWatchActivityRelativeLayout;
    private Param param;
    private FrameLayout contentDoc;
    private FrameLayout contentChat;
    private FrameLayout contentQuestion;
    private RadioGroup radio_tabs;
    InputView inputView;
    private RadioButton chatBtn;
    private RadioButton docRadioButton;
    private ImageView live_doc_notice_img, live_msg_notice_img;
    private LinearLayout ll_detail, mChatOperationLinearLayout;
    /**
     * Target of the shared input box: the send listener passes text to chatFragment when this is 1
     * and to questionFragment when it is 2, and selecting the chat tab resets it to 1.
     */
    public int chatEvent = 1;
    private RelativeLayout hand_img_rl;
    private CircleView mHand;
    // 举手按钮上次点击时间
    private long lastClickTime = 0;
    /**
     * Tracks whether the landscape chat overlay is showing; each tap on the open/close button
     * flips it together with the overlay's visibility and icon.
     */
    boolean isOpenChat = true;
    private ImageView mChatOpenCloseBtn, mChatSendBtn;
    private LandscapeChatFragment mLandscapeChatFragment;
    private InvitedDialog invitedDialog;
    /**
     * Session id passed to every random sign-in request; stays null when param.id is blank.
     */
    private String id;//用于签到
    private SurveyPopu popu;
    private SurveyPopuVss popuVss;

    public String address;
    private boolean enableRandomSign;   // 是否开启了随机签到类型，默认是false
    private int randomSignType;         // 随机签到的类型，默认是0
    /**
     * Overwritten with the rule number from each random sign-in response.
     */
    private int currentRuleType = 1; // 当前签到规则类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        ActivityLifecycleManager.addActivity(this);
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is open and allows translucent surfaces. The
        // soft-input flags let the keyboard pan the window and start it hidden, so the input box
        // opens only on demand.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.watch_activity);
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.titlebar).init();
        LanguageUtil.getInstance().setConfiguration();

        live_doc_notice_img = (ImageView) findViewById(R.id.live_doc_notice_img);
        live_msg_notice_img = (ImageView) findViewById(R.id.live_msg_notice_img);

        mWatchActivityRelativeLayout = (RelativeLayout) findViewById(R.id.live_watch_activity);


        // Precondition: the intent must carry a Param under "param", since every later step in
        // onCreate and initView reads from it.
        param = (Param) getIntent().getSerializableExtra("param");

        if (!StringUtils.isTrimEmpty(param.id)) {
            id = param.id;
        }

        enableRandomSign = param.enableRandomSign;
        // randomSignType keeps its default 0 unless the param supplies a nonzero type, and 0
        // blocks every random sign-in popup below.
        if (param.randomSignType != 0) {
            randomSignType = param.randomSignType;
        }

        // Looking fragments up by container id first lets a recreated activity reuse the fragments
        // the manager restored, instead of stacking a second copy into the same container.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.contentChat);
        docFragment = (DocumentFragment) getSupportFragmentManager().findFragmentById(R.id.contentDoc);
        questionFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.contentQuestion);
        // initView runs before the fragments are created; its initial tab click only toggles
        // container visibility and fields, and its send listener checks the fragments for null.
        initView();

        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(param.watch_type, false, param.id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), chatFragment, R.id.contentChat);
        }

        if (docFragment == null) {
            docFragment = DocumentFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), docFragment, R.id.contentDoc);
        }
        //创建问答
        if (questionFragment == null && param.watch_type == 1) {
            questionFragment = ChatFragment.newInstance(param.watch_type, true);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), questionFragment, R.id.contentQuestion);
        }

        mLandscapeChatFragment = (LandscapeChatFragment) getSupportFragmentManager().findFragmentById(R.id.broadcast_chat_frame);
        if (mLandscapeChatFragment == null) {
            mLandscapeChatFragment = LandscapeChatFragment.newInstance(param.watch_type, false, param.id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mLandscapeChatFragment,
                    R.id.broadcast_chat_frame);
        }

        // Live branch: reuse or add the video fragment in contentVideo, then build the presenter
        // with every fragment and this view, and ask it for user statistics.
        if (liveFragment == null && param.watch_type == 1) {
            liveFragment = (WatchLiveFragment) getSupportFragmentManager().findFragmentById(R.id.contentVideo);
            if (liveFragment == null) {
                liveFragment = WatchLiveFragment.newInstance(param.watchId, param.liveTitle, param.liveType);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), liveFragment, R.id.contentVideo);
            }
            mWatchLivePresenter = new WatchLivePresenter(liveFragment, docFragment, chatFragment, mLandscapeChatFragment, questionFragment, this, param);
            mWatchLivePresenter.getUserStatisticsNew();
        }

        // Playback branch mirrors the live one, but the presenter gets neither the question
        // fragment nor the landscape chat fragment.
        if (playbackFragment == null && param.watch_type == 2) {
            playbackFragment = (WatchPlaybackFragment) getSupportFragmentManager().findFragmentById(R.id.contentVideo);
            if (playbackFragment == null) {
                playbackFragment = WatchPlaybackFragment.newInstance(param.watchId, param.liveTitle, param.liveType);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), playbackFragment, R.id.contentVideo);
            }
            watchPlaybackPresenter = new WatchPlaybackPresenter(playbackFragment, docFragment, chatFragment, this, param);
            watchPlaybackPresenter.getUserStatisticsNew();
        }

        // Read before recordUmengAndCloudAppData, which sends this stored address with the live
        // record request.
        address = TbcSharedpreferences.get("address", "");

        // 只有开启随机签到后，才请求签到接口
        if (enableRandomSign) {
            checkRandomSignPopUp();
        }
        recordUmengAndCloudAppData();
    }

    /**
     * 随机签到：开启随机签到且为直播观看时，获取签到信息
     */
    private void checkRandomSignPopUp() {
        // All three must hold: the feature flag, a live presenter (so playback never asks) and a
        // nonzero type. The arguments true and 0 match the plain re-query that getRandomSignResult
        // schedules for a past sign-in time.
        if (enableRandomSign && mWatchLivePresenter != null && randomSignType != 0) {
            mWatchLivePresenter.getRandomSign(true, id,0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down while the input box is visible is tested. A down outside the box
        // closes it and returns false without calling super, so that tap is not delivered to the
        // views underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && inputView.getContentView().getVisibility() == View.VISIBLE) {
            if (isShouldHideInput(inputView.getContentView(), ev)) {
                inputView.dismiss();
                return false;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Tests the touch against the input content's window rectangle with strict bounds and returns
     * true when the touch is outside. Example: content at left 0, top 1500, 1080 wide and 300 high
     * spans 0..1080 by 1500..1800; a touch at y 1600 returns false, while y 800 or exactly 1500
     * returns true. The v argument is used only for the GONE check.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v.getVisibility() == View.GONE) {
            return false;
        }
        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        inputView.getContentView().getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + inputView.getContentView().getHeight();
        int right = left + inputView.getContentView().getWidth();
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            // 点击的是输入框区域，保留点击EditText的事件
            return false;
        } else {
            return true;
        }
    }

    private void initView() {
        // The input box starts with the keyboard heights saved earlier for each orientation. The
        // height listener below writes freshly measured heights back, so the next screen opens the
        // panel at that size.
        inputView = new InputView(WatchActivity.this, KeyBoardManager.getKeyboardHeight(WatchActivity.this)
                , KeyBoardManager.getKeyboardHeightLandspace(WatchActivity.this));
        inputView.add2Window(this);
        //表情点击回调
        inputView.setClickCallback(new InputView.ClickCallback() {
            @Override
            public void onEmojiClick() {

            }
        });
        //发送消息按钮
        inputView.setOnSendClickListener(new InputView.SendMsgClickListener() {
            @Override
            public void onSendClick(String msg, InputUser user) {
                // Text goes to one fragment chosen by chatEvent; any other value, or a null target
                // fragment, drops the message.
                if (chatFragment != null && chatEvent == 1) {
                    chatFragment.performSend(msg, chatEvent);

                } else if (questionFragment != null && chatEvent == 2) {
                    questionFragment.performSend(msg, chatEvent);
                }

            }
        });
        inputView.setOnHeightReceivedListener(new InputView.KeyboardHeightListener() {
            @Override
            public void onHeightReceived(int orientation, int height) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    KeyBoardManager.setKeyboardHeight(WatchActivity.this, height);
                } else {
                    KeyBoardManager.setKeyboardHeightLandspace(WatchActivity.this, height);
                }
            }
        });

        hand_img_rl = (RelativeLayout) findViewById(R.id.hand_img_rl);
        ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
        contentDoc = (FrameLayout) findViewById(R.id.contentDoc);
        contentChat = (FrameLayout) findViewById(R.id.contentChat);
        contentQuestion = (FrameLayout) findViewById(R.id.contentQuestion);
        chatBtn = (RadioButton) findViewById(R.id.rb_chat);

        //聊天布局设置
        if (param.watch_type == 1) {
            chatBtn.setText(getString(R.string.live_interactive));
        } else if (param.watch_type == 2) {
            chatBtn.setText(R.string.live_discuss);
        } else {
            chatBtn.setText(getString(R.string.live_interactive));
        }

        //文档
        docRadioButton = (RadioButton) findViewById(R.id.rb_doc);
        mHand = (CircleView) findViewById(R.id.hand_img);
        // Confirmation is skipped only when isShowDialog is false and the last confirmed request
        // is under 30 s old. Example: confirming at t=0 stores lastClickTime and flips
        // isShowDialog to false. A tap at t=10 s then calls onRaiseHand directly and flips it back
        // to true, so the following tap shows the dialog again.
        mHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果距离上次点击按钮超过30秒或者当前状态为可以申请举手
                if (System.currentTimeMillis() - lastClickTime > 30 * 1000 || isShowDialog) {
                    showLianMaiDialog();
                } else {
                    if (mPresenter != null)
                        mPresenter.onRaiseHand();
                    isShowDialog = !isShowDialog;
                }
            }
        });
        tv_notice = (ExtendTextView) findViewById(R.id.tv_notice);
        tv_online_notice = (ExtendTextView) findViewById(R.id.tv_online_notice);
        // setCompoundDrawables draws with the bounds set here, so both icons are fixed at 50 by 50
        // pixels; the same two Drawable instances are shared by both notice views.
        Drawable img = getResources().getDrawable(R.drawable.pelvador_icon_notice);
        Drawable img2 = getResources().getDrawable(R.drawable.pelvador_icon_marquee_close);
        img.setBounds(0, 0, 50, 50);
        img2.setBounds(0, 0, 50, 50);
        tv_online_notice.setCompoundDrawables(img, null, img2, null);
        tv_online_notice.setDrawableClickListener(new ExtendTextView.DrawableClickListener() {

            @Override
            public void onDrawableClick(int target) {
                // Only target 2 hides the online notice and blocks later ones; other targets are
                // ignored.
                if (target == 2) {
                    isShowOnlineNotice = false;
                    tv_online_notice.setVisibility(View.GONE);
                }
            }
        });
        tv_notice.setCompoundDrawables(img, null, img2, null);
        tv_notice.setDrawableClickListener(new ExtendTextView.DrawableClickListener() {

            @Override
            public void onDrawableClick(int target) {
                if (target == 2) {
                    dismissNotice();
                }
            }
        });
        radio_tabs = (RadioGroup) findViewById(R.id.radio_tabs);
        // Keeps both radio buttons, the three content containers and the new-content dots
        // consistent; the question container is hidden for either tab.
        radio_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_chat) {

                    docRadioButton.setChecked(false);
                    chatBtn.setChecked(true);
                    chatEvent = 1;

                    contentChat.setVisibility(View.VISIBLE);
                    contentDoc.setVisibility(View.GONE);
                    contentQuestion.setVisibility(View.GONE);
                    live_msg_notice_img.setVisibility(View.INVISIBLE);
                    isShowChat = true;
                } else if (checkedId == R.id.rb_doc) {

                    docRadioButton.setChecked(true);
                    chatBtn.setChecked(false);
                    isShowChat = false;
                    live_doc_notice_img.setVisibility(View.INVISIBLE);
                    contentDoc.setVisibility(View.VISIBLE);
                    contentChat.setVisibility(View.GONE);
                    contentQuestion.setVisibility(View.GONE);
                }
            }
        });

        System.out.println("param.liveType------------>" + param.liveType);
        // VIDEO sessions hide the document tab and select chat; all others select the document
        // tab. performClick runs the listener registered above, so the initial layout goes through
        // the same path as a user tap.
        if ("VIDEO".equals(param.liveType)) {
            docRadioButton.setVisibility(View.GONE);
            live_doc_notice_img.setVisibility(View.INVISIBLE);
            chatBtn.performClick();
        } else {
            docRadioButton.setVisibility(View.VISIBLE);
            live_doc_notice_img.setVisibility(View.VISIBLE);
            docRadioButton.performClick();
        }

        mChatOperationLinearLayout = (LinearLayout) findViewById(R.id.live_chat_operation_ll);
        mChatOpenCloseBtn = (ImageView) findViewById(R.id.live_chat_open_close_btn);
        // The overlay frame is looked up on every tap rather than cached in a field.
        mChatOpenCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameLayout mMobileLiveChatFrameLayout = (FrameLayout) findViewById(R.id.broadcast_chat_frame);
                if (isOpenChat) {
                    mMobileLiveChatFrameLayout.setVisibility(View.GONE);
                    mChatOpenCloseBtn.setImageResource(R.drawable.live_chat_close);
                } else {
                    mMobileLiveChatFrameLayout.setVisibility(View.VISIBLE);
                    mChatOpenCloseBtn.setImageResource(R.drawable.live_chat_open);
                }
                isOpenChat = !isOpenChat;
            }
        });
        mChatSendBtn = (ImageView) findViewById(R.id.live_chat_send_btn);
        mChatSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the input box without the emoji panel and with no target user; it keeps
                // the current limit, because 0 skips setLimitNo.
                showChatView(false, null, 0);
            }
        });
    }

    /**
     * 显示连麦弹框
     */
    private void showLianMaiDialog() {

        // Confirming records the time that starts the 30 s window, sends the raise-hand request
        // and flips isShowDialog; only the submit listener changes these fields.
        LiveLianmaiDialog dialog = new LiveLianmaiDialog(WatchActivity.this);
        dialog.setOnSubmitClickListener(new LiveLianmaiDialog.OnSubmitClickListener() {
            @Override
            public void onClick() {
                lastClickTime = System.currentTimeMillis();
                mPresenter.onRaiseHand();
                isShowDialog = !isShowDialog;
            }
        });
        dialog.show();
    }

    @Override
    public void enterInteractive() {
        // Resets isShowDialog so the next hand tap asks again. InteractiveActivity then opens with
        // the same Param once the record permission callback runs.
        isShowDialog = true;
        PermissionUtils.INSTANCE.requestRecord(() -> {
            Intent intent = new Intent(WatchActivity.this, InteractiveActivity.class);
            intent.putExtra("param", param);
            startActivity(intent);
            return null;
        });
    }

    @Override
    public void showChatView(boolean isShowEmoji, InputUser inputUser, int limitNo) {
        // A limitNo of 0 or less keeps whatever limit the input box already has.
        if (limitNo > 0) {
            inputView.setLimitNo(limitNo);
        }
        inputView.show(isShowEmoji, inputUser);
    }

    @Override
    public void showRewardDialog(List<OpenPelvaDorUser> speakers) {
        // Picks one of two reward flows from the app's reward flag: points go through an
        // asynchronous component call and PointsTipsDialogWrapper, coins through
        // LiveRewardDialogNewLive. In both, a confirmed reward goes to the live presenter if it
        // exists, otherwise to the playback one.
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "showRewardDialog");
        }
        //新增积分打赏
        if (GlobalData.getInstance().getAppBaseInfo().isRewardFlag()) {
            // Asks the "biz_mine" component for the user's credit balance on the main thread; the
            // dialog appears only when that call succeeds, with the balance parsed as a double.
            CC.obtainBuilder("biz_mine").setActionName("mine_user_credits_count").build()
                    .callAsyncCallbackOnMainThread((cc, result) -> {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "getRequestCoinAmount onResult:");
                        }
                        //成功返回用户得积分
                        if (result.isSuccess()) {
                            double points = Double.parseDouble(result.getDataItemWithNoKey().toString());
                            List<AnchorsInfo> anchorsInfos = new ArrayList<>();
                            // addAll compiles only because OpenPelvaDorUser is an AnchorsInfo, so
                            // the speakers are copied into the list type the dialog expects.
                            anchorsInfos.addAll(speakers);
                            PointsTipsDialogWrapper pointsTipsDialogWrapper = new PointsTipsDialogWrapper(this, points, ResUtils.INSTANCE.getString(R.string.pelvador_choose_anchor), anchorsInfos);
                            pointsTipsDialogWrapper.show();
                            pointsTipsDialogWrapper.setSubmitClickListener(new PointsTipsDialogWrapper.SubmitClickListener() {

                                @Override
                                public void onRewardClick(int amount, String id, String userName) {
                                    // Builds the points request from the amount, a fixed app code
                                    // and source, the session id as referId and the chosen
                                    // anchor's id as toUserId.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("amount", amount);
                                    map.put("appCode", "live");
                                    map.put("referId", param.id);
                                    map.put("source", "APP");
                                    map.put("toUserId", id);
                                    if (mWatchLivePresenter != null) {
                                        mWatchLivePresenter.pointsReward(map, userName, amount);
                                    } else if (watchPlaybackPresenter != null) {
                                        watchPlaybackPresenter.pointsReward(map, userName, amount);
                                    }
                                }
                            });
                        }
                    });

        } else {
            // Starts at 0 with no presenter; when both presenters exist, the live presenter's
            // balance overrides the playback one.
            int totalCoin = 0;
            if (watchPlaybackPresenter != null) {
                totalCoin = watchPlaybackPresenter.totalCoin;
            }
            if (mWatchLivePresenter != null) {
                totalCoin = mWatchLivePresenter.totalCoin;
            }
            final LiveRewardDialogNewLive rewardDialog = new LiveRewardDialogNewLive(WatchActivity.this, null, speakers, param.id, totalCoin);
            rewardDialog.setILiveRewardListener(new ILiveRewardListener() {
                @Override
                public void onRewardConfirm(String accountId, String receiveId, String activityId, int rewardValue, String nickName, String receiveName, String receiveUserName) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("amount", rewardValue);
                    map.put("appCode", "live");
                    map.put("referId", param.id);
                    map.put("source", "APP");
                    map.put("toUserId", receiveId);
                    if (mWatchLivePresenter != null) {
                        mWatchLivePresenter.rewardLive(WatchActivity.this, accountId, receiveId, activityId, rewardValue, nickName, receiveName, receiveUserName);
                    } else if (watchPlaybackPresenter != null) {
                        watchPlaybackPresenter.rewardLive(WatchActivity.this, accountId, receiveId, activityId, rewardValue, nickName, receiveName, receiveUserName);
                    }
                }
            });
            rewardDialog.show();
        }
    }

    private SignInDialog signInDialog;

    @Override
    public void showSignIn(String signInId, int countDownTime) {
        // The dialog is created once and reused; each call replaces its sign-in id, countdown and
        // listener before showing it.
        if (signInDialog == null)
            signInDialog = new SignInDialog(WatchActivity.this);
        signInDialog.setSignInId(signInId);
        signInDialog.setCountDownTime(countDownTime);
        signInDialog.setOnSignInClickListener(new SignInDialog.OnSignInClickListener() {
            @Override
            public void signIn(String signInId) {
                mPresenter.signIn(signInId);
            }

            @Override
            public void autoDismiss() {

            }
        }, 0);
        signInDialog.show();
    }


    @Override
    public void dismissSignIn() {
        // Shows the success dialog whether or not a sign-in dialog was open.
        if (signInDialog != null)
            signInDialog.dismiss();
        LiveSignSuccessDialog dialog = new LiveSignSuccessDialog(WatchActivity.this);
        dialog.show();
    }

    @Override
    public void showInvited() {
        // The dialog and its listeners are built once. Accepting replies 1 to the presenter and
        // enters the interactive screen, declining replies 2, and both close the dialog.
        if (invitedDialog == null) {
            invitedDialog = new InvitedDialog(WatchActivity.this);
            invitedDialog.setPositiveOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.replyInvite(1);
                    enterInteractive();
                    invitedDialog.dismiss();
                }
            });
            invitedDialog.setNegativeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.replyInvite(2);
                    invitedDialog.dismiss();
                }
            });
        }
        invitedDialog.show();
    }

    @Override
    public void showSurvey(Survey survey) {
        if (popu == null) {
            popu = new SurveyPopu(WatchActivity.this);
            popu.setOnSubmitClickListener(new SurveyPopu.OnSubmitClickListener() {
                @Override
                public void onSubmitClick(Survey survey, String result) {
                    mPresenter.submitSurvey(survey, result);
                }
            });
        }
        // Walks the list with an iterator so questions can be removed during the walk, dropping
        // every question whose type is not 0, 1 or 2. This edits the caller's Survey in place; a
        // null survey or question list skips filtering and goes to the popup unchanged.
        if (survey != null && survey.questions != null) {
            Iterator<Survey.Question> iterator = survey.questions.iterator();
            while (iterator.hasNext()) {
                Survey.Question question = iterator.next();
                if (question.type == 0 || question.type == 1 ||
                        question.type == 2) {
                    // 支持的题型，保留
                } else {
                    iterator.remove();
                }
            }
        }
        popu.setSurvey(survey);
        popu.show(mWatchActivityRelativeLayout);
    }


    @Override
    public void showSurvey(String url, String title) {
        // The web survey popup and its listener are created once; later calls only load the new
        // url and title and show it again.
        if (popuVss == null) {
            popuVss = new SurveyPopuVss(WatchActivity.this);
            popuVss.setListener(new SurveyView.EventListener() {
                @Override
                public void onEvent(int eventCode, final String eventMsg) {
                    // Codes 3 and 2 both close the popup, and 2 also hides the chat fragment's
                    // survey tip; other codes are ignored. Posting to the main looper runs the
                    // dismissal on the UI thread whichever thread raised the event.
                    switch (eventCode) {
                        case 3:
                            new WeakHandler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    popuVss.dismiss();
                                }
                            });

                            break;
                        case 2:
                            new WeakHandler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    popuVss.dismiss();
                                    chatFragment.hideLiveSurveyTip();
                                }
                            });
                            break;
                    }
                }
            });
        }
        popuVss.loadView(url, title);
        popuVss.show(mWatchActivityRelativeLayout);
    }

    @Override
    public void dismissSurvey() {
        // Closes whichever of the two survey popups has been created.
        if (popuVss != null)
            popuVss.dismiss();
        if (popu != null)
            popu.dismiss();
    }

    @Override
    public void showDocReaNotice(boolean isShow) {
        // The document dot shows only when requested, while the chat tab is in front and the
        // session is not VIDEO, since VIDEO sessions have no document tab.
        if (isShow && isShowChat == true && !"VIDEO".equals(param.liveType)) {
            live_doc_notice_img.setVisibility(View.VISIBLE);
        } else {
            live_doc_notice_img.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showChatReaNotice(boolean isShow) {
        // Mirror of the document dot: the chat dot shows only when requested, while the document
        // tab is in front and the session is not VIDEO.
        if (isShow && isShowChat == false && !"VIDEO".equals(param.liveType)) {
            live_msg_notice_img.setVisibility(View.VISIBLE);
        } else {
            live_msg_notice_img.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOnlineNotice(String content) {
        // Ignored after the user closed the notice, or when the text is empty; otherwise the
        // timer's onFinish hides the notice again.
        if (isShowOnlineNotice && !StringUtils.isEmpty(content)) {
            tv_online_notice.setVisibility(View.VISIBLE);
            tv_online_notice.setText(content);
            mCountDownTimer.start();
        }
    }

    @Override
    public void refreshHand(int duration) {
        // Passes the countdown value to the hand button, which updates its label and redraws.
        mHand.setTextAndInvalidate(duration);
    }

    @Override
    public void setShowDetail(boolean isShow) {
        // isShow false means full screen. In live mode, full screen shows the landscape chat
        // overlay and operation bar and hides the detail area, and the hand button is
        // re-evaluated. In playback, the hand button and operation bar are always hidden and only
        // the detail area follows the flag.
        isQuanPing = !isShow;
        if (param.watch_type == 1) {
            showHand();
            FrameLayout mMobileLiveChatFrameLayout = (FrameLayout) findViewById(R.id.broadcast_chat_frame);
            if (isShow) {
                mChatOperationLinearLayout.setVisibility(View.GONE);
                mMobileLiveChatFrameLayout.setVisibility(View.GONE);
                ll_detail.setVisibility(View.VISIBLE);
            } else {
                mChatOperationLinearLayout.setVisibility(View.VISIBLE);
                mMobileLiveChatFrameLayout.setVisibility(View.VISIBLE);
                ll_detail.setVisibility(View.GONE);
            }
        } else if (param.watch_type == 2) {
            hand_img_rl.setVisibility(View.GONE);
            mChatOperationLinearLayout.setVisibility(View.GONE);
            if (isShow) {
                ll_detail.setVisibility(View.VISIBLE);
            } else {
                ll_detail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showNotice(String content) {
        if (TextUtils.isEmpty(content)) return;
        tv_notice.setText(content);
        tv_notice.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissNotice() {
        tv_notice.setVisibility(View.GONE);
    }

    public void showHand() {
        // The hand button is visible only when the presenter enabled raising hands and the player
        // is not full screen.
        if (isShowHand && !isQuanPing) {
            hand_img_rl.setVisibility(View.VISIBLE);
        } else {
            hand_img_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void isShowHand(boolean isShow) {
        isShowHand = isShow;
        showHand();
    }

    @Override
    public void showToast(String content) {
        Toast.makeText(WatchActivity.this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int id) {
        Toast.makeText(WatchActivity.this, id, Toast.LENGTH_SHORT).show();
    }

    /**
     * One 1000 ms period: onTick does nothing, and onFinish hides the online notice.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            tv_online_notice.setVisibility(View.GONE);
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved language, or the system language when none is stored, and closes the
        // input box, whose panel height is kept per orientation.
        ActivityLifecycleManager.selectLanguage(this, TbcSharedpreferences.get("language", LanguageUtil.getSystemLanguage()));
        inputView.dismiss();
    }

    @Override
    public void onBackPressedSupport() {
        // LIVE_IS_WATCH is set to false on back press and again in onDestroy.
        TbcSharedpreferences.save("LIVE_IS_WATCH", false);
        inputView.dismiss();
        super.onBackPressedSupport();
    }

    @Override
    protected void onUserLeaveHint() {
        if (inputView != null) {
            inputView.dismiss();
        }
        super.onUserLeaveHint();
    }

    /**
     * Created while the activity is constructed on the main thread, so its tasks run there; it
     * carries only the random sign-in timers, which onDestroy removes.
     */
    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        // Detaches whichever presenter exists, removes pending sign-in tasks so none fire against
        // a destroyed screen, and stops the notice timer.
        super.onDestroy();
        TbcSharedpreferences.save("LIVE_IS_WATCH", false);
        if (mWatchLivePresenter != null)
            mWatchLivePresenter.detachModel();
        if (watchPlaybackPresenter != null)
            watchPlaybackPresenter.detachModel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mCountDownTimer.cancel();
    }

    @Override
    public void setPresenter(WatchContract.WatchPresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page-time tracking pairs this call with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 记录统计数据
     */
    private void recordUmengAndCloudAppData() {
        // Records the page event for every session; the cloud app record is sent only for live
        // sessions.
        UmengStatistics umengStatistics = new UmengStatistics(this);
        //埋点
        umengStatistics.recordEvent("WatchLiveView");
        //直播观看
        if (param.watch_type == 1) {
            //授权应用
            recordCloudAppData();
        }
    }

    /**
     * 授权应用
     */
    private void recordCloudAppData() {
        // Fire-and-forget: after the shared schedulers and error handling are applied, the empty
        // observer drops the result and any error.
        ServiceManager.getService(PelvaDorLiveService.class)
                .recordCloudAppData(param.watchId, MainApplication.getCurrentUserId(), MainApplication.getCorpCode(), address)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    /**
     * randomSign
     * 获取server端该场次的[随机签到]信息
     */
    @Override
    public void getRandomSignResult(ClockInBean randomSignBean, int signType) {
        // 当前签到的规则类型
        currentRuleType = randomSignBean.getRuleNum();
        if (signType==1) {
            // 打卡成功提示
            showToast(getString(R.string.watch_live_random_sign_in));
        }
        // 有下一轮签到时间时，安排下一轮签到
        if (!StringUtils.isTrimEmpty(randomSignBean.getNextTime())) {
            try {
                // 当前时间到下次签到的时间差
                long diff = DateUtils.getDiff(DateUtils.getCurrentDateTime(), randomSignBean.getNextTime());
                if (diff >= 0) {
                    // randomSignType is read when the task fires, not when it is posted: type 1
                    // opens face verification, while types 2 and 3 open the countdown dialog.
                    handler.postDelayed(() -> {
                        // 没有签到类型时不显示签到提示
                        if (randomSignType==0) return;
                        // 弹框签到开始
                        switch (randomSignType) {
                            case 1:
                                //刷脸的
                                faceRandomSignPopUp();
                                break;
                            case 2:
                            case 3:
                                //弹框签到的
                                popupSignInDialog();
                                break;
                        }
                    }, diff * 1000);
                } else {
                    // 加载当前签到信息
                    handler.postDelayed(() -> mWatchLivePresenter.getRandomSign(true, id,0), 10000);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示-刷脸随机签到
     */
    private void faceRandomSignPopUp() {
        // Takes two callbacks: confirming starts face verification, and cancelling reports
        // failure. A successful check reports mode 1 with false as the first argument. A failed
        // check or a cancel reports mode 2 with true and tells the user the sign-in chance is
        // over.
        BasePopUtil.INSTANCE.init(this).showPopupWindow(() -> {
            FaceVerificationUtils.callFace(this, FaceRecognitionType.FaceRecognitionPCLivePunch, (success, warn) -> {
                if(success) {
                    // 设置服务端数据状态-打卡成功
                    mWatchLivePresenter.getRandomSign(false, id,1);
                } else {
                    // 设置服务端数据状态-打卡失败
                    mWatchLivePresenter.getRandomSign(true, id, 2);

                    // 提示用户：打卡机会已结束
                    showToast(R.string.live_afk_sign_in_end);
                }
                return null;
            });
            return null;
        }, () -> {
            // 设置服务端数据状态，是否打卡成功时弹窗取消了
            mWatchLivePresenter.getRandomSign(true, id, 2);

            // 提示用户：打卡机会已结束
            showToast(R.string.live_afk_sign_in_end);

            return null;
        }, SignType.RANDOM_SIGN);
    }

    /**
     * 处理防挂机签到弹框逻辑
     */
    private SignInDialog preventAFKsignInDialog;
    /**
     * One dialog is reused for every round, and each call makes it non-cancelable with a 60 s
     * countdown and a mode 1 listener. Signing reports mode 1 and closes the dialog, while running
     * out of time reports mode 2; both report only when the live presenter exists.
     */
    private void popupSignInDialog() {
        if (preventAFKsignInDialog == null) {
            preventAFKsignInDialog = new SignInDialog(this);
        }
        // 设置不能取消
        preventAFKsignInDialog.setCancelable(false);
        // 弹框倒计时，s为单位
        preventAFKsignInDialog.setCountDownTime(60);
        // 弹框签到点击相应操作
        preventAFKsignInDialog.setOnSignInClickListener(new SignInDialog.OnSignInClickListener() {
            @Override
            public void signIn(String signInId) {
                // 1、打卡成功，走打卡成功接口；
               if (mWatchLivePresenter != null) {
                    mWatchLivePresenter.getRandomSign(false, id,1);
                }
                // 2、弹框消失
                preventAFKsignInDialog.dismiss();
            }

            @Override
            public void autoDismiss() {
                // 倒计时结束未签到，上报签到失败
                if (mWatchLivePresenter != null) {
                    mWatchLivePresenter.getRandomSign(true, id,2);
                }
            }
        }, 1);
        preventAFKsignInDialog.show();
    }
}
