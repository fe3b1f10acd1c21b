/*
 * Draws the player's control overlay for a course video and forwards every button press to
 * listener interfaces instead of acting on playback itself. The overlay has a title bar, a control
 * bar, a small and a full-screen seek bar with markers for in-video tests, quality and speed
 * buttons, a lock button, a handout toggle and minimum study time text. Screen mode, lock, play
 * state, positions and media info are kept in fields. Setters store a value and then call the
 * matching update methods, which redraw their widgets from those fields. A handler hides the
 * overlay five seconds after it becomes visible, unless a seek drag is in progress. The test
 * status labels are built after setMediaInfo, once per orientation, when setScreenModeStatus runs;
 * in full screen they wait for a background poll.
 */
package com.galmetra.android.defaults.alivc.view.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.blankj.utilcode.util.SizeUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.alivc.constants.PlayParameter;
import com.galmetra.android.defaults.alivc.utils.ScreenUtils;
import com.galmetra.android.defaults.alivc.utils.TimeFormater;
import com.galmetra.android.defaults.alivc.view.interfaces.ViewAction;
import com.galmetra.android.defaults.alivc.view.quality.QualityItem;
import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;
import com.galmetra.android.defaults.els.domain.AliVideoInfo;
import com.galmetra.android.defaults.els.domain.TestInfo;
import com.galmetra.android.defaults.els.widget.ElsVodShareView;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.ResUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ViewAction so the player widget can drive show, hide, reset and screen mode, and
 * receives item selections from the embedded share view.
 */
public class ControlView extends RelativeLayout implements ViewAction, ElsVodShareView.ItemSelectedListener {

    //五秒后隐藏
    private static final int DELAY_TIME = 5 * 1000;
    private static final String TAG = "ControlView";
    /**
     * Text size in sp used both to measure and to draw the test labels, so the cached widths match
     * the labels on screen.
     */
    private static final int FINISH_OR_NOT_TIPS_TEXT_SIZE = 11;
    private static final int FINISH_TIPS_TEXT_PADDING_LEFT = 5;
    private static final int FINISH_TIPS_TEXT_PADDING_RIGHT = 5;
    private static final int FINISH_TIPS_TEXT_PADDING_TOP = 3;
    private static final int FINISH_TIPS_TEXT_PADDING_BOTTOM = 5;
    /**
     * Popup times of the in-video tests, in the same order as getInfixTests(); setMediaInfo
     * rebuilds it for each new video.
     */
    private List<Long> mTimeList;
    /**
     * Per-mille marker positions, one per entry in mTimeList. It stays empty when there are no
     * tests or the duration is not positive.
     */
    private List<Float> mTimePercentList;
    private boolean isMtsSource; //是否是MTS播放的视频

    /**
     * 最小学习时间相关标识
     */
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    /**
     * Gates both minimum study time texts; when false, updateMinStudyTimeView hides them whatever
     * the other flags say.
     */
    private boolean isAllowMinStudyTime = false; //是否允许最小学习时间完成
    private boolean isCourseComplete = false; //是否已经完成课程
    private boolean isShowHandout = false; //是否显示讲义按钮
    private boolean handoutChecked = false; //是否选中讲义

    /**
     * Selects the play or pause icon in updatePlayStateBtn.
     */
    private PlayState mPlayState = PlayState.NotPlaying;
    /**
     * While true, both the title bar and the control bar are invisible, whatever the can-show
     * flags say.
     */
    private boolean mScreenLocked = false;
    private AliyunVodPlayerView.AliyunScreenMode mAliyunScreenMode = AliyunVodPlayerView.AliyunScreenMode.Small;

    //播放进度、缓冲进度
    private int mVideoPosition = 0;
    /**
     * Buffered position, shown as the seek bars' secondary progress.
     */
    private int mVideoBufferPosition;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. It stops the bar updates from
     * moving the thumb under the user's finger and stops the handler from hiding the overlay.
     */
    private boolean isSeekbarTouching = false;

    private String mCurrentQuality;
    private MediaInfo mAliyunMediaInfo;

    private String mSpeed = "正常";

    private boolean mForceQuality = false;

    /**
     * Null until the first hide. Once End is stored, hide keeps it and show leaves the overlay
     * gone, until reset clears it.
     */
    private ViewAction.HideType mHideType = null;

    private View mTitleBar;
    private View mControlBar;
    private View mSmallInfoBar;
    private View mLargeInfoBar;

    private ImageView mScreenModeBtn;
    private ImageView mScreenLockBtn;
    private ImageView mTitlebarBackBtn;
    private ImageView mPlayStateBtn;

    private GridView mAliyunWatermark;

    private Button mLargeChangeQualityBtn;
    private Button mLargeChangeSpeedBtn;
    private TextView mTitlebarText;
    private TextView mTitleHandout;
    private ImageView mTitleDownload;
    private ImageView mTitleMore;


    private SeekBar mSmallSeekbar;
    private SeekBar mLargeSeekbar;
    private TextView mSmallPositionText;
    private TextView mSmallDurationText;
    private TextView mLargePositionText;
    private TextView mLargeDurationText;
    private TextView mMinStudyTimeText;
    private TextView mLargeMinStudyTimeText;

    private ElsVodShareView mElsVodShareView;

    /**
     * Read by setMinStudyTimeText, the tag builder and updateTestsTipsView, all of which
     * dereference it, so setMediaInfo must have stored a non-null value before those run.
     */
    private AliVideoInfo aliVideoInfo;//第三方资源的信息
    private RelativeLayout mRlSmallTagsContainer;
    private RelativeLayout mRlLargeTagsContainer;
    /**
     * Labels over the small seek bar. Each label's view tag holds the index of its test in
     * getInfixTests().
     */
    private List<TextView> portraitTextViews;//竖屏状态的测试tag
    /**
     * Labels over the full-screen seek bar, indexed the same way as the portrait ones.
     */
    private List<TextView> landscapeTextViews;//横屏测试tag
    /**
     * Cached pixel widths of the two label texts. Zero means not yet measured, and both are
     * measured together the first time either is zero.
     */
    private int textFinishWidth = 0;
    private int textUnFinishWidth = 0;

    private OnDownloadClickListener onDownloadClickListener;
    private OnQualityBtnClickListener mOnQualityBtnClickListener;
    private OnSpeedBtnClickListener mOnSpeedBtnClickListener;
    private OnScreenLockClickListener mOnScreenLockClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnBackClickListener mOnBackClickListener;
    private OnSeekListener mOnSeekListener;
    private OnShowMoreClickListener mOnShowMoreClickListener;
    private OnScreenShotClickListener mOnScreenShotClickListener;
    private OnScreenRecoderClickListener mOnScreenRecoderClickListener;
    private OnShareItemSelectListener mOnShareItemSelectListener;
    private OnHandoutClickListener mHandoutClickListener;
    /**
     * Delivers the delayed WHAT_HIDE message that auto-hides the overlay; see hideDelayed.
     */
    private HideHandler mHideHandler = new HideHandler(this);
    private static final int WHAT_HIDE = 0;
    /**
     * Generation counter for the full-screen tag poll. Each screen mode change increments it, so
     * an older polling thread sees a different value and exits. It is volatile because the polling
     * thread reads it.
     */
    private volatile int mTagPollId = 0;

    //弱引用持有ControlView，防止内存泄漏
    private static class HideHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep a detached ControlView
         * alive.
         */
        private WeakReference<ControlView> controlViewWeakReference;

        public HideHandler(ControlView controlView) {
            controlViewWeakReference = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            ControlView view = controlViewWeakReference.get();
            // Skips the hide if the view is gone or a drag began after the message was queued;
            // onStopTrackingTouch then queues a fresh one.
            if (view != null && !view.isSeekbarTouching) {
                view.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }

    public ControlView(Context context) {
        super(context);
        init();
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public enum PlayState {
        Playing, NotPlaying
    }

    private void init() {
        // Inflation comes first because findAllViews looks up the inflated children. Listeners are
        // attached to those views, and updateAllViews then draws the defaults: Small mode,
        // NotPlaying, no media.
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_control, this, true);
        findAllViews();
        updateSeekBarTheme();
        setViewListener();
        updateAllViews();
    }

    private void findAllViews() {
        mTitleBar = findViewById(R.id.titlebar);
        mControlBar = findViewById(R.id.controlbar);

        mTitlebarBackBtn = (ImageView) findViewById(R.id.alivc_title_back);
        mTitlebarText = (TextView) findViewById(R.id.alivc_title_title);
        mTitleHandout = findViewById(R.id.alivc_title_check_handout);
        mMinStudyTimeText = findViewById(R.id.alivc_title_min_study_time);
        mLargeMinStudyTimeText = findViewById(R.id.alivc_title_large_min_study_time);
        mTitleDownload = findViewById(R.id.alivc_title_download);
        mTitleMore = (ImageView) findViewById(R.id.alivc_title_more);


        mScreenModeBtn = (ImageView) findViewById(R.id.alivc_screen_mode);
        mScreenLockBtn = (ImageView) findViewById(R.id.alivc_screen_lock);
        mPlayStateBtn = (ImageView) findViewById(R.id.alivc_player_state);


        mLargeInfoBar = findViewById(R.id.alivc_info_large_bar);
        mLargePositionText = (TextView) findViewById(R.id.alivc_info_large_position);
        mLargeDurationText = (TextView) findViewById(R.id.alivc_info_large_duration);
        mLargeSeekbar = (SeekBar) findViewById(R.id.alivc_info_large_seekbar);
        //清晰度按钮
        mLargeChangeQualityBtn = (Button) findViewById(R.id.alivc_info_large_rate_btn);
        //倍速按钮
        mLargeChangeSpeedBtn = (Button) findViewById(R.id.alivc_info_speed_btn);

        //截屏分享发送界面
        mElsVodShareView = findViewById(R.id.alivc_shareview);
        // itemSelected forwards the share view's selection to mOnShareItemSelectListener.
        mElsVodShareView.setItemSelectedListener(this);

        mSmallInfoBar = findViewById(R.id.alivc_info_small_bar);
        mSmallPositionText = (TextView) findViewById(R.id.alivc_info_small_position);
        mSmallDurationText = (TextView) findViewById(R.id.alivc_info_small_duration);
        mSmallSeekbar = (SeekBar) findViewById(R.id.alivc_info_small_seekbar);

        mRlSmallTagsContainer = findViewById(R.id.rlSmallSeekbarTags);
        mRlLargeTagsContainer = findViewById(R.id.rlLargeSeekbarTags);

    }

    public void setBackBtnShowStatus(boolean isShow) {
        mTitlebarBackBtn.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void showShareView() {
        mElsVodShareView.setVisibility(VISIBLE);
    }


    public void hideShareView() {
        mElsVodShareView.setVisibility(GONE);
    }


    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    public void setCurrentQuality(String mCurrentQuality) {
        // Both the large info bar and the quality button show the quality name, so both are
        // refreshed.
        this.mCurrentQuality = mCurrentQuality;
        updateLargeInfoBar();
        updateChangeQualityBtn();
    }

    public void setSpeed(String mSpeed) {
        this.mSpeed = mSpeed;
        updateSpeedBtn();
    }

    public void setForceQuality(boolean force) {
        // A forced quality hides the quality button entirely; see updateChangeQualityBtn.
        this.mForceQuality = force;
        updateChangeQualityBtn();
    }

    public void setSpeedBtnStatus(boolean isShow) {
        if (null != mLargeChangeSpeedBtn && isShow) {
            mLargeChangeSpeedBtn.setVisibility(VISIBLE);
        } else {
            mLargeChangeSpeedBtn.setVisibility(GONE);
        }
    }

    public void setTitleBarCanShow(boolean isShow) {
        // Only a permission: the bar still stays hidden while the screen is locked.
        mTitleBarCanShow = isShow;
        updateAllTitleBar();
    }

    public void setControlBarCanShow(boolean isShow) {
        mControlBarCanShow = isShow;
        updateAllControlBar();
    }

    /**
     * @param isShow           是否允许最小学习
     * @param isComplete       是否完成最小学习
     * @param hasTests         是否有测试
     * @param hasPassAllTests  是否通过了所有测试
     */
    public void setMinStudyTimeStatus(boolean isShow, boolean isComplete, boolean hasTests, boolean hasPassAllTests) {
        // All four flags are stored before updateMinStudyTimeView reads them. Completion text
        // needs both isComplete and hasPassAllTests to be true.
        this.isAllowMinStudyTime = isShow;
        this.isCourseComplete = isComplete;
        mHasTests = hasTests;
        mAllTestsPassed = hasPassAllTests;
        updateMinStudyTimeView();
    }

    public void setHandoutStatus(boolean isShow) {
        // The handout button shows only when this is true and the screen is in Small mode.
        this.isShowHandout = isShow;
        updateHandout();
    }

    private void setViewListener() {
        // Each click listener below only forwards to its registered listener and does nothing when
        // none is set.
        mTitlebarBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });

        //点击下载按钮
        mTitleDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadClickListener != null) onDownloadClickListener.onDownloadClick();
            }
        });

        mPlayStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });

        mScreenLockBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenLockClickListener != null) {
                    mOnScreenLockClickListener.onClick();
                }
            }
        });

        mScreenModeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });

        SeekBar.OnSeekBarChangeListener l = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from the bar update methods also reach this callback with
                // fromUser false. They are ignored, so only drags move the position text and
                // notify the seek listener.
                if (fromUser) {
                    // Only the position text of the current screen mode follows the thumb. For
                    // example, dragging to 65000 in Full updates only mLargePositionText.
                    if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
                        mLargePositionText.setText(TimeFormater.formatMs(progress));
                    } else if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Small) {
                        mSmallPositionText.setText(TimeFormater.formatMs(progress));
                    }

                    if (mOnSeekListener != null) {
                        mOnSeekListener.onProgressChanged(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag is set and the pending hide is removed, so the overlay stays up for the
                // whole drag.
                isSeekbarTouching = true;
                mHideHandler.removeMessages(WHAT_HIDE);
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek end is reported with the final progress. The flag is then cleared and
                // the five-second hide countdown starts again.
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
                isSeekbarTouching = false;
                mHideHandler.removeMessages(WHAT_HIDE);
                mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
            }
        };

        // Both bars share one listener, and the SeekBar argument tells which one fired.
        mLargeSeekbar.setOnSeekBarChangeListener(l);
        mSmallSeekbar.setOnSeekBarChangeListener(l);

        mLargeChangeQualityBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until media info is set. Only TYPE_VOD tracks are passed on, along
                // with the current quality string.
                if (mOnQualityBtnClickListener != null && null != mAliyunMediaInfo) {
                    List<TrackInfo> retList = new ArrayList<>();
                    for (TrackInfo trackInfo : mAliyunMediaInfo.getTrackInfos()) {
                        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
                            retList.add(trackInfo);
                        }
                    }
                    mOnQualityBtnClickListener.onQualityBtnClick(v, retList, mCurrentQuality);
                }
            }
        });

        mLargeChangeSpeedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSpeedBtnClickListener != null) {
                    mOnSpeedBtnClickListener.onSpeedBtnClick(v);
                }
            }
        });


        mTitleMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share view is shown before the listener is told, so it is already visible
                // when the listener reacts.
                showShareView();
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });

        mTitleHandout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state flips on each click and persists across setMediaInfo and
                // reset. The text is switched to match, and the listener receives the new state.
                handoutChecked = !handoutChecked;
                if (handoutChecked) {
                    mTitleHandout.setText(R.string.cancel_handout);
                } else {
                    mTitleHandout.setText(R.string.els_look_for_notes);
                }
                if (mHandoutClickListener != null) {
                    mHandoutClickListener.onClick(handoutChecked);
                }
            }
        });
    }


    private List<Float> convertToPercent(final int duration) {
        // Returns null only when setMediaInfo has not yet created mTimeList; callers check for
        // null before use.
        if (mTimeList == null) {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "invokd convertToPercent mTimeList is null return");
            }
            return null;
        }
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "invokd convertToPercent:original list:" + mTimeList.toString());
        }
        List<Float> result = new ArrayList<>();
        for (int i = 0; i < mTimeList.size(); i++) {
            // Gives a per-mille position in the same unit as the duration. For example, a popup
            // time of 30000 in a 120000 video gives 30000 / 120000 * 1000 = 250.0. setMediaInfo
            // only calls this with a positive duration.
            float per = (float) mTimeList.get(i) / duration * 1000;
            result.add(per);
        }
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "after ivoke convertToPercent:original list:" + result.toString());
        }
        return result;
    }


    public void setMinStudyTimeText(String timeText) {
        // Requires a non-null aliVideoInfo. Only the text of the current mode is set, so after a
        // mode switch this must be called again to fill the other text view.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            if (aliVideoInfo.getInfixTests() != null && aliVideoInfo.getInfixTests().size() > 0) {
                // The with-tests string template takes the time text as its argument; without
                // tests the time text gets a fixed suffix.
                mLargeMinStudyTimeText.setText(ResUtils.INSTANCE.getString(R.string.els_course_finish_course_with_tests, timeText));
            } else {
                mLargeMinStudyTimeText.setText(timeText + "可完成学习");
            }
        } else if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Small) {
            if (aliVideoInfo.getInfixTests() != null && aliVideoInfo.getInfixTests().size() > 0) {
                mMinStudyTimeText.setText(ResUtils.INSTANCE.getString(R.string.els_course_finish_course_with_tests, timeText));
            } else {
                mMinStudyTimeText.setText(timeText + "可完成学习");
            }
        }
    }

    public void setStudyTimeComplete() {
        // Both texts are set, so the completion message survives a screen mode switch.
        mLargeMinStudyTimeText.setText("已完成学习");
        mMinStudyTimeText.setText("已完成学习");
    }


    public void hideScreenModeBtn() {
        mScreenModeBtn.setVisibility(View.GONE);
    }

    public void showScreenModeBtn() {
        mScreenModeBtn.setVisibility(View.VISIBLE);
    }

    /**
     * @param playState 播放状态
     */
    public void setPlayState(PlayState playState) {
        // Only the icon changes; playback is driven by whoever handles OnPlayStateClickListener.
        mPlayState = playState;
        updatePlayStateBtn();
    }


    public void setMediaInfo(MediaInfo mediaInfo, String quality, AliVideoInfo alivideoInfo) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "setMediaInfo invoke");
        }
        // Fresh lists drop the previous video's test positions, even if the new video has no
        // tests.
        this.mAliyunMediaInfo = mediaInfo;
        this.mCurrentQuality = quality;
        mTimeList = new ArrayList<>();
        mTimePercentList = new ArrayList<>();

        // The old labels are detached before the lists are replaced; otherwise they would stay in
        // the containers with no list left to reach them.
        if (portraitTextViews != null && portraitTextViews.size() > 0) {
            for (int i = 0; i < portraitTextViews.size(); i++) {
                mRlSmallTagsContainer.removeView(portraitTextViews.get(i));
            }
        }
        if (landscapeTextViews != null && landscapeTextViews.size() > 0) {
            for (int i = 0; i < landscapeTextViews.size(); i++) {
                mRlLargeTagsContainer.removeView(landscapeTextViews.get(i));
            }
        }
        // Empty lists make addTestsStatusTagView build new labels on the next setScreenModeStatus;
        // this method adds none itself.
        portraitTextViews = new ArrayList<>();
        landscapeTextViews = new ArrayList<>();

        this.aliVideoInfo = alivideoInfo;
        if (CommonConstant.getDebugMode()) {
            if (alivideoInfo == null) {
                Log.w(TAG, "setMediaInfo alivideoInfo is null");
            } else {
                Log.d(TAG, "setMediaInfo infixtest is null:" + (alivideoInfo.getInfixTests() == null));
            }
        }

        if (alivideoInfo != null) {
            List<TestInfo> tests = alivideoInfo.getInfixTests();
            // With no tests the lists stay empty, so no markers or labels appear.
            if (tests == null || tests.size() == 0) {
                // do nothing
            } else {
                for (int i = 0; i < tests.size(); i++) {
                    TestInfo testInfo = tests.get(i);
                    mTimeList.add(testInfo.getPopupTime());
                }
                // An unknown duration of 0 skips the conversion, which avoids dividing by zero and
                // leaves no markers.
                if (mAliyunMediaInfo.getDuration() > 0) {
                    mTimePercentList = convertToPercent(mAliyunMediaInfo.getDuration());
                }
            }
        }
        // Redraws the widgets that depend on media info; the small bar picks it up on its next
        // position update.
        updateLargeInfoBar();
        updateChangeQualityBtn();
        updateTitleView();
    }

    /**
     * Set by setMinStudyTimeStatus. mAllTestsPassed, together with isCourseComplete, decides
     * whether the completion text is shown.
     */
    boolean mHasTests = false;
    boolean mAllTestsPassed = false;

    /**
     * 横屏 竖屏 显示不一样的布局
     */
    private void addTestsStatusTagView(boolean isFull, boolean isUpdate) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "updateTestsTipsView isFull:" + isFull);
        }
        // Null here means convertToPercent found no time list, so there is nothing to place.
        if (mTimePercentList == null) {
            Log.w(TAG, "updateTestsTipsView mTimePercentList is null return");
            return;
        }
        if (portraitTextViews == null || landscapeTextViews == null) {
            Log.w(TAG, "portraitTextViews or landscapeTextViews is null return");
            return;
        }
        // When isUpdate is true, the existing labels are detached and the lists cleared, so the
        // code below rebuilds them from scratch.
        if (isUpdate) {
            for (int i = 0; i < portraitTextViews.size(); i++) {
                mRlSmallTagsContainer.removeView(portraitTextViews.get(i));
            }
            portraitTextViews.clear();
            for (int i = 0; i < landscapeTextViews.size(); i++) {
                mRlSmallTagsContainer.removeView(landscapeTextViews.get(i));
            }
            landscapeTextViews.clear();
        }
        //隐藏另一方向的测试tag
        if (isFull) {
            // Labels of the other orientation stay in their container but turn INVISIBLE, so they
            // can be shown again later without being rebuilt.
            if (portraitTextViews.size() > 0) {
                for (int i = 0; i < portraitTextViews.size(); i++) {
                    portraitTextViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (landscapeTextViews.size() > 0) {
                for (int i = 0; i < landscapeTextViews.size(); i++) {
                    landscapeTextViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
        // Picks the seek bar, label list and container of the requested orientation.
        SeekBar seekBar = isFull ? mLargeSeekbar : mSmallSeekbar;
        List<TextView> views = isFull ? landscapeTextViews : portraitTextViews;
        RelativeLayout container = isFull ? mRlLargeTagsContainer : mRlSmallTagsContainer;

        // Labels are built at most once per orientation per video. Later calls, such as switching
        // back, only make the existing ones visible.
        if (views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                views.get(i).setVisibility(View.VISIBLE);
            }
            return;
        }

        // Measured once with a throwaway TextView's Paint at the same text size as the real
        // labels. The widths are in pixels and are later used to center each label on its marker.
        if (textFinishWidth == 0 || textUnFinishWidth == 0) {
            TextView finishOrUnFinish = new TextView(getContext());
            finishOrUnFinish.setTextSize(FINISH_OR_NOT_TIPS_TEXT_SIZE);
            Paint paint = finishOrUnFinish.getPaint();
            textFinishWidth = (int) paint.measureText(ResUtils.INSTANCE.getString(R.string.els_finished));
            textUnFinishWidth = (int) paint.measureText(ResUtils.INSTANCE.getString(R.string.els_un_passed));
        }

        int[] location = new int[2];
        // The seek bar's own x within its parent is the starting offset for each label's margin in
        // the container.
        location[0] = (int) seekBar.getX();
        location[1] = (int) seekBar.getY();
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "updateTestsTipsView seekBar: position x:" + location[0] + "--y:" + location[1]);
        }
        // The track length in pixels: the bar width minus its left and right padding, which is
        // where the progress actually runs.
        int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        //开始创建测试tips的view
        for (int i = 0; i < mTimePercentList.size(); i++) {
            // Entry i of mTimePercentList came from test i, so the index also selects the TestInfo
            // and becomes the label's tag.
            float percent = mTimePercentList.get(i);

            TextView finishOrUnFinishText = new TextView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            TestInfo info = aliVideoInfo.getInfixTests().get(i);
            //设置测试是否通过
            if (info.getUserState().equals("PASS")) {
                finishOrUnFinishText.setText(R.string.els_finished);
                // Places the label's left edge so it sits centered over the marker, then shifts it
                // left by a fixed dp. For example, x 40, track 600, padding 16 and percent 250
                // give 40 + 150 + 16 = 206, minus half the text width, minus 6dp.
                params.leftMargin = (int) (location[0] + width * percent / 1000 + seekBar.getPaddingLeft()) - textFinishWidth / 2 - SizeUtils.dp2px(6);

            } else {
                finishOrUnFinishText.setText(R.string.els_un_passed);
                params.leftMargin = (int) (location[0] + width * percent / 1000 + seekBar.getPaddingLeft()) - textUnFinishWidth / 2 - SizeUtils.dp2px(5);
            }
            finishOrUnFinishText.setTextSize(FINISH_OR_NOT_TIPS_TEXT_SIZE);
            finishOrUnFinishText.setTextColor(Color.WHITE);
            finishOrUnFinishText.setBackgroundResource(R.drawable.els_tests_pass_or_not_bg);
            finishOrUnFinishText.setPadding(SizeUtils.dp2px(FINISH_TIPS_TEXT_PADDING_LEFT), SizeUtils.dp2px(FINISH_TIPS_TEXT_PADDING_TOP),
                SizeUtils.dp2px(FINISH_TIPS_TEXT_PADDING_RIGHT), SizeUtils.dp2px(FINISH_TIPS_TEXT_PADDING_BOTTOM));

            // Each label is both attached to the container and recorded in the list; the list is
            // how later calls find, show, hide or detach it.
            container.addView(finishOrUnFinishText, params);
            views.add(finishOrUnFinishText);
            finishOrUnFinishText.setTag(i);
            finishOrUnFinishText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonConstant.getDebugMode()) {
                        Log.d(TAG, "updateTestsTipsView onClick index:" + v.getTag());
                    }

                    // Reports the test index stored in the tag, which is the position in
                    // getInfixTests().
                    if (mTagClickListener != null) {
                        mTagClickListener.onClick((Integer) v.getTag());
                    }
                }
            });
        }
    }


    public void showMoreButton() {
        mTitleMore.setVisibility(View.GONE);
    }

    public void hideMoreButton() {
        mTitleMore.setVisibility(View.GONE);
    }

    private void updateSeekBarTheme() {
        getResources();
        // Both bars get the same progress and thumb drawables, each fetched through its own
        // getDrawable call.
        Drawable mSmallSeekbarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_blue);
        Drawable mSmallthumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_thumb_blue);
        mSmallSeekbar.setProgressDrawable(mSmallSeekbarDrawable);
        mSmallSeekbar.setThumb(mSmallthumbDrawable);

        Drawable mLargeSeekbarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_blue);
        Drawable mLargethumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_thumb_blue);

        mLargeSeekbar.setProgressDrawable(mLargeSeekbarDrawable);
        mLargeSeekbar.setThumb(mLargethumbDrawable);

    }

    public void setScreenLockStatus(boolean isLocked) {
        // Locking affects the lock icon and hides both bars; the more and download buttons are
        // refreshed as well.
        mScreenLocked = isLocked;
        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateDownloadBtn();
    }

    public void setVideoPosition(int videoPosition) {
        // Both bars are asked to refresh, but each one checks the screen mode, so only the visible
        // bar changes.
        mVideoPosition = videoPosition;

        updateSmallInfoBar();
        updateLargeInfoBar();
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }


    private void updateAllViews() {
        // Redraws every widget from the current fields. It is used by init, reset and show, so it
        // must not depend on media info being present.
        updateTitleView();
        updateScreenLockBtn();
        updatePlayStateBtn();
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateChangeQualityBtn();
        updateScreenModeBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateDownloadBtn();
        updateSpeedBtn();
    }

    private void updateChangeQualityBtn() {
        if (mLargeChangeQualityBtn != null) {
            // QualityItem turns the quality string and the MTS flag into the name shown on the
            // button.
            QualityItem item = QualityItem.getItem(getContext(), mCurrentQuality, isMtsSource);
            mLargeChangeQualityBtn.setText(item.getName());
            mLargeChangeQualityBtn.setVisibility(mForceQuality ? View.GONE : View.VISIBLE);
        }
    }

    private void updateSpeedBtn() {
        if (mLargeChangeSpeedBtn != null) {
            mLargeChangeSpeedBtn.setText(mSpeed);
        }
    }

    private void updateAllControlBar() {
        // Lock wins over permission. INVISIBLE rather than GONE keeps the bar's space in the
        // layout.
        boolean show = mControlBarCanShow && !mScreenLocked;
        if (mControlBar != null) {
            mControlBar.setVisibility(show ? View.VISIBLE : INVISIBLE);
        }
    }

    private void updateAllTitleBar() {
        boolean show = mTitleBarCanShow && !mScreenLocked;
        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : INVISIBLE);
        }
    }

    private void updateTitleView() {
        // A missing title, or the literal text "null", leaves the title empty.
        if (null == mAliyunMediaInfo || mAliyunMediaInfo.getTitle() == null || "null".equals(mAliyunMediaInfo.getTitle())) {
            mTitlebarText.setText("");
        } else {
            mTitlebarText.setText(mAliyunMediaInfo.getTitle());
        }
    }

    private void updateSmallInfoBar() {
        // In Full the small bar is only made invisible, and in Small it is filled in; any other
        // mode leaves it unchanged.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            mSmallInfoBar.setVisibility(View.INVISIBLE);
        } else if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Small) {
            if (mAliyunMediaInfo != null) {
                mSmallDurationText.setText("/" + TimeFormater.formatMs((long) mAliyunMediaInfo.getDuration()));
                // The max is the media duration, so progress, position and buffer all share the
                // player's unit.
                mSmallSeekbar.setMax(mAliyunMediaInfo.getDuration());
                // The layout's seek bar must be a TimeLabelSeekBar for these casts. It receives
                // the per-mille points, and null clears markers left from a previous video.
                if (mTimePercentList != null && mTimePercentList.size() > 0) {
                    ((TimeLabelSeekBar) (mSmallSeekbar)).setPoints(mTimePercentList);
                } else {
                    ((TimeLabelSeekBar) (mSmallSeekbar)).setPoints(null);
                }
            } else {
                mSmallDurationText.setText("/" + TimeFormater.formatMs(0));
                mSmallSeekbar.setMax(0);
            }
            // Skipped while dragging, so player position updates do not pull the thumb away from
            // the user's finger.
            if (!isSeekbarTouching) {
                mSmallSeekbar.setSecondaryProgress(mVideoBufferPosition);
                mSmallSeekbar.setProgress(mVideoPosition);
                mSmallPositionText.setText(TimeFormater.formatMs(mVideoPosition));
            }
            mSmallInfoBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateLargeInfoBar() {
        // Mirrors updateSmallInfoBar for the full-screen bar, which also shows the quality name.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Small) {
            mLargeInfoBar.setVisibility(View.INVISIBLE);
        } else if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            if (mAliyunMediaInfo != null) {
                mLargeDurationText.setText("/" + TimeFormater.formatMs((long) mAliyunMediaInfo.getDuration()));
                mLargeSeekbar.setMax(mAliyunMediaInfo.getDuration());
                if (mTimePercentList != null && mTimePercentList.size() > 0) {
                    ((TimeLabelSeekBar) (mLargeSeekbar)).setPoints(mTimePercentList);
                } else {
                    ((TimeLabelSeekBar) (mLargeSeekbar)).setPoints(null);
                }
            } else {
                mLargeDurationText.setText("/" + TimeFormater.formatMs(0));
                mLargeSeekbar.setMax(0);
            }

            if (!isSeekbarTouching) {
                mLargeSeekbar.setSecondaryProgress(mVideoBufferPosition);
                mLargeSeekbar.setProgress(mVideoPosition);
                mLargePositionText.setText(TimeFormater.formatMs(mVideoPosition));
            }
            QualityItem item = QualityItem.getItem(getContext(), mCurrentQuality, isMtsSource);
            mLargeChangeQualityBtn.setText(item.getName());
            mLargeInfoBar.setVisibility(View.VISIBLE);
            int[] location = new int[2];
            mLargeSeekbar.getLocationInWindow(location);
        }
    }


    /**
     * 更新全屏切换按钮
     */
    private void updateScreenModeBtn() {
        // The icon shows the mode a tap would switch to: the small icon in Full, the large icon
        // otherwise.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_small);
        } else {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_large);
        }
    }

    private void updateScreenLockBtn() {
        if (mScreenLocked) {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_lock);
        } else {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_unlock);
        }

        // The lock button exists only in Full; the more button stays hidden in both modes.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            mScreenLockBtn.setVisibility(View.VISIBLE);
            mTitleMore.setVisibility(View.GONE);
        } else {
            mScreenLockBtn.setVisibility(View.GONE);
            mTitleMore.setVisibility(View.GONE);
        }
    }

    /**
     * 更新讲义按钮
     */
    private void updateHandout() {
        // Needs both the handout flag and Small mode; Full always hides it.
        if (!isShowHandout) {
            mTitleHandout.setVisibility(View.GONE);
            return;
        }
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            mTitleHandout.setVisibility(View.GONE);
        } else {
            mTitleHandout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新下载按钮
     */
    public void updateDownloadBtn() {
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full || "localSource".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            mTitleDownload.setVisibility(GONE);
        } else if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Small || "vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            mTitleDownload.setVisibility(GONE);
        }
    }

    private void updateShowMoreBtn() {
        // Leaving Full also closes the share view, so it does not carry over into the small
        // layout.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            mTitleMore.setVisibility(GONE);
            mTitleDownload.setVisibility(GONE);
        } else {
            mTitleMore.setVisibility(GONE);
            mTitleDownload.setVisibility(GONE);
            mElsVodShareView.setVisibility(GONE);//每次切换都隐藏
        }
    }

    /**
     * 更新最小学习时间view
     */
    private void updateMinStudyTimeView() {
        // When minimum study time is not allowed, both texts are hidden and nothing else changes.
        if (!isAllowMinStudyTime) {
            mMinStudyTimeText.setVisibility(View.GONE);
            mLargeMinStudyTimeText.setVisibility(View.GONE);
            return;
        }
        // The completion text replaces whatever setMinStudyTimeText wrote, but only when the
        // course is complete and all tests are passed.
        if (isCourseComplete && mAllTestsPassed) {
            setStudyTimeComplete();
        }
        // Exactly one of the two texts is visible, matching the current screen mode.
        if (mAliyunScreenMode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            mMinStudyTimeText.setVisibility(View.GONE);
            mLargeMinStudyTimeText.setVisibility(View.VISIBLE);
        } else {
            mMinStudyTimeText.setVisibility(View.VISIBLE);
            mLargeMinStudyTimeText.setVisibility(View.GONE);
        }
    }

    private void updatePlayStateBtn() {
        // NotPlaying shows the play icon and Playing shows the pause icon.
        if (mPlayState == PlayState.NotPlaying) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_play);
        } else if (mPlayState == PlayState.Playing) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time the overlay becomes visible, the five-second countdown starts over. Other
        // visibility changes leave a pending hide in place.
        if (visibility == View.VISIBLE) {
            hideDelayed();
        }
    }

    public void setHideType(ViewAction.HideType hideType) {
        mHideType = hideType;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    //切换清晰度按钮的回调
    public void setOnQualityBtnClickListener(OnQualityBtnClickListener l) {
        mOnQualityBtnClickListener = l;
    }

    public OnSpeedBtnClickListener getOnSpeedBtnClickListener() {
        return mOnSpeedBtnClickListener;
    }

    public void setOnSpeedBtnClickListener(OnSpeedBtnClickListener onSpeedBtnClickListener) {
        mOnSpeedBtnClickListener = onSpeedBtnClickListener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener l) {
        mOnScreenLockClickListener = l;
    }


    public void setOnScreenModeClickListener(OnScreenModeClickListener l) {
        mOnScreenModeClickListener = l;
    }

    public void setOnBackClickListener(OnBackClickListener l) {
        mOnBackClickListener = l;
    }


    @Override
    public void setScreenModeStatus(AliyunVodPlayerView.AliyunScreenMode mode) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "setScreenModeStatus: mode:" + mode);
        }
        // The mode is stored first, because every update below reads it.
        mAliyunScreenMode = mode;
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenLockBtn();
        updateScreenModeBtn();
        updateShowMoreBtn();
        updateDownloadBtn();
        updateMinStudyTimeView();
        updateHandout();
        //子线程等待大屏进度条移到屏幕下方后 再添加测试tag
        final int pollId = ++mTagPollId;
        // In Full the layout is still moving, so label positions are computed only after the large
        // bar settles low on the screen.
        if (mode == AliyunVodPlayerView.AliyunScreenMode.Full) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Keeps polling while no newer mode change has happened and the view is still
                    // attached.
                    while (pollId == mTagPollId && ViewCompat.isAttachedToWindow(ControlView.this)) {
                        int[] location = new int[2];
                        // Samples the bar's window position, then sleeps 100 ms, so checks come
                        // about ten times per second.
                        mLargeSeekbar.getLocationInWindow(location);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // A bar whose top is below 80% of the screen height counts as settled; on
                        // a 1080-pixel-high screen that means y > 864.
                        if (location[1] > ScreenUtils.getHeight(getContext()) * 0.8) {
                            // Labels are added through post so the view work runs on the UI
                            // thread, and the loop stops after one successful check.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    addTestsStatusTagView(true, false);
                                }
                            });
                            break;
                        }
                    }
                }
            }).start();
        } else {
            // The small layout needs no wait, so its labels are built at once on the calling
            // thread.
            addTestsStatusTagView(false, false);
        }
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        mOnSeekListener = onSeekListener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener onPlayStateClickListener) {
        mOnPlayStateClickListener = onPlayStateClickListener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener l) {
        mOnShowMoreClickListener = l;
    }

    public void setOnScreenShotClickListener(OnScreenShotClickListener o) {
        mOnScreenShotClickListener = o;
    }

    public void setOnScreenRecoderClickListener(OnScreenRecoderClickListener o) {
        mOnScreenRecoderClickListener = o;
    }


    @Override
    public void itemSelected(int type) {
        // Forwards the share view's selected item type unchanged.
        if (mOnShareItemSelectListener != null) {
            mOnShareItemSelectListener.onItemSelect(type);
        }
    }

    public void setOnShareItemSelectListener(OnShareItemSelectListener listener) {
        this.mOnShareItemSelectListener = listener;
    }

    private void hideDelayed() {
        // Removing the pending message first restarts the countdown instead of queuing a second
        // hide.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    @Override
    public void reset() {
        // Clearing mHideType lifts an End hide, so show works again.
        mHideType = null;
        // Without media info the bars show a zero duration. The test lists and labels stay until
        // the next setMediaInfo.
        mAliyunMediaInfo = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        isSeekbarTouching = false;
        updateAllViews();
    }

    @Override
    public void show() {
        //在播放结束隐藏的状态下  不主动显示
        if (mHideType == ViewAction.HideType.End) {
            // After an End hide the overlay stays gone and the quality popup is closed.
            setVisibility(GONE);
            hideQualityDialog();
        } else {
            // Redraws before becoming visible; the visibility change then starts the auto-hide
            // countdown through onVisibilityChanged.
            updateAllViews();
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hide(HideType type) {
        //当前隐藏的状态不是End时  改为传入的状态
        if (mHideType != HideType.End) {
            // Any other type replaces the stored one, but End is never overwritten.
            mHideType = type;
        }
        // INVISIBLE keeps the overlay's space in the layout, and the quality popup is closed with
        // it.
        this.setVisibility(INVISIBLE);
        //隐藏清晰度控制的窗口
        hideQualityDialog();
    }

    private void hideQualityDialog() {
        if (mOnQualityBtnClickListener != null) {
            mOnQualityBtnClickListener.onHideQualityView();
        }
    }


    public void setDanmuText(String danmuText) {
    }


    public void setVideoBufferPosition(int videoBufferPosition) {
        // Both bars are asked to refresh; only the bar for the current mode applies the new
        // secondary progress.
        mVideoBufferPosition = videoBufferPosition;
        updateSmallInfoBar();
        updateLargeInfoBar();
    }

    public void setOnHandoutClickListener(OnHandoutClickListener handoutClickListener) {
        this.mHandoutClickListener = handoutClickListener;
    }

    public interface OnDownloadClickListener {
        void onDownloadClick();
    }

    public interface OnQualityBtnClickListener {
        /**
         * Receives only the TYPE_VOD tracks of the current media, plus the current quality string.
         */
        void onQualityBtnClick(View v, List<TrackInfo> mTrackInfo, String quality);

        /**
         * Called whenever the overlay hides, and when show finds an End hide.
         */
        void onHideQualityView();
    }

    public interface OnSpeedBtnClickListener {
        void onSpeedBtnClick(View v);
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnSeekListener {
        /**
         * During a drag, onSeekStart comes first, then onProgressChanged for each user move, then
         * onSeekEnd with the final position.
         */
        void onProgressChanged(int progress);

        void onSeekStart(int progress);

        void onSeekEnd(int progress);
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnScreenShotClickListener {
        void onScreenShotClick();
    }

    public interface OnScreenRecoderClickListener {
        void onScreenRecoderClick();
    }

    public interface OnShareItemSelectListener {
        void onItemSelect(int type);
    }

    public interface OnHandoutClickListener {
        void onClick(boolean isCheck);
    }

    public interface OnTagClickListener {
        /**
         * The position is the index of the tapped label's test in getInfixTests().
         */
        void onClick(int position);
    }

    private OnTagClickListener mTagClickListener;

    public void setTagClickListener(OnTagClickListener listener) {
        mTagClickListener = listener;
    }


    /**
     * 更新所有的测试tag的显示
     */
    public void updateTestsTipsView() {
        // Only relabels existing tags from each test's current user state, using the index stored
        // in each tag. Requires aliVideoInfo whenever either list has labels.
        if (portraitTextViews != null) {
            for (int i = 0; i < portraitTextViews.size(); i++) {
                TestInfo info = aliVideoInfo.getInfixTests().get((int) portraitTextViews.get(i).getTag());
                //设置测试是否通过
                if (info.getUserState().equals("PASS")) {
                    portraitTextViews.get(i).setText(R.string.els_finished);
                } else {
                    portraitTextViews.get(i).setText(R.string.els_un_passed);
                }
            }
        }
        if (landscapeTextViews != null) {
            for (int i = 0; i < landscapeTextViews.size(); i++) {
                TestInfo info = aliVideoInfo.getInfixTests().get((int) landscapeTextViews.get(i).getTag());
                //设置测试是否通过
                if (info.getUserState().equals("PASS")) {
                    landscapeTextViews.get(i).setText(R.string.els_finished);
                } else {
                    landscapeTextViews.get(i).setText(R.string.els_un_passed);
                }
            }
        }
    }
}
