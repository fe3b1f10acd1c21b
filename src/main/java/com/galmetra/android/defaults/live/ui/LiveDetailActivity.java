/*
 * Shows one live session passed in through the intent, fills the screen from it, then asks the
 * presenter for fresh details, guest names and the user's sign-in state. The presenter answers
 * through the LiveDetailView callbacks below, which replace mPelvaDorActivityInfo and redraw the
 * status-dependent views. The row below the poster is the single action control: depending on
 * role, price, reservation, sign-in and status, it starts a broadcast, charges coins, signs the
 * user in, checks room capacity, or opens the live or replay screen for the session's platform.
 * The operation button's tag carries the sign-in state between the sign-in check and the click
 * handler, and mCoinAmount caches the coin balance between taps.
 */
package com.galmetra.android.defaults.live.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.alivc.utils.TimeFormater;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.els.widget.ElsShareDialog;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorDetailInfo;
import com.galmetra.android.defaults.live.polyvpermission.PolyvPermission;
import com.galmetra.android.defaults.live.presenter.LiveDetailPresenter;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.uilibs.broadcast.BroadcastActivity;
import com.galmetra.android.defaults.live.uilibs.watch.WatchActivity;
import com.galmetra.android.defaults.live.util.LivePasswordDialog;
import com.galmetra.android.defaults.live.util.LivePayCoinDialog;
import com.galmetra.android.defaults.live.util.LivePayCoinSussionDialog;
import com.galmetra.android.defaults.live.util.LiveShare;
import com.galmetra.android.defaults.live.view.LiveDetailView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.bean.FaceRecognitionType;
import com.galmetra.lib.base.utils.BasePopUtil;
import com.galmetra.lib.base.utils.FaceVerificationUtils;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.SignType;
import com.galmetra.lib.base.utils.TbcEncryptUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

public class LiveDetailActivity extends BaseMVPActivity<LiveDetailPresenter> implements LiveDetailView {

    private static final String TAG = LiveDetailActivity.class.getSimpleName();

    /**
     * Copied from the intent's activity id in initData. It is the key for reservations and the
     * fallback activity id in startLive, and later detail refreshes do not change it.
     */
    public String mActivityId = null;

    /**
     * Read from the ENABLEGAIN extra, defaulting to false. It only decides whether the
     * period/score row is shown.
     */
    private boolean enableGain;

    /**
     * Refreshed in setOpenPelvaDorActivity, where it gates the pre-sign check to sessions that are
     * "LIVING".
     */
    private String mStatus;

    /**
     * The single source for every label and click decision. Click handlers read it at tap time, so
     * after setOpenPelvaDorActivity replaces it they act on the latest detail rather than the
     * intent copy.
     */
    private PelvaDorActivityInfo mPelvaDorActivityInfo;
    private ImageView mPosterImageView;
    private TextView mReserveDotalTextView;
    private TextView mCoinTextView;
    private LinearLayout mDetailLinearLayout;
    private ImageView mBroadcastIconImageView;
    private TextView mWatchCountTextView;
    private TextView mLiveTitleTextView;
    private TextView mLiveTimeTextView;
    private TextView mLiveSpeakerTextView;
    private TextView mLiveGuestTextView;
    private TextView mLiveAdminTextView;
    private TextView mShareBtnTextView;
    private TextView mOperationBtnTextView;
    private LinearLayout mScoreLinearLayout;
    private TextView mScoreTextView;
    /**
     * The user's coin balance. It stays 0 until getCoinAmount delivers a value, so the first tap
     * on any session priced above 0 triggers a balance request instead of the pay dialog.
     */
    private int mCoinAmount;
    /**
     * Loaded from shared preferences under "address", defaulting to an empty string, and passed to
     * watchLiveRecord when a replay is opened.
     */
    private String address;
    private String mPolyvVerifyStatus;
    private BridgeWebView mBridgeWebView;
    private Button btnReservation;

    /**
     * Assigned only in setOpenPelvaDorActivity, and only ever to true. Once set, it stays set, and
     * it enables the sign-in button state and the hint panel.
     */
    private boolean enableBeforeSign;

    private ConstraintLayout clLiveDetailMinimumStudyTime;
    private TextView tvLiveDetailMinumimStudyTime;
    /**
     * Intent extra keys read by initData. Callers must put the activity info under
     * VHALLACTIVITYINFO_EXTRA, because initData dereferences it at once.
     */
    public static final String ENABLEGAIN = "enableGain";
    public static final String VHALLACTIVITYINFO_EXTRA = "PelvaDorActivityInfo";

    /**
     * Created only for sessions whose platform is "POLYV". Its callback and
     * onRequestPermissionsResult both lead to gotoPlay once permissions are granted.
     */
    private PolyvPermission polyvPermission = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initData reads the intent that every later step depends on, and
        // initViews and initComponents dereference mPelvaDorActivityInfo. The PelvaDor login runs first
        // because it fills user_pelvador_id asynchronously, and enterLiveRoom passes that value on
        // later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_detail);
        initPelvador();
        initData();
        initViews();
        initComponents();

    }



    /**
     * Loads the session from the intent and starts the first detail request. The extra must be
     * present, since its getters are called without a null check.
     */
    private void initData() {
        mPelvaDorActivityInfo = getIntent().getParcelableExtra(VHALLACTIVITYINFO_EXTRA);
        mActivityId = mPelvaDorActivityInfo.getActivityId();
        // A missing extra means false, which hides the score row in initViews.
        enableGain = getIntent().getBooleanExtra(ENABLEGAIN, false);

        mStatus = mPelvaDorActivityInfo.getStatus();
        // The detail request only runs with an activity id. Its result arrives in
        // setOpenPelvaDorActivity, which redraws the status-dependent UI.
        if (mPelvaDorActivityInfo.getActivityId() != null) {
            mPresenter.getActivityDetail(mPelvaDorActivityInfo.getActivityId(), MainApplication.getCorpCode(),
                    MainApplication.getCurrentUserId());
        }
    }

    /**
     * Binds the views and sets the parts that depend only on intent data. It needs enableGain and
     * mPelvaDorActivityInfo, so it must run after initData.
     */
    private void initViews() {
        mPosterImageView = findViewById(R.id.live_detail_live_poster);
        mReserveDotalTextView = findViewById(R.id.live_detail_reserve_total);
        mCoinTextView = findViewById(R.id.live_detail_coin);
        mDetailLinearLayout = findViewById(R.id.live_detail_operation);
        mBroadcastIconImageView = findViewById(R.id.live_detail_broadcast_icon);
        mWatchCountTextView = findViewById(R.id.live_detail_watch_count);
        mLiveTitleTextView = findViewById(R.id.live_detail_live_title);
        mLiveTimeTextView = findViewById(R.id.live_detail_live_time);
        mLiveSpeakerTextView = findViewById(R.id.live_detail_live_speaker);
        mLiveGuestTextView = findViewById(R.id.live_detail_live_guest);
        mLiveAdminTextView = findViewById(R.id.live_detail_live_admin);
        mShareBtnTextView = findViewById(R.id.live_detail_share_btn);
        mOperationBtnTextView = findViewById(R.id.live_detail_operation_btn);
        mScoreLinearLayout = findViewById(R.id.live_detail_live_score_ll);
        mScoreTextView = findViewById(R.id.live_detail_live_score);
        mBridgeWebView = findViewById(R.id.bwvLiveDetailActivity);
        clLiveDetailMinimumStudyTime = findViewById(R.id.clLiveDetailMinimumStudyTime);
        tvLiveDetailMinumimStudyTime = findViewById(R.id.tvLiveDetailMinumimStudyTime);

        if (enableGain) {
            mScoreLinearLayout.setVisibility(View.VISIBLE);
            // The text is period and score joined by a slash; for example, period 2 and score 5
            // give "2/5".
            mScoreTextView.setText(mPelvaDorActivityInfo.getPeriod() + "/" + mPelvaDorActivityInfo.getScore());
        } else {
            mScoreLinearLayout.setVisibility(View.GONE);
        }
        // ShowCoin and showDiffInfoBaseOnLiveStatus both write the operation button text. The
        // status method runs later, in initComponents and again after every detail refresh, so its
        // text wins wherever both set one.
        ShowCoin();

        btnReservation = findViewById(R.id.btnReservation);
        btnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An enrolled user only gets a toast. Otherwise the presenter subscribes, and
                // showReserveResult sets enroll to true on success, so a second tap only toasts.
                if (mPelvaDorActivityInfo.isEnroll()) {
                    showToast(ResUtils.INSTANCE.getString(R.string.live_already_reserve));
                } else {
                    mPresenter.subscribeLive(mActivityId, mContext);
                }
            }
        });
    }

    /**
     * Fills the static parts of the screen (poster, title, anchor, time, introduction) and wires
     * the click handlers. Only status-dependent views are redrawn later by
     * setOpenPelvaDorActivity.
     */
    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        showLivePoster();
        showDiffInfoBaseOnLiveStatus();

        mLiveTitleTextView.setText(mPelvaDorActivityInfo.getActivityName());
        mLiveAdminTextView.setText(mPelvaDorActivityInfo.getAnchorName());

        String liveFormat = getString(R.string.live_format);
        // The start time is formatted with the pattern stored in the live_format string resource.
        String liveTime = DateUtil
                .formatDate(mPelvaDorActivityInfo.getStartTime(), liveFormat);
        mBridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links in the introduction open in the app's web screen. Returning true stops the
                // embedded WebView from navigating away from the introduction.
                ExtensionsKt.intent2TbcWeb(LiveDetailActivity.this.mContext, null, url, null);
                return true;
            }
        });


        mLiveTimeTextView.setText(liveTime);
        // An empty introduction falls back to the placeholder text. The zero-margin body style
        // lines the HTML up with the surrounding layout.
        if (StringUtils.isEmpty(mPelvaDorActivityInfo.getIntroduction())) {
            mBridgeWebView.loadDataWithBaseURL(null, ("<body style=\"margin: 0; padding: 0\">" + ResUtils.INSTANCE.getString(R.string.els_teacher_null)), "text/html", "utf-8", null);
        } else {
            mBridgeWebView
                    .loadDataWithBaseURL(null, ("<body style=\"margin: 0; padding: 0\">" + mPelvaDorActivityInfo.getIntroduction()), "text/html", "utf-8", null);
        }

        address = TbcSharedpreferences.get("address", "");

        initShareBtnClick();
        initOperationBtnClick();
        // Only POLYV sessions get a permission helper. Its callback starts playback when the
        // permission request has already been granted.
        if ("POLYV".equals(mPelvaDorActivityInfo.getPlatform())) {
            polyvPermission = new PolyvPermission();
            polyvPermission.setResponseCallback(new PolyvPermission.ResponseCallback() {
                @Override
                public void callback() {
                    gotoPlay();
                }
            });
        }
        //加载讲师和嘉宾的资料
        mPresenter.loadGuestData(mPelvaDorActivityInfo.getRoomId(),MainApplication.getCorpCode());
    }

    /**
     * Tapping the row is checked in a fixed order: a pending sign-in tag first, then teacher
     * rights, then an unpaid priced session, and last the plain status. For example, a priced
     * LIVING session that is not reserved charges coins before any capacity check.
     */
    private void initOperationBtnClick() {
        mDetailLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the utility's window are dropped, so presenter requests and
                // dialogs are not doubled.
                if (FastClickUtil.isFastClick()) return;

                TextView tvSignStatus = v.findViewById(R.id.live_detail_operation_btn);
                // The tag is set to "签到" only by updateOperationButtonStatus and cleared by
                // updateUIAfterSucceedSignIn. A missing tag counts as empty and falls through to
                // the playback branch.
                String textViewStatusString = tvSignStatus.getTag() != null ? (String) tvSignStatus.getTag() : "";
                //判断"签到"按钮
                if ("签到".equals(textViewStatusString)) {
                    int signType = mPelvaDorActivityInfo.getBeforeSignType();
                    switch (signType) {
                        //人脸验证后签到
                        case 1:
                            // The popup takes two callbacks. The first runs face verification and
                            // signs in only if verification succeeds; the second only shows a
                            // toast.
                            BasePopUtil.INSTANCE.init(LiveDetailActivity.this.mContext).showPopupWindow(
                                    () -> {
                                        FaceVerificationUtils.callFace(LiveDetailActivity.this.mContext, FaceRecognitionType.FaceRecognitionPCLiveSign, (isSuccess, errorMsg) -> {
                                            if (isSuccess) {
                                                // The sign-in outcome comes back through
                                                // getBeforeSignResult.
                                                mPresenter.getBeforeSign(mPelvaDorActivityInfo.getId(), LiveDetailActivity.this.mContext);
                                            }
                                            return null;
                                        });
                                        return null;
                                    },
                                    () -> {
                                        ToastUtils.showShort("60s已到");
                                        return null;
                                    }, SignType.SIGN);
                            break;
                        //直接签到
                        case 2:
                            mPresenter.getBeforeSign(mPelvaDorActivityInfo.getId(), LiveDetailActivity.this.mContext);
                            break;
                        // Type 3 and any unknown type do nothing on tap. getCheckUserSignResult
                        // still forces type 3 into the not-signed-in button state.
                        case 3:
                        default:
                    }
                }
                //判断播放状态按钮
                else {
                    // A null startAuth counts as false, so only an explicit true takes the teacher
                    // path.
                    if (mPelvaDorActivityInfo.getStartAuth() != null && mPelvaDorActivityInfo.getStartAuth()) {
                        if ("POLYV".equals(mPelvaDorActivityInfo.getPlatform())) {
                            if (mPelvaDorActivityInfo.getLiveType().equals("ppt")) {
                                // PPT sessions log in through the live component with the decoded
                                // room password. This screen finishes only when that call
                                // succeeds.
                                CC.obtainBuilder("biz_live")
                                        .setActionName("verify_ppt_live_login")
                                        .setContext(LiveDetailActivity.this.mContext)
                                        .addParam("channelId", mPelvaDorActivityInfo.getRoomId())
                                        .addParam("password", TbcEncryptUtils.INSTANCE.decode(mPelvaDorActivityInfo.getPassword()))
                                        .build()
                                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                                            @Override
                                            public void onResult(CC cc, CCResult result) {
                                                if (result.isSuccess()) {
                                                    finish();
                                                } else {
                                                    ToastUtils.showShort(result.getErrorMessage());
                                                }
                                            }
                                        });
                            } else {
                                // Other POLYV sessions log in first and then request runtime
                                // permissions. Playback starts from the permission callback or
                                // from onRequestPermissionsResult.
                                CC.obtainBuilder("biz_live")
                                        .setActionName("verify_polyv_login")
                                        .setContext(LiveDetailActivity.this.mContext)
                                        .addParam("channelId", mPelvaDorActivityInfo.getRoomId())
                                        .addParam("password", TbcEncryptUtils.INSTANCE.decode(mPelvaDorActivityInfo.getPassword()))
                                        .build()
                                        .callAsyncCallbackOnMainThread((cc, result) -> {
                                            if (result.isSuccess()) {
                                                polyvPermission.applyPermission(LiveDetailActivity.this, PolyvPermission.OperationType.play);
                                            } else {
                                                ToastUtils.showShort(result.getErrorMessage());
                                            }
                                        });
                            }
                        } else {
                            // Other platforms need both keys from the cloud settings. If the
                            // settings object or either key is missing, the tap does nothing.
                            CloudSettingBean.ThirdProductBean cloudSettingBean = GlobalData.getInstance().getCloudSetting()
                                    .getThirdProductVO();
                            if (cloudSettingBean != null && cloudSettingBean.getPelvadorAppKey() != null && cloudSettingBean
                                    .getPelvadorSecretKey() != null) {
                                    String pelvadorAppKey = TbcEncryptUtils.INSTANCE.decode(cloudSettingBean.getPelvadorAppKey());
                                    String pelvadorSecretKey = TbcEncryptUtils.INSTANCE.decode(cloudSettingBean.getPelvadorSecretKey());

                                    mPresenter.getAccessTokenStr(MainApplication.getCorpCode(), pelvadorAppKey, pelvadorSecretKey);
                                }
                        }
                    } else if (mPelvaDorActivityInfo.getAmount() > 0 && !mPelvaDorActivityInfo.isHasReserve()) {
                        // This is true exactly when the price is above the cached balance. For
                        // example, with price 50 and the initial balance 0, the balance is
                        // fetched; a fetched balance of 80 then opens the pay dialog on this and
                        // later taps.
                        if (mPelvaDorActivityInfo.getAmount() >= mCoinAmount && mPelvaDorActivityInfo.getAmount() != mCoinAmount) {
                            mPresenter.getCoinAmount();
                        } else {
                            showPayCoinDialog();
                        }
                    } else {
                        // Free or already reserved sessions are routed by status. Any status other
                        // than the three named ones ignores the tap.
                        if ("WAIT".equals(mPelvaDorActivityInfo.getStatus())) {
                            ActivityUtils.showShortToast(LiveDetailActivity.this, getString(R.string.live_not_start));
                        } else if ("FINISH".equals(mPelvaDorActivityInfo.getStatus())) {
                            // A finished session can be replayed only when a recording exists and
                            // replay is enabled. PRIVATE sessions ask for a password first.
                            if (mPelvaDorActivityInfo != null && mPelvaDorActivityInfo.getHasRecord() && mPelvaDorActivityInfo.getEnableRecord()) {
                                if ("PRIVATE".equals(mPelvaDorActivityInfo.getViewType())) {
                                    showEnterPassWordDialog();
                                } else {
                                    enterLiveRoom();
                                }
                            } else {
                                ActivityUtils.showShortToast(LiveDetailActivity.this, getString(R.string.live_broad_finish));
                            }
                        } else if ("LIVING".equals(mPelvaDorActivityInfo.getStatus())) {
                            // Entry to a running session waits for the capacity check, whose
                            // answer arrives in checkTotalConcurrent.
                            mPresenter.checkTotalConcurrent(mPelvaDorActivityInfo.getId(), MainApplication.getCorpCode());
                        }
                    }
                }
            }
        });
    }

    /**
     * Clearing the tag makes the next tap take the playback branch instead of signing in again.
     * The hint panel slides away and the row gets its normal colour back.
     */
    private void updateUIAfterSucceedSignIn() {
        LiveDetailActivity.this.showToast(getString(R.string.live_detail_before_sign_in));
        showOrHidePopUpHint(false);
        mOperationBtnTextView.setText(R.string.live_go);
        mOperationBtnTextView.setTag(null);
        mDetailLinearLayout.setBackgroundColor(ResourcesUtils.getColor(R.color.qtk_index_title));
    }




    @Override
    public void getBeforeSignResult(Boolean signInSuccess) {
	    // The presenter's boxed result is unboxed here. A failure leaves the button in its sign-in
	    // state so the user can retry.
	    if (signInSuccess) {
            //签到成功
            updateUIAfterSucceedSignIn();
        } else {
            //签到失败
            showToast("签到失败, 请重新签到");
        }
    }

    @Override
    public void showReserveResult(Boolean b) {
        // Only a successful reservation updates the local enroll flag. Without that flag, a second
        // tap would send the subscription again.
        if (b) {
            mPelvaDorActivityInfo.setEnroll(true);
            btnReservation.setText(R.string.live_already_reserve);
            showToast(ResUtils.INSTANCE.getString(R.string.live_reservation_successfully));
        } else {
            showToast(ResUtils.INSTANCE.getString(R.string.live_reservation_failed));
        }
    }

    /**
     * The share link is built from the session's id (not its activity id) plus a POLYV flag.
     * Dialog positions 0, 1 and 2 pick the three share targets, and any other position is ignored.
     */
    private void initShareBtnClick() {
        mShareBtnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String activityId = mPelvaDorActivityInfo.getId();
                String pelvadorActivityId = mPelvaDorActivityInfo.getActivityId();
                String name = mPelvaDorActivityInfo.getActivityName();
                String summary = mPelvaDorActivityInfo.getIntroduction();
                String picture = mPelvaDorActivityInfo.getPosterUrl();
                boolean isPolyV = "POLYV".equals(mPelvaDorActivityInfo.getPlatform());
                String shareUrl = WebUrlUtils.INSTANCE.getLiveShareURL(activityId, isPolyV);

                LiveShare share = new LiveShare(LiveDetailActivity.this);

                ElsShareDialog shareDialog = new ElsShareDialog(LiveDetailActivity.this, (pos) -> {
                    if (pos == 0) {
                        share.wxFriendShare(name, summary, picture, shareUrl);
                    } else if (pos == 1) {
                        share.wxCircleShare(name, summary, picture, shareUrl);
                    } else if (pos == 2) {
                        // The third target also receives the activity id and the fixed
                        // "live_mobile" type string.
                        share.tsCircleShare(pelvadorActivityId, picture, name, shareUrl, summary, "live_mobile");
                    }
                });
                shareDialog.show();//吊起分享框
            }
        });
    }

    /**
     * Sets the price and reservation-count labels. Teachers see neither, priced sessions show the
     * price with the configured coin name, and free sessions hide both.
     */
    private void ShowCoin() {
        if (mPelvaDorActivityInfo.getStartAuth() != null && mPelvaDorActivityInfo.getStartAuth()) {
            mCoinTextView.setVisibility(View.GONE);
            mReserveDotalTextView.setVisibility(View.GONE);
        } else if (mPelvaDorActivityInfo.getAmount() > 0) {
            mCoinTextView.setVisibility(View.VISIBLE);
            mReserveDotalTextView.setVisibility(View.VISIBLE);
            mCoinTextView.setText(ResourcesUtils.getString(R.string.live_detail_coin, mPelvaDorActivityInfo.getAmount(), GlobalData.getInstance().getCoinName()));
            if (mPelvaDorActivityInfo.getReserveTotal() != 0) {
                mReserveDotalTextView.setText(ResourcesUtils
                        .getString(R.string.live_detail_reserve_total,mPelvaDorActivityInfo.getReserveTotal()));
            } else {
                mReserveDotalTextView.setText(ResourcesUtils.getString(R.string.live_detail_reserve_total, 0));
            }

            // For a priced WAIT session, the button text shows whether the user has already
            // reserved.
            if ("WAIT".equals(mPelvaDorActivityInfo.getStatus())) {
                if (mPelvaDorActivityInfo.isHasReserve()) {
                    mOperationBtnTextView.setText("预约成功");
                } else {
                    mOperationBtnTextView.setText("预约观看");
                }
            } else if ("FINISH".equals(mPelvaDorActivityInfo.getStatus())) {
                // INVISIBLE keeps the reserve count's space in the layout, unlike GONE in the
                // other branches.
                mReserveDotalTextView.setVisibility(View.INVISIBLE);
                //直播回访
                if (mPelvaDorActivityInfo != null && mPelvaDorActivityInfo.getHasRecord()) {
                    if (mPelvaDorActivityInfo.getEnableRecord()) {

                    }
                }

            } else if ("LIVING".equals(mPelvaDorActivityInfo.getStatus())) {

            }
        } else {
            // A free session that has not started says so on the button. Other free statuses keep
            // the text set by showDiffInfoBaseOnLiveStatus.
            if ("WAIT".equals(mPelvaDorActivityInfo.getStatus())) {
                mOperationBtnTextView.setText(getString(R.string.live_not_start));
            }
            mCoinTextView.setVisibility(View.GONE);
            mReserveDotalTextView.setVisibility(View.GONE);
        }


    }


    /**
     * 基于直播状态显示不同运营按钮/数量等信息
     */
    private void showDiffInfoBaseOnLiveStatus() {
        // Teacher rights are checked before status, so a teacher always sees start or continue
        // whatever the status is. A status outside WAIT, FINISH and LIVING leaves every view as it
        // was.
        if (mPelvaDorActivityInfo.getStartAuth() != null && mPelvaDorActivityInfo.getStartAuth()) {
            //是讲师，显示开始直播
            mBroadcastIconImageView.setVisibility(View.GONE);
            mWatchCountTextView.setVisibility(View.GONE);
            mOperationBtnTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.qtk_index_title));
            mScoreLinearLayout.setVisibility(View.GONE);
            if ("LIVING".equals(mPelvaDorActivityInfo.getStatus())) {
                mOperationBtnTextView.setText(getString(R.string.live_continue_live));
            } else {
                mOperationBtnTextView.setText(getString(R.string.live_start_live));
            }
        } else if ("WAIT".equals(mPelvaDorActivityInfo.getStatus())) {
            //非讲师，显示还未开始
            mBroadcastIconImageView.setVisibility(View.GONE);
            mWatchCountTextView.setVisibility(View.GONE);
            // The WAIT state changes only the row background and keeps the button text set by
            // ShowCoin.
            mDetailLinearLayout.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
        } else if ("FINISH".equals(mPelvaDorActivityInfo.getStatus())) {
            //直播回访
            if (mPelvaDorActivityInfo != null && mPelvaDorActivityInfo.getHasRecord()) {
                if (mPelvaDorActivityInfo.getEnableRecord()) {
                    mBroadcastIconImageView.setVisibility(View.GONE);
                    mWatchCountTextView.setVisibility(View.VISIBLE);
                    // A null online count is shown as 0. The same fallback repeats in each branch
                    // below.
                    if (mPelvaDorActivityInfo.getOnLine() != null) {
                        mWatchCountTextView.setText(
                                ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, mPelvaDorActivityInfo.getOnLine()));
                    } else {
                        mWatchCountTextView
                                .setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, 0));
                    }
                    mOperationBtnTextView.setText(getString(R.string.live_watch_back));
                    mOperationBtnTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.trans));
                    mDetailLinearLayout.setBackgroundColor(Color.parseColor("#84C2ED"));
                } else {
                    //直播已结束，重置直播状态
                    mBroadcastIconImageView.setVisibility(View.GONE);
                    mWatchCountTextView.setVisibility(View.VISIBLE);
                    if (mPelvaDorActivityInfo.getOnLine() != null) {
                        mWatchCountTextView.setText(
                                ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, mPelvaDorActivityInfo.getOnLine()));
                    } else {
                        mWatchCountTextView
                                .setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, 0));
                    }
                    mOperationBtnTextView.setText(getString(R.string.live_broad_finish));
                    mOperationBtnTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
                    mCoinTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
                    mReserveDotalTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
                }
            } else {
                mBroadcastIconImageView.setVisibility(View.GONE);
                mWatchCountTextView.setVisibility(View.VISIBLE);
                if (mPelvaDorActivityInfo.getOnLine() != null) {
                    mWatchCountTextView.setText(
                            ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, mPelvaDorActivityInfo.getOnLine()));
                } else {
                    mWatchCountTextView
                            .setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watched_count, 0));
                }
                mOperationBtnTextView.setText(getString(R.string.live_broad_finish));
                mOperationBtnTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
                mCoinTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
                mReserveDotalTextView.setBackgroundColor(ResourcesUtils.getColor(R.color.app_text_gray));
            }
        } else if ("LIVING".equals(mPelvaDorActivityInfo.getStatus())) {
            //直播进行中
            mBroadcastIconImageView.setVisibility(View.GONE);
            mWatchCountTextView.setVisibility(View.VISIBLE);
            if (mPelvaDorActivityInfo.getOnLine() != null) {
                mWatchCountTextView
                        .setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watching_count, mPelvaDorActivityInfo.getOnLine()));
            } else {
                mWatchCountTextView.setText(ResourcesUtils.getString(R.string.live_main_recycler_view_item_watching_count, 0));
            }
            mOperationBtnTextView.setText(R.string.live_go);
            mDetailLinearLayout.setBackgroundColor(ResourcesUtils.getColor(R.color.qtk_index_title));
        }
    }


    /**
     * The placeholder and the error image are the same drawable, so a missing or failing poster
     * URL shows the default cover.
     */
    private void showLivePoster() {
        Glide.with(this).load(mPelvaDorActivityInfo.getPosterUrl()).apply(new RequestOptions()
                .placeholder(R.drawable.live_list_item_default_cover).error(R.drawable.live_list_item_default_cover))
                .into(mPosterImageView);
    }


    @Override
    protected LiveDetailPresenter initPresenter() {
        // Called by the base activity, which keeps the result in mPresenter. The presenter
        // receives this activity as its view.
        return new LiveDetailPresenter(this);
    }

    /**
     * The guest name goes through toDBC, but the speaker name is shown as received. An empty name
     * shows the placeholder string.
     */
    @Override
    public void showGuest(PelvaDorDetailInfo pelvaDorAdminInfo) {
        hideProgress();
        if (StringUtils.isEmpty(pelvaDorAdminInfo.getGuestName())) {
            mLiveGuestTextView.setText(getString(R.string.els_teacher_null));
        } else {
            mLiveGuestTextView.setText(toDBC(pelvaDorAdminInfo.getGuestName()));
        }
        if (StringUtils.isEmpty(pelvaDorAdminInfo.getSpeakerName())) {
            mLiveSpeakerTextView.setText(getString(R.string.els_teacher_null));
        } else {
            mLiveSpeakerTextView.setText(pelvaDorAdminInfo.getSpeakerName());
        }
    }

    @Override
    public void startLive(String token) {
        // An empty token does nothing. Otherwise the presenter is told the session has started,
        // the broadcast screen opens, and this screen finishes so Back does not return to it.
        if (mPelvaDorActivityInfo != null ){
            if(!StringUtils.isEmpty(token)){
                mPresenter.startActivity(mPelvaDorActivityInfo.getRoomId(), MainApplication.getCorpCode(),
                        MainApplication.getCurrentUserId());
                Intent intent = new Intent(this, BroadcastActivity.class);
                Param param = new Param();
                // 设置直播标题
                param.liveTitle = mPelvaDorActivityInfo.getActivityName();
                // The refreshed activity id is preferred, and the id from the intent is used when
                // that one is null.
                if (mPelvaDorActivityInfo.getActivityId() != null) {
                    param.activityId = mPelvaDorActivityInfo.getActivityId();
                    param.activityId = mPelvaDorActivityInfo.getActivityId();
                } else {
                    param.activityId = mActivityId;
                }
                // 填直播id号
                param.broId = mPelvaDorActivityInfo.getRoomId();
                // 填token
                param.broToken = token;
                // 视频编码比特率(kBps)
                param.videoBitrate = 500;
                // 视频编码帧率(fps)
                param.videoFrameRate = 10;
                // 音频编码的缓冲间隔
                param.bufferSecond = 8;
                //直播课程的唯一标识
                param.id = mPelvaDorActivityInfo.getId();
                param.pixel_type = 2;
                // 0为横屏 1为竖屏
                param.screenOri = 0;
                intent.putExtra("param", param);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * True lets the user in, either through the password dialog for PRIVATE sessions or directly;
     * false shows the full-room message.
     */
    @Override
    public void checkTotalConcurrent(Boolean status) {
        if (status) {
            if ("PRIVATE".equals(mPelvaDorActivityInfo.getViewType())) {
                showEnterPassWordDialog();
            } else {
                enterLiveRoom();
            }
        } else {
            showToast(ResourcesUtils.getString(R.string.live_total_concurrent));
        }
    }

    @Override
    public void getCoinAmount(Integer coinAmount) {
        // The balance is cached and the tap's check is rerun. With price 50, a balance of 30 gives
        // the not-enough-coins toast and a balance of 50 or more opens the pay dialog.
        mCoinAmount = coinAmount;
        if (mPelvaDorActivityInfo.getAmount() >= mCoinAmount && mPelvaDorActivityInfo.getAmount() != mCoinAmount) {
            showToast(GlobalData.getInstance().getCoinName() + "不足，无法支付");
        } else {
            showPayCoinDialog();
        }
    }

    @Override
    public void getPayStatus(final Boolean status) {
        LivePayCoinSussionDialog livePayCoinSussionDialog = new LivePayCoinSussionDialog(this, status);
        livePayCoinSussionDialog.setOnSureBtnClickListener(() -> {
            if (status) {
                mPresenter.getActivityDetail(mPelvaDorActivityInfo.getActivityId(), MainApplication.getCorpCode(),
                        MainApplication.getCurrentUserId());
            }
        });
        livePayCoinSussionDialog.show();
    }

    @Override
    public void setOpenPelvaDorActivity(final PelvaDorActivityInfo activityInfo) {
        // Replaces the shared session and redraws only the status-dependent views. The poster,
        // title and introduction keep their intent values.
        mPelvaDorActivityInfo = activityInfo;
        mStatus = mPelvaDorActivityInfo.getStatus();
        ShowCoin();
        showDiffInfoBaseOnLiveStatus();
        // A value of -1 hides the minimum study time row. Any other value is in minutes; for
        // example, 30 becomes 30 × 60 × 1000 = 1,800,000 ms before formatting.
        if (-1 == mPelvaDorActivityInfo.getLeastLearnTime()) {
            clLiveDetailMinimumStudyTime.setVisibility(View.GONE);
        } else {
            clLiveDetailMinimumStudyTime.setVisibility(View.VISIBLE);
            // Casting to long before multiplying keeps large minute counts from overflowing int.
            tvLiveDetailMinumimStudyTime.setText(TimeFormater.formatMs(
                    ((long) mPelvaDorActivityInfo.getLeastLearnTime()) * 60 * 1000));
        }
        // The sign-in check runs only for a LIVING session with pre-sign enabled and a non-empty
        // id, and its answer arrives in getCheckUserSignResult.
        if (mPelvaDorActivityInfo.getEnableBeforeSign() && "LIVING".equals(mStatus)
                && !StringUtils.isEmpty(mPelvaDorActivityInfo.getId())) {
            enableBeforeSign = true;
            mPresenter.getCheckUserSign(mPelvaDorActivityInfo.getId());
        }
        // The reservation button appears only for WAIT sessions whose reservation switch is on. An
        // existing enrollment changes its label to already reserved.
        if (mPelvaDorActivityInfo.isReserveEnrollSwitch() && mPelvaDorActivityInfo.getStatus().equals("WAIT")) {
            btnReservation.setVisibility(View.VISIBLE);
            if (mPelvaDorActivityInfo.isEnroll()) {
                btnReservation.setText(R.string.live_already_reserve);
            }
        }
    }

    @Override
    public void getCheckUserSignResult(Boolean result) {
        // Type 3 always counts as not signed in, so such users see the sign-in button and the
        // hint.
        int signType = mPelvaDorActivityInfo.getBeforeSignType();
	    if(signType == 3){
            result = false;
        }
        updateOperationButtonStatus(result);
        // The hint slides in only when pre-sign applies and the user has not signed in.
        if(enableBeforeSign && !result){
            showOrHidePopUpHint(true);
        }
	}

	/**
	 * 签到前和签到后分别更新不同的button显示
	 */
	private void updateOperationButtonStatus(Boolean isUserCheckIn){
    	// When enableBeforeSign is false, neither branch runs and the button keeps its status
    	// text. The sign-in tag set here is what the click handler checks first.
    	if (enableBeforeSign && !isUserCheckIn) {
			mOperationBtnTextView.setText(R.string.sign);
			mOperationBtnTextView.setTag("签到");
			mDetailLinearLayout.setBackgroundColor(ResourcesUtils.getColor(R.color.qtk_index_title_sign_in));
		} else if(enableBeforeSign){
			mOperationBtnTextView.setText(R.string.live_go);
			mDetailLinearLayout.setBackgroundColor(ResourcesUtils.getColor(R.color.qtk_index_title));
		}
	}

    /**
     * 是否显示"您还未签到"提示
     */
	private void showOrHidePopUpHint(Boolean isShowHint){
        // Attaching the hint's top to the parent's top slides it into view, and clearing that
        // constraint lets it return to its other constraints.
        ConstraintLayout container = findViewById(R.id.clLiveDetailHintContainer);
        TextView hintView = findViewById(R.id.tvLiveDetailHintText);

        ConstraintSet set = new ConstraintSet();
        set.clone(container);

        if(isShowHint){
            set.connect(hintView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        } else {
            set.clear(hintView.getId(), ConstraintSet.TOP);
        }

        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new OvershootInterpolator());
        // The delayed transition must begin before applyTo so the constraint change is animated,
        // with an overshoot, instead of jumping.
        TransitionManager.beginDelayedTransition(container, transition);

        set.applyTo(container);
	}

    private void showPayCoinDialog() {
        // The dialog receives the cached balance as text. Confirming asks the presenter to reserve
        // the session, and is skipped when the session id is null.
        LivePayCoinDialog livePayCoinDialog = new LivePayCoinDialog(this, mPelvaDorActivityInfo, String.valueOf(mCoinAmount));
        livePayCoinDialog.setOnSureBtnClickListener(new LivePayCoinDialog.OnSureBtnClickListener() {
            @Override
            public void onClick() {
                if (mPelvaDorActivityInfo.getId() != null) {
                    mPresenter.saveActivityReserve(mPelvaDorActivityInfo.getId());
                }
            }
        });
        livePayCoinDialog.show();
    }

    private void showEnterPassWordDialog() {
        // Confirming the password dialog goes straight to enterLiveRoom.
        LivePasswordDialog livePasswordDialog = new LivePasswordDialog(this, mPelvaDorActivityInfo);
        livePasswordDialog.setOnSureBtnClickListener(new LivePasswordDialog.OnSureBtnClickListener() {
            @Override
            public void onClick() {
                enterLiveRoom();

            }
        });
        livePasswordDialog.show();
    }

    /**
     * Opens the right player for the current status and platform. A status that is neither LIVING
     * nor FINISH does nothing, and a finished session with replay disabled does nothing.
     */
    private void enterLiveRoom() {


        Param param = new Param();
        // LIVING on PELVADOR opens the watch screen as a live stream (watch_type 1). LIVING on POLYV
        // hands the activity, serialized as JSON, to the live component.
        if ("LIVING".equals(mPelvaDorActivityInfo.getStatus())) {
            if ("PELVADOR".equals(mPelvaDorActivityInfo.getPlatform())) {
                //观看直播
                param.watchId = mPelvaDorActivityInfo.getRoomId();// 观看id号
                param.liveTitle = mPelvaDorActivityInfo.getActivityName();// 直播标题
                // 设置用户名称字段
                param.userName = MainApplication.getUserName();
                // 获取用户vhall.com的注册ID字段。
                param.userPelvadorId = MainApplication.user_pelvador_id;
                param.bufferSecond = 6;// 音频编码的缓冲间隔
                param.pixel_type = 1;
                // 0为横屏 1为竖屏
                param.screenOri = 0;
                // 视频编码帧率(fps)
                param.videoFrameRate = 10;
                // 视频编码比特率(kBps)
                param.videoBitrate = 500;
                // 观看类型: 1 直播,2 直播回放
                param.watch_type = 1;
                //直播课程的唯一标识
                param.id = mPelvaDorActivityInfo.getId();
                //直播方式
                param.liveType = mPelvaDorActivityInfo.getLiveType();
                //简介
                param.summary = mPelvaDorActivityInfo.getIntroduction();
                // Random sign-in settings are forwarded for live viewing, while the replay branch
                // below forces them off.
                param.enableRandomSign = mPelvaDorActivityInfo.getEnableRandomSign();
                param.randomSignType = mPelvaDorActivityInfo.getRandomSignType();
                Intent intent = new Intent(LiveDetailActivity.this, WatchActivity.class);
                intent.putExtra("param", param);
                startActivity(intent);

            }

            if ("POLYV".equals(mPelvaDorActivityInfo.getPlatform())) {
                // POLYV sessions are handed whole, as JSON, to the live component, which opens its
                // own login screen.
                CC.obtainBuilder("biz_live")
                        .setActionName("login_intent_polyv_login_activity")
                        .setParamWithNoKey(GsonUtils.toJson(mPelvaDorActivityInfo))
                        .setContext(LiveDetailActivity.this.mContext)
                        .build()
                        .call();

            }
        } else if ("FINISH".equals(mPelvaDorActivityInfo.getStatus())) {
            if (mPelvaDorActivityInfo.getEnableRecord() && "PELVADOR".equals(mPelvaDorActivityInfo.getPlatform())) {
                // Each replay, on either platform, is reported to the presenter with the stored
                // address before the player opens.
                mPresenter.watchLiveRecord(mPelvaDorActivityInfo.getActivityId(), address, "1");
                //观看直播回放
                param.watchId = mPelvaDorActivityInfo.getRoomId();// 观看id号
                param.liveTitle = mPelvaDorActivityInfo.getActivityName();// 直播标题
                // 设置用户名称字段
                param.userName = MainApplication.getUserName();
                // 获取用户vhall.com的注册ID字段。
                param.userPelvadorId = MainApplication.user_pelvador_id;
                param.bufferSecond = 6;// 音频编码的缓冲间隔
                param.pixel_type = 1;
                // 0为横屏 1为竖屏
                param.screenOri = 0;
                // 视频编码帧率(fps)
                param.videoFrameRate = 10;
                // 视频编码比特率(kBps)
                param.videoBitrate = 500;
                // 观看类型: 1 直播,2 直播回放
                param.watch_type = 2;
                //直播课程的唯一标识
                param.id = mPelvaDorActivityInfo.getId();
                //直播方式
                param.liveType = mPelvaDorActivityInfo.getLiveType();
                //简介
                param.summary = mPelvaDorActivityInfo.getIntroduction();
                // Random sign-in is always disabled for replays.
                param.enableRandomSign = false;
                Intent intent = new Intent(LiveDetailActivity.this, WatchActivity.class);
                intent.putExtra("param", param);
                startActivity(intent);
            } else if (mPelvaDorActivityInfo.getEnableRecord() && "POLYV".equals(mPelvaDorActivityInfo.getPlatform())) {
                mPresenter.watchLiveRecord(mPelvaDorActivityInfo.getActivityId(), address, "1");

                CC.obtainBuilder("biz_live")
                        .setActionName("login_intent_polyv_login_activity")
                        .setParamWithNoKey(GsonUtils.toJson(mPelvaDorActivityInfo))
                        .setContext(LiveDetailActivity.this.mContext)
                        .build()
                        .call();

            }
        }
    }


    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent over the poster image.
        StatusBarUtil.setTransparentForImageView(this, null);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the detail whenever the user comes back to this screen, so status, reservation
        // and sign-in views match the server after watching or paying.
        mPresenter.getActivityDetail(mPelvaDorActivityInfo.getActivityId(), MainApplication.getCorpCode(),
                MainApplication.getCurrentUserId());

    }

    /**
     * Converts full-width characters to half-width ones. U+3000 becomes a space, and U+FF01 to
     * U+FF5E move down by 65248 to ASCII; for example, '１' (65297) becomes '1' (49), and other
     * characters stay unchanged.
     */
    private String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    private void initPelvador() {
        // Logs in to the live SDK with the current user id and a fixed password string.
        login(MainApplication.getCurrentUserId(), "000000");
    }

    private void login(String username, String userpass) {
        PelvadorSDK.login(username, userpass, new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A successful login stores the SDK user id in a static field that enterLiveRoom
                // reads later. A failed login is only logged.
                if (userInfo != null) {
                    MainApplication.user_pelvador_id = userInfo.user_id;
                    System.out.println("user_pelvador_id--------》" + userInfo.user_id);
                }
            }

            @Override
            public void onError(int errorCode, String errorReason) {
                LogUtil.debug("PelvaDorLiveMainActivity", "errorCode:" + errorCode + " errorReason:" + errorReason);
            }
        });
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Touching outside the progress dialog does not dismiss it while a request is running.
        progressBar.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A granted request starts POLYV playback, and a denied one shows the helper's prompt.
        if (polyvPermission.operationHasPermission(requestCode)) {
            gotoPlay();
        } else {
            polyvPermission.makePostRequestSnack();
        }

    }

    private void gotoPlay() {
        // Asks the live component to open POLYV streaming with the room id and session id, then
        // finishes this screen.
        CC.obtainBuilder("biz_live")
                .setActionName("create_polyv_live_streaming")
                .setContext(LiveDetailActivity.this.mContext)
                .addParam("channelId", mPelvaDorActivityInfo.getRoomId())
                .addParam("Id", mPelvaDorActivityInfo.getId())
                .build()
                .call();
        finish();
    }
}
