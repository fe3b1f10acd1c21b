/*
 * Plays a locally stored knowledge file, audio or video, in a full-screen player with a seek bar,
 * a play/pause button and an optional save-to-gallery action. onCreate wires the views, loads the
 * KnowledgeInfo named by the "id" intent extra, then posts message 31 to PlayCtrlHandler. The
 * buttons, lifecycle callbacks and completion listener route play, pause, resume and stop through
 * that handler (31 play, 10 progress tick, 33 pause, 35 resume, 36 stop). Message 10 reposts
 * itself each second to refresh the time labels and seek bar, skipping the refresh while
 * mIsSeeking says the user is dragging. SaveTask copies the file in the background while a popup
 * shows percentage progress.
 */
package com.galmetra.android.defaults.km.ui;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.util.ElsPlayUtil;
import com.galmetra.android.defaults.els.widget.IjkVideoView;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.android.defaults.km.util.KmFileUtil;
import com.galmetra.android.defaults.km.view.KmSavePopup;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class KmReadActivity extends BaseAppCompatActivity {

    private IjkVideoView mVideoView;
    private RelativeLayout mCtrlRelativeLayout;
    private RelativeLayout mCtrlTopRelativeLayout;
    private TextView mScoNameTextView;
    private TextView mCtrlCenterTextView;
    private RelativeLayout mCtrlBottomRelativeLayout;//底部控制
    private ImageView mPlayBtn;
    private TextView playTimeTextView;
    private TextView totalTimeTextView;
    private SeekBar mSeekBar;
    private PlayCtrlHandler mPlayCtrlHandler;
    private long playStartTime;
    /**
     * Set from the player in onPrepared and 0 until then; onStopTrackingTouch ignores drags while
     * it is not positive.
     */
    private int duration;//视频总时间
    private RelativeLayout mAudioBg;//播放音频时的背景
    private ImageView mAudioAnimIv;
    private AnimationDrawable mAudioAnim;
    private KnowledgeInfo knowledgeInfo;
    private LinearLayout llKmReadSave;
    /**
     * Set true when a drag on the seek bar begins and false when it ends; while true the
     * once-a-second tick skips updateSeekbar, so the thumb is not moved from under the finger.
     */
    private boolean mIsSeeking;//正在拖动进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_km_read);
        hideNavigationBar();
        init();
    }

    /**
     * Order matters: views are looked up before initData shows or hides them, and knowledgeInfo is
     * loaded before initBtn reads its name and the video touch listener reads its type. The
     * handler is created last, and message 31 is queued, so playback starts after the current
     * main-thread work finishes.
     */
    private void init() {
        initViews();
        initData();
        initVideoView();
        initBtn();
        initProgressSeekBar();
        mPlayCtrlHandler = new PlayCtrlHandler(this);
        //开始播放
        mPlayCtrlHandler.sendEmptyMessage(31);
    }

    /**
     * 设置播放进度的seekbar
     */
    private void initProgressSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private int startProgress;

            //滚动完成后回调
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsSeeking = false;
                // Seek bar progress and player position share units because updateSeekbar sets max
                // to the duration and progress to the position, so the value goes straight to
                // seekTo; updateSeekbar then runs at once so the labels match without waiting for
                // the next tick.
                if (duration > 0) {
                    int progress = seekBar.getProgress();
                    mVideoView.seekTo(progress);
                    updateSeekbar(KmReadActivity.this);
                }
            }

            //滚动中回调
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            //开始滚动前回调
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startProgress = seekBar.getProgress();
                mIsSeeking = true;
            }
        });
    }

    /**
     * 设置暂停与播放功能
     */
    private void initBtn() {
        //设置暂停与播放点击事件
        mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A playing player gets 33 (pause, button shows the play icon); otherwise 35
                // (resume, button shows the pause icon).
                if (mVideoView.isPlaying()) {
                    mPlayCtrlHandler.sendEmptyMessage(33);
                } else {
                    mPlayCtrlHandler.sendEmptyMessage(35);
                }
            }
        });
        //设置知识名称
        mScoNameTextView.setText(knowledgeInfo.getKnowledgeName());
        //停止播放并关闭界面
        mScoNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayCtrlHandler.sendEmptyMessage(36);
                finish();
            }
        });
        //保存初始化
        llKmReadSave.setOnClickListener(view -> {
            // SaveTask reads the file length when constructed, so the popup's percentage is
            // relative to the file size at tap time.
            new SaveTask(knowledgeInfo.getFileLocalPath()).execute();
        });
    }

    private void initVideoView() {
        //点击顶部栏不消失
        mCtrlTopRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //点击下部栏不消失
        mCtrlBottomRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger-down on a VIDEO item toggles the control overlay between GONE and
                // VISIBLE; any other visibility, such as INVISIBLE, is left as is. Returning false
                // for other events and for non-video items leaves them to normal handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN && knowledgeInfo.getKnowledgeType().equals("VIDEO")) {
                    if (mCtrlRelativeLayout.getVisibility() == RelativeLayout.GONE) {
                        mCtrlRelativeLayout.setVisibility(RelativeLayout.VISIBLE);
                    } else if (mCtrlRelativeLayout.getVisibility() == RelativeLayout.VISIBLE) {
                        mCtrlRelativeLayout.setVisibility(RelativeLayout.GONE);
                    }
                    return true;
                }
                return false;
            }
        });

        // The stored duration is what enables seeking in onStopTrackingTouch; the start time is
        // wall-clock milliseconds from Date.
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                //播放前的准备
                //获取总时间
                duration = (int) iMediaPlayer.getDuration();
                //获取播放开始时间
                playStartTime = new Date().getTime();
                System.out.println("________>" + duration);
            }
        });

        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // At the end of the media, message 33 pauses and swaps the button to the play
                // icon; the progress tick keeps running.
                mPlayCtrlHandler.sendEmptyMessage(33);
            }
        });
    }

    private void initData() {
        String id = getIntent().getStringExtra("id");
        knowledgeInfo = KmLocalDataSource.getKm(id);
        // Audio items lock to portrait and show the background with its frame animation, kept in
        // mAudioAnim so play, pause, resume and stop can start and stop it. For every other type
        // mAudioAnim stays null, the screen locks to landscape, and the save button is made
        // visible only when the cloud setting allows saving pictures.
        if (knowledgeInfo.getKnowledgeType().equals("AUDIO")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mAudioBg.setVisibility(View.VISIBLE);
            mAudioAnimIv.setImageResource(R.drawable.els_audio_play_anim_list);
            mAudioAnim = (AnimationDrawable) mAudioAnimIv.getDrawable();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mAudioBg.setVisibility(View.GONE);
            if (GlobalData.getInstance().getCloudSetting().getAllowSavePicture()) {
                llKmReadSave.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViews() {
        mVideoView = findViewById(R.id.km_video_player_videoview);
        mCtrlRelativeLayout = findViewById(R.id.km_video_player_ctrl_rl);
        mCtrlTopRelativeLayout = findViewById(R.id.km_video_player_ctrl_top);
        mScoNameTextView = findViewById(R.id.km_video_player_sco_name);
        mCtrlCenterTextView = findViewById(R.id.km_video_player_ctrl_center);
        mCtrlBottomRelativeLayout = findViewById(R.id.km_video_player_ctrl_bottom);
        mPlayBtn = findViewById(R.id.km_video_player_play_btn);
        playTimeTextView = findViewById(R.id.km_video_player_play_time);
        totalTimeTextView = findViewById(R.id.km_video_player_total_time);
        mSeekBar = findViewById(R.id.km_video_player_progress_seekbar);
        mAudioBg = findViewById(R.id.km_audio_play_bg);
        mAudioAnimIv = findViewById(R.id.km_audio_play_anim);
        llKmReadSave = findViewById(R.id.llKmReadSave);
    }

    /**
     * Copies the player position into the current-time label; only when the duration is
     * non-negative does it also set the total label, the seek bar max to the duration and the
     * progress to the position. For example, at position 30000 of 90000 the thumb sits a third of
     * the way along; with a negative duration only the current-time label changes.
     */
    private static void updateSeekbar(KmReadActivity activity) {
        //获取当前的播放位置
        int currentPosition = activity.mVideoView.getCurrentPosition();
        //将其转换成分钟与秒单位
        String time = ElsPlayUtil.stringForTime(currentPosition);
        //设置当前进行的文字显示
        activity.playTimeTextView.setText(time);
        //获取视频总时长
        int percentage = activity.mVideoView.getDuration();
        if (percentage >= 0) {
            String text = ElsPlayUtil.stringForTime(percentage);
            //设置视频总时长
            activity.totalTimeTextView.setText(text);
            //设置缓冲位置
            activity.mSeekBar.setSecondaryProgress(activity.mVideoView.getBufferPercentage());
            //设置视频长度
            activity.mSeekBar.setMax(percentage);
            //设置当前的位置
            activity.mSeekBar.setProgress(currentPosition);
        }
    }

    @Override
    protected void onPause() {
        // The pause is queued, so the handler pauses the player just after onPause returns.
        mPlayCtrlHandler.sendEmptyMessage(33);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears all queued messages, including the self-reposting message 10, so no refresh runs
        // after destruction.
        mPlayCtrlHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A back key-down queues a stop and finishes; the event is still passed to the
                    // superclass afterwards.
                    mPlayCtrlHandler.sendEmptyMessage(36);
                    finish();
                }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles each playback message on the main thread only while mReference still returns the
     * activity; once it returns null the message is dropped.
     */
    private class PlayCtrlHandler extends Handler {
        private WeakReference<KmReadActivity> mReference;

        public PlayCtrlHandler(KmReadActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            KmReadActivity activity = mReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 31://播放
                        playVideo(activity);
                        break;
                    case 10://每秒刷新进度
                        if (!activity.mIsSeeking) {
                            updateSeekbar(activity);
                        }
                        // Reposts itself every 1000 ms, so once playVideo starts it the tick runs
                        // whether playing or paused, until onDestroy clears it or the activity
                        // reference is gone.
                        sendEmptyMessageDelayed(10, 1000);
                        break;
                    case 35://继续播放
                        resumeVideo(activity);
                        break;
                    case 33://暂停
                        pauseVideo(activity);
                        break;
                    case 36://停止
                        stopVideo(activity);
                        break;
                }
            }
            super.handleMessage(msg);
        }

        private void playVideo(KmReadActivity activity) {
            KnowledgeInfo knowledgeInfo = activity.knowledgeInfo;
            // Plays only when the item exists, its local path is not blank and a file is there;
            // otherwise the centre text reports the missing resource and no tick is started.
            if (knowledgeInfo != null && !StringUtils.isBlank(knowledgeInfo.getFileLocalPath()) && new File(knowledgeInfo.getFileLocalPath()).exists()) {
                // Stopping first releases any earlier playback before the path is set again, so a
                // repeated message 31 restarts from position 0.
                activity.mVideoView.stopPlayback();
                if (knowledgeInfo.getFileLocalPath() != null && !knowledgeInfo.getFileLocalPath().isEmpty()) {
                    activity.mVideoView.setVideoPath(knowledgeInfo.getFileLocalPath());
                } else {
                    ActivityUtils.showShortToast(KmReadActivity.this, ResourcesUtils.getString(R.string.els_url_isnull));
                }
                activity.mVideoView.setKeepScreenOn(true);
                activity.mVideoView.requestFocus();
                activity.mVideoView.seekTo(0);
                activity.mVideoView.start();
                updateSeekbar(activity);
                if (mAudioAnim != null) {
                    mAudioAnim.start();
                }

                // Starts the once-a-second refresh loop.
                activity.mPlayCtrlHandler.sendEmptyMessage(10);
            } else {
                activity.mCtrlCenterTextView.setText("未找到视频资源");
            }
        }

        private void pauseVideo(KmReadActivity activity) {
            activity.mVideoView.pause();
            // The button shows the play icon while paused; resumeVideo switches it back to the
            // pause icon.
            mPlayBtn.setImageResource(R.drawable.els_video_player_play_btn_icon);
            if (activity.mAudioAnim != null) {
                activity.mAudioAnim.stop();
            }
        }

        private void resumeVideo(KmReadActivity activity) {
            activity.mVideoView.start();
            mPlayBtn.setImageResource(R.drawable.els_video_player_pause_btn_icon);
            if (activity.mAudioAnim != null) {
                activity.mAudioAnim.start();
            }
        }

        private void stopVideo(KmReadActivity activity) {
            // Unlike pauseVideo, this leaves the button icon unchanged.
            activity.mVideoView.stopPlayback();
            if (activity.mAudioAnim != null) {
                activity.mAudioAnim.stop();
            }
        }

    }

    /**
     * Static task that copies the file through KmFileUtil.saveVideoToPhoto on a background thread,
     * forwarding each progress callback through publishProgress so the popup is updated on the
     * main thread; the popup is built on the application context, not the activity.
     */
    private static class SaveTask extends AsyncTask<String, Integer, String> {
        private KmSavePopup kmSavePopup;
        /**
         * Scale of the popup's progress bar; onProgressUpdate maps reported lengths onto 0..max.
         */
        private int max = 100;
        private final String localFilePath;
        private long totalLength;

        SaveTask(String localFilePath) {
            this.localFilePath = localFilePath;
            // The length is read once, on the calling thread, and is the denominator of every
            // progress update.
            totalLength = new File(localFilePath).length();
        }

        @Override
        protected void onPreExecute() {
            kmSavePopup = new KmSavePopup(MainApplication.getContext());
            kmSavePopup.showPopupWindow();
            kmSavePopup.initProgress(max, 1);
        }

        @Override
        protected String doInBackground(String... params) {
            KmFileUtil.saveVideoToPhoto(localFilePath, new KmFileUtil.OnFileProgress() {
                @Override
                public void onProgress(int length) {
                    publishProgress(length);
                }
            });
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Widened to long before multiplying so large lengths times 100 do not overflow int;
            // for example 500000 reported of a 2000000-byte file gives 500000 * 100 / 2000000 =
            // 25.
            long progress = (long)values[0] * max / totalLength;
            kmSavePopup.updateProgress((int) progress);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread once doInBackground returns, closing the popup before the
            // completion toast.
            kmSavePopup.dismiss();
            Toast.makeText(MainApplication.getContext(), ResUtils.INSTANCE.getString(R.string.km_pic_save_complete), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 隐藏虚拟按键
     */
    private void hideNavigationBar() {
        Window window = getWindow();
        WindowManager.LayoutParams wp = window.getAttributes();

        // With immersive mode the navigation bar stays hidden until the user swipes from the
        // screen edge; the flags are applied through the window's layout attributes.
        wp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(wp);
    }
}
