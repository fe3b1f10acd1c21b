/*
 * Plays one locally stored course video in an ijk-based video view, with an overlay holding
 * play/pause, time labels and a seek bar, and saves study progress whenever playback pauses.
 * onCreate loads the SCO, its course and its study record from local data sources by the id in the
 * intent, wires the listeners, then posts a play message to a weak-referenced Handler. That
 * handler starts playback and then reschedules itself every second to refresh the seek bar. The
 * play button, the title, the completion listener, onPause and the back key all reach the
 * handler's pause path, which stores either a position or an elapsed time depending on the course
 * standard. A static completion flag, set by findData from the course study record, decides
 * whether addCoinAmountInfo is called on exit, and it is passed to the sync job when leaving by
 * back.
 */
package com.galmetra.android.defaults.els.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.els.model.ElsScoPlayerModel;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsCourseStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsScoStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.service.ElsSyncJobService;
import com.galmetra.android.defaults.els.util.ElsPlayUtil;
import com.galmetra.android.defaults.els.util.ElsSaveStudyRecordUtil;
import com.galmetra.android.defaults.els.widget.IjkVideoView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.weiget.WaterMarkView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放界面，采用Android ijk播放器
 */

public class ElsVideoPlayerActivity extends BaseAppCompatActivity {

    /**
     * 控制播放的handler
     */
    private PlayCtrlHandler mPlayCtrlHandler;

    /**
     * Intent extra key; initData reads only SCOID, so this class never reads this key.
     */
    public static final String COURSEID = "course_id";

    /**
     * Intent extra key for the SCO id, which initData uses to load the DmSco, the SCO info and the
     * SCO study record.
     */
    public static final String SCOID = "sco_id";

    /**
     * Whole control overlay; controlTab switches it between VISIBLE and GONE on taps.
     */
    private RelativeLayout mCtrlRelativeLayout;
    /**
     * 控制区域顶部视图
     */
    private RelativeLayout mCtrlTopRelativeLayout;

    private TextView mScoNameTextView;
    /**
     * 控制区域中间文本
     */
    private TextView mCtrlCenterTextView;

    /**
     * 讲义视图
     */
    private X5WebView mLectureX5WebView;

    /**
     * 控制区域底部视图
     */
    private RelativeLayout mCtrlBottomRelativeLayout;

    /**
     * 播放按钮
     */
    private ImageView mPlayBtn;

    /**
     * Tap layer over the video whose clicks toggle the overlay; it is hidden together with the
     * watermark when watermarking is off.
     */
    private LinearLayout els_video_water_mark_ll;

    /**
     * 播放时间
     */
    private TextView playTimeTextView;

    /**
     * 总播放时间
     */
    private TextView totalTimeTextView;

    /**
     * Its max and progress come from mVideoView.getDuration and getCurrentPosition, so a dragged
     * progress value is passed straight to seekTo.
     */
    private SeekBar mSeekBar;

    /**
     * 播放器
     */
    private IjkVideoView mVideoView;

    /**
     * Shown and styled from the global app base info in initVideoView, or set GONE when that info
     * disables it.
     */
    private WaterMarkView mWaterMark;

    private ElsCourseInfo mElsCourseInfo;

    private ElsScoInfo mElsScoInfo;

    /**
     * Local download record; playVideo plays the file at its path only if that file exists.
     */
    private DmSco mDmSco;

    /**
     * May be null. The seek listener uses it to cap forward drags and moves its in-memory
     * currentPosition forward as the user seeks.
     */
    private ElsScoStudyRecord mElsScoStudyRecord;

    /**
     * Stays 0 until onPrepared, and the seek listener ignores drags while it is 0; pauseVideo
     * saves it as the video length, and completion seeks to it.
     */
    private int duration;

    //播放的开始时间
    private long playStartTime;
    //播放的结束时间
    private long playEndTime;

    /**
     * Static, so its value outlives this activity and is shared by every instance; only findData
     * writes it.
     */
    private static boolean isComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCommonUtil.addWindowFlagSecure(this.getWindow(), "up_my_course");
        setContentView(R.layout.els_video_player);
        init();
    }

    /**
     * Order matters: views must be bound before listeners use them, and initData must run before
     * initQuitBtn, which reads mElsScoInfo; listeners that use mPlayCtrlHandler only fire after it
     * is created below.
     */
    private void init() {
        initViews();
        initData();
        initVideoView();
        initQuitBtn();
        initPlayBtn();
        initProgressSeekBar();
        mPlayCtrlHandler = new PlayCtrlHandler(this);
        // Posted instead of called directly, so playback starts after onCreate returns, on the
        // main looper.
        mPlayCtrlHandler.sendEmptyMessage(PlayCtrlHandler.MSG_PLAY);
    }


    //播放暂停按钮
    private void initPlayBtn(){
        mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mPlayBtn.setImageResource(R.drawable.els_video_player_play_btn_icon);
                    // Saving goes through the handler; pauseVideo sees the player already paused
                    // and skips its own pause call.
                    mPlayCtrlHandler.sendEmptyMessage(PlayCtrlHandler.MSG_PAUSE);
                }else {
                    mVideoView.start();
                    // Restarts the study timer that pauseVideo cleared, so time spent paused is
                    // not counted.
                    playStartTime = new Date().getTime();
                    mPlayBtn.setImageResource(R.drawable.els_video_player_pause_btn_icon);
                }
            }
        });
    }

    //退出播放按钮
    private void initQuitBtn(){
        // The SCO name label also acts as the quit button.
        mScoNameTextView.setText(mElsScoInfo.getScoName());
        mScoNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayCtrlHandler.sendEmptyMessage(PlayCtrlHandler.MSG_PAUSE);
                // MSG_PAUSE is only queued, so the save and the findData call inside pauseVideo
                // run after this click handler has finished; isComplete here still holds the value
                // from the previous findData call.
                ElsCourseStudyRecord elsCourseStudyRecord = ElsCourseStudyRecordLocalDataSource.getElsCourseStudyRecordByCourseId(mElsScoInfo.getCourseId());
                if(elsCourseStudyRecord != null && !isComplete) {
                    // addCoinAmountInfo is called only when the stored rate equals exactly 100
                    // while isComplete was false at the last check.
                    if (elsCourseStudyRecord.getStudyRate().floatValue() == 100) {
                        ElsScoPlayerModel.addCoinAmountInfo(mElsScoInfo.getCourseId());
                    }
                }
                ElsVideoPlayerActivity.this.finish();
            }
        });
    }

    //初始化播放进度条
    private void initProgressSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //快进进度条前的位置
            private int startProgress;
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }

            // The position at drag start lets the stop handler tell a forward drag from a backward
            // one.
            public void onStartTrackingTouch(SeekBar seekBar) {
                startProgress = seekBar.getProgress();

            }
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drags before the player is prepared are ignored; the one-second refresh later
                // moves the bar back to the playing position.
                if(duration > 0) {
                    int progress = seekBar.getProgress();
                    // Only two-screen and three-screen courses limit forward seeking; other
                    // standards seek freely.
                    if("TWOSCREEN".equals(mElsCourseInfo.getCourseStandard()) || "THREESCREEN".equals(mElsCourseInfo.getCourseStandard())) {
                        if(progress > startProgress) {
                            if (mElsScoStudyRecord != null && mElsScoStudyRecord.getStudyComplete() != null) {
                                if (!mElsScoStudyRecord.getStudyComplete()) {
                                    // 未学完成
                                    int currPos = Math.max(mElsScoStudyRecord.getCurrentPosition() != null ? mElsScoStudyRecord.getCurrentPosition() : 0, startProgress);
                                    // An unfinished record caps the target at the larger of its
                                    // stored position and the drag start. Example: stored 120000,
                                    // drag from 90000 to 300000 gives currPos 120000, a toast, and
                                    // a seek to 120000. A completed record seeks freely.
                                    if (progress > currPos) {
                                        ActivityUtils.showShortToast(ElsVideoPlayerActivity.this, "对不起，只能移动到曾经学习过的位置");
                                        progress = currPos;
                                    }
                                }
                            } else {
                                // With no record, or a null completion flag, any forward drag is
                                // refused; no seek happens, and the next refresh resets the bar.
                                ActivityUtils.showShortToast(ElsVideoPlayerActivity.this, "对不起，只能移动到曾经学习过的位置");
                                return;
                            }
                        }
                    }
                    // The in-memory record is moved forward with the seek only, so a backward seek
                    // does not lower the next forward limit.
                    if(mElsScoStudyRecord != null && (mElsScoStudyRecord.getCurrentPosition() == null || progress > mElsScoStudyRecord.getCurrentPosition())) {
                        mElsScoStudyRecord.setCurrentPosition(progress);
                    }
                    mVideoView.seekTo(progress);
                    // Refreshes the labels and bar at once instead of waiting up to a second for
                    // the next tick.
                    updateSeekbar(ElsVideoPlayerActivity.this);
                }
            }
        });
    }



   //初始化播放控件
    private void initVideoView(){

        // 设置视频比例
        mVideoView.setAspectRatio(3);

        // Taps on the layer over the video show or hide the control overlay.
        els_video_water_mark_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlTab();
            }
        });

        // Returning true consumes touches that no child of the top bar handled, so they do not
        // reach views behind it.
        mCtrlTopRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Same for the bottom bar: unhandled touches stop here.
        mCtrlBottomRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Only ACTION_DOWN toggles the overlay, once per tap; the rest of the gesture is left
        // unhandled.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    controlTab();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // 添加准备播放监听事件
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Stores the media length reported by the player, cast to int; this unlocks
                // seeking and is later saved as the video duration.
                duration = (int) mp.getDuration();
                // Study time is counted from preparation, not from onCreate.
                playStartTime = new Date().getTime();
                System.out.println("________>"+duration);
            }
        });
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // The player is moved to the end before the pause message saves progress, so
                // two-screen and three-screen records get the full length.
                mVideoView.seekTo(duration);
                mVideoView.pause();
                mPlayCtrlHandler.sendEmptyMessage(PlayCtrlHandler.MSG_PAUSE);
            }
        });
        // Watermarking needs both the enable flag and a non-null settings object; otherwise the
        // else branch hides both views.
        if (GlobalData.getInstance().getAppBaseInfo().getEnableWaterMark() && GlobalData.getInstance().getAppBaseInfo().getWaterMarkVO() != null) {
            if (ScreenUtils.isLandscape()) {
                mWaterMark.setIsLandScape(true);
            }
            AppBaseInfoBean.WaterMarkVO waterMarkVo = GlobalData.getInstance().getAppBaseInfo().getWaterMarkVO();
            mWaterMark.setVisibility(View.VISIBLE);
            // Transparency is a percentage: 40 gives alpha 0.4.
            mWaterMark.setAlpha((float) waterMarkVo.getWaterMarkTransparency() / 100);
            // Spacing shrinks as density grows: 200 - 150*density/100 dp, so density 0 gives
            // 200dp, 50 gives 125dp, and 100 gives 50dp.
            mWaterMark.setDx(SizeUtils.dp2px(200F - (float) ((float) 150 * waterMarkVo.getWaterMarkDensity()) / 100));
            mWaterMark.setDy(SizeUtils.dp2px(200F - (float) ((float) 150 * waterMarkVo.getWaterMarkDensity()) / 100));
            // Each newline-separated part of the content becomes one watermark line; null content
            // gives no lines.
            mWaterMark.setText(waterMarkVo.getWaterMarkContent() != null ?  waterMarkVo.getWaterMarkContent().split("\n") : new String[]{});
        } else {
            mWaterMark.setVisibility(View.GONE);
            // With the tap layer GONE it receives no clicks, so only the video view's touch
            // listener toggles the overlay.
            els_video_water_mark_ll.setVisibility(View.GONE);
        }

    }

    /**
     * 控制导航栏的显示与隐藏
     */
    private void controlTab() {
        // Only VISIBLE and GONE are swapped; an INVISIBLE overlay is left as it is.
        if(mCtrlRelativeLayout.getVisibility() == View.GONE) {
            mCtrlRelativeLayout.setVisibility(View.VISIBLE);
        } else if(mCtrlRelativeLayout.getVisibility() == View.VISIBLE) {
            mCtrlRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String scoId = getIntent().getStringExtra(SCOID);
        // May be null; playVideo then shows a not-found message instead of playing.
        mDmSco = DmCourseLocalDataSource.getDmSco(scoId);
        mElsScoInfo = ElsCourseLocalDataSource.getElsScoInfoById(scoId);
        // Requires getElsScoInfoById to return a record, since its course id is read here right
        // away.
        mElsCourseInfo = ElsCourseLocalDataSource.getElsCourseInfoById(mElsScoInfo.getCourseId());
        // Loaded once here; playVideo reads the record again from storage for the resume position.
        mElsScoStudyRecord = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(scoId);
    }

    private void initViews() {
        els_video_water_mark_ll = findViewById(R.id.els_video_water_mark_ll);
        mVideoView = findViewById(R.id.els_video_player_videoview);
        mWaterMark = findViewById(R.id.waterMarkElsScoPlayer);
        mCtrlRelativeLayout = findViewById(R.id.els_video_player_ctrl_rl);
        mCtrlTopRelativeLayout = findViewById(R.id.els_video_player_ctrl_top);
        mScoNameTextView = findViewById(R.id.els_video_player_sco_name);
        mCtrlCenterTextView = findViewById(R.id.els_video_player_ctrl_center);
        // Bound here but never loaded in this class; onDestroy detaches and destroys it.
        mLectureX5WebView = findViewById(R.id.els_video_player_lecture_content);

        mCtrlBottomRelativeLayout = findViewById(R.id.els_video_player_ctrl_bottom);
        mPlayBtn = findViewById(R.id.els_video_player_play_btn);
        playTimeTextView = findViewById(R.id.els_video_player_play_time);
        totalTimeTextView = findViewById(R.id.els_video_player_total_time);
        mSeekBar = findViewById(R.id.els_video_player_progress_seekbar);
    }


    @Override
    protected void setStatusBar() {
        // Overridden to do nothing, so the base class's status bar handling does not apply here.
        return;
    }

    /**
     * Built with the no-argument Handler constructor during onCreate, so messages run on the main
     * thread's looper. Its messages start playback, save progress on pause, and drive the
     * one-second seek bar refresh.
     */
    private class PlayCtrlHandler extends Handler {
        private static final int MSG_PLAY = 31;
        private static final int MSG_PAUSE = 33;
        private static final int MSG_UPDATE_SEEK_BAR = 10;

        /**
         * Once the activity has been collected, incoming messages are dropped without effect.
         */
        private WeakReference<ElsVideoPlayerActivity> mReference;

        public PlayCtrlHandler(ElsVideoPlayerActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {
            ElsVideoPlayerActivity activity = mReference.get();
            if(activity != null) {
                switch (msg.what) {
                    case MSG_PLAY:
                        playVideo(activity);
                        break;
                    case MSG_PAUSE:
                        pauseVideo(activity);
                        break;
                    case MSG_UPDATE_SEEK_BAR:
                        updateSeekbar(activity);
                        // Re-posts itself, so the refresh continues every second until onDestroy
                        // removes all messages.
                        sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 1000);
                        break;
                }
            }
            super.handleMessage(msg);
        }

        /**
         * Plays only when the download record has a non-blank path to an existing file. Two-screen
         * and three-screen courses resume from the stored position when it is above 0; all others
         * start at 0.
         */
        private void playVideo(ElsVideoPlayerActivity activity) {
            ElsScoInfo scoInfo = activity.mElsScoInfo;
            ElsCourseInfo courseInfo = activity.mElsCourseInfo;
            DmSco dmSco = activity.mDmSco;
            if(dmSco != null && !StringUtils.isBlank(dmSco.getPath()) && new File(dmSco.getPath()).exists()) {
                // 三分屏或二分屏从上次学习的位置开始播放
                int currentPosition = 0;
                if ("THREESCREEN".equals(courseInfo.getCourseStandard()) || "TWOSCREEN".equals(courseInfo.getCourseStandard())) {
                    ElsScoStudyRecord elsScoStudyRecord = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(scoInfo.getScoId());
                    if (elsScoStudyRecord != null && elsScoStudyRecord.getCurrentPosition() != null && elsScoStudyRecord.getCurrentPosition() > 0) {
                        currentPosition = elsScoStudyRecord.getCurrentPosition();
                    }
                }

                // Stops any previous playback before the new path is set.
                activity.mVideoView.stopPlayback();
                // 设置播放本地视频
                if(dmSco.getPath() != null && !dmSco.getPath().isEmpty()) {
                    activity.mVideoView.setVideoPath(dmSco.getPath());
                } else {
                    ActivityUtils.showShortToast(ElsVideoPlayerActivity.this, ResourcesUtils.getString(R.string.els_url_isnull));
                }
                activity.mVideoView.setKeepScreenOn(true);
                activity.mVideoView.requestFocus();
                // Seeking before start makes playback begin at the resume position.
                activity.mVideoView.seekTo(currentPosition);
                activity.mVideoView.start();
                updateSeekbar(activity);
                // Starts the one-second refresh loop after an immediate refresh.
                activity.mPlayCtrlHandler.sendEmptyMessage(MSG_UPDATE_SEEK_BAR);
            } else {
                // No playback or refresh loop starts; only this message is shown.
                activity.mCtrlCenterTextView.setText("未找到视频资源");
            }
        }

        /**
         * Can be called several times: the player is paused only while playing, but a save happens
         * on every call.
         */
        private void pauseVideo(ElsVideoPlayerActivity activity) {
            if(activity.mVideoView.isPlaying()) {
                activity.mVideoView.pause();
            }
            ElsScoInfo scoInfo = activity.mElsScoInfo;
            ElsCourseInfo courseInfo = activity.mElsCourseInfo;
            String scoId = scoInfo.getScoId();
            String courseId = courseInfo.getId();
            // Refreshes isComplete from the stored course record before this save, so it reflects
            // progress saved up to the previous pause.
            findData(courseId);
            String courseStandard = courseInfo.getCourseStandard();
            // Read after pausing, so the saved position matches where the player stopped.
            int currentPosition = activity.mVideoView.getCurrentPosition();
            int videoDuration = activity.duration;
            Date date = new Date();
            long currentTime = date.getTime();
            // This is the wall-clock time in milliseconds since playback was prepared or since the
            // last resume, whichever came later. The start time is then cleared and set again when
            // playback resumes, so paused time is not counted. For example, if prepared at 10 000
            // and paused at 70 000, 60 000 ms is recorded. Resuming at 80 000 and pausing at 90 000
            // records 10 000.
            long studyTime = activity.playStartTime > 0 ? currentTime - activity.playStartTime : 0;
            activity.playStartTime = 0;
            
            // 按课程类型保存学习记录
            if ("THREESCREEN".equals(courseStandard)) {
                // Three-screen, two-screen, SCORM12 and SCORM14 save position and duration;
                // ONESCREEN, ONLINEPACKAGE, OLINEURL and ONLINEDOC save elapsed time. Any other
                // standard saves nothing, though the timer is still cleared.
                ElsSaveStudyRecordUtil.saveThreeScreenStudyRecord(scoId, courseId, currentPosition, videoDuration);
            } else if ("TWOSCREEN".equals(courseInfo.getCourseStandard())) {
                ElsSaveStudyRecordUtil.saveTwoScreenVideoStudyRecord(scoId,courseId,currentPosition,videoDuration);
            } else if ("ONESCREEN".equals(courseInfo.getCourseStandard())) {
                // studyTime is 0 when the timer was not running, for example when onPause follows
                // a pause from the play button.
                ElsSaveStudyRecordUtil.saveOneScreenVideoStudyRecord(courseId,studyTime);
            } else if ("ONLINEPACKAGE".equals(courseInfo.getCourseStandard())) {
                ElsSaveStudyRecordUtil.saveOnlinePackageVideoStudyRecord(courseId,studyTime);
            } else if ("OLINEURL".equals(courseInfo.getCourseStandard())) {
                ElsSaveStudyRecordUtil.saveOnlinePackageVideoStudyRecord(courseId,studyTime);
            } else if ("ONLINEDOC".equals(courseInfo.getCourseStandard())) {
                ElsSaveStudyRecordUtil.saveOnlinePackageVideoStudyRecord(courseId, studyTime);
            } else if ("SCORM12".equals(courseInfo.getCourseStandard())) {
                ElsSaveStudyRecordUtil.saveTwoScreenVideoStudyRecord(scoId,courseId,currentPosition,videoDuration);
            } else if ("SCORM14".equals(courseInfo.getCourseStandard())) {
                ElsSaveStudyRecordUtil.saveTwoScreenVideoStudyRecord(scoId,courseId,currentPosition,videoDuration);
            }
        }
    }

    /**
     * 更新播放进度条
     * @param activity
     */
    private static void updateSeekbar(ElsVideoPlayerActivity activity) {
        // Static and driven by the activity passed in, so the handler can call it with its weakly
        // held activity.
        int currPostion = activity.mVideoView.getCurrentPosition();
        String currPostionText = ElsPlayUtil.stringForTime(currPostion);
        activity.playTimeTextView.setText(currPostionText);
        int totalDuration = activity.mVideoView.getDuration();
        // While the view reports a negative duration, only the current time label updates.
        if(totalDuration >= 0) {
            String totalDurationText = ElsPlayUtil.stringForTime(totalDuration);
            activity.totalTimeTextView.setText(totalDurationText);
            //设置进度条到缓冲进度
            activity.mSeekBar.setSecondaryProgress(activity.mVideoView.getBufferPercentage());
            //设置进度条的最大进度为视频时长
            activity.mSeekBar.setMax(totalDuration);
            //设置进度条的当前进度为当前播放时长
            activity.mSeekBar.setProgress(currPostion);
        }
    }

    @Override
    protected void onPause() {
        // Queues a save instead of saving inline, so it runs after onPause returns.
        mPlayCtrlHandler.sendEmptyMessage(PlayCtrlHandler.MSG_PAUSE);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before removeAllViews and destroy.
        if (mLectureX5WebView != null) {
            ViewParent parent = mLectureX5WebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mLectureX5WebView);
            }

            mLectureX5WebView.removeAllViews();
            mLectureX5WebView.destroy();
        }

        super.onDestroy();
        // Stops the one-second refresh loop and discards any queued messages.
        mPlayCtrlHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves directly rather than through a message, recomputes isComplete, queues a
        // single-course sync for this course, finishes, and still returns the default key
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The progress is saved before the sync work, so isComplete passed here reflects
            // this pause.
            mPlayCtrlHandler.pauseVideo(this);
            findData(mElsScoInfo.getCourseId());
            // The lambda fills the work intent with the single-sync flag, the completion flag and
            // the course id.
            ElsSyncJobService.enqueueWork(this, intent -> {
                intent.putExtra("singleSync", true);
                intent.putExtra("isComplete", isComplete);
                intent.putExtra("courseId", mElsScoInfo.getCourseId());
                return null;
            });
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //记录课程是否已学完
    public static void findData (String courseId) {
        ElsCourseStudyRecord elsCourseStudyRecord = ElsCourseStudyRecordLocalDataSource.getElsCourseStudyRecordByCourseId(courseId);
        // True only when a record exists and its rate is not below 100, so a rate of 100 or more;
        // a missing record gives false.
        if(elsCourseStudyRecord != null && !(elsCourseStudyRecord.getStudyRate().floatValue() < 100)) {
            isComplete = true;
        } else {
            isComplete = false;
        }
    }



}
