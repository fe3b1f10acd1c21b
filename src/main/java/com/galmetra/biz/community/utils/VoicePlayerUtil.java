/*
 * Wraps one MediaPlayer to play voice clips, either by URL or by index into a list of URLs, and
 * keeps an optional play button, seek bar, progress bars and time labels in step with playback.
 * Loading and starting a clip runs in an AsyncTask, and the outcome is reported back on the main
 * thread through OnPlayListener. Once the player is prepared, a Handler ticks every second,
 * copying the playback position into the views until a TIMER_STOP message cancels it. Views,
 * listeners and setMax should be set before playing. release() clears the handler and frees the
 * player.
 */
package com.galmetra.biz.community.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmetra.biz.community.widget.CircleProgressBar;

import java.util.List;

public class VoicePlayerUtil implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * The one player shared by every method; stop() and release() release it, and stop() also
     * replaces it with a fresh one.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Message codes for mTimerHandler: TIMER_START runs one progress tick and schedules the next
     * one a second later, while TIMER_STOP removes any pending tick.
     */
    private static final int TIMER_START = 201;
    private static final int TIMER_STOP = 301;

    private List<String> mVoiceList;//播放语音url列表
    /**
     * Read by hasNext, hasPrevious, playNext, playPrevious and the auto-play step in onCompletion
     * to move through mVoiceList.
     */
    private int mCurrentVoiceIndex = 0;//当前播放语音在语音列表中的position
    private String mCurrentVoiceUrl;//当前播放语音url

    private View mPlayBtn; //播放按钮
    /**
     * -1 means unset; while either icon id is -1, the button background is never changed.
     */
    private int mPlayingIconId = -1;  //正在播放的图标
    private int mPauseIconId = -1;  //正在暂停的图标

    private boolean mIsAutoPlay = false;  //播放完成后是否自动播放下一条

    private SeekBar mSeekBar;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    /**
     * Playback time in milliseconds that counts as 100 percent, once setMax has set mIsMaxCustom.
     */
    private int mMax;
    private boolean mIsMaxCustom = false;
    private ProgressBar mProgressBar;
    private CircleProgressBar mCircleProgressBar;

    private TextView mVoiceDurationTv;
    private TextView mVoiceCurrentProgressTv;

    public VoicePlayerUtil() {
        initMediaPlayer();
    }

    /**
     * Registers this object as the completion, error and prepared listener of the new player, so
     * the view updates below fire for each clip.
     */
    private void initMediaPlayer() {
        try {
            mMediaPlayer = new MediaPlayer();
            //使用音乐音频流播放
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVoiceList(List<String> voiceList) {
        this.mVoiceList = voiceList;
    }

    public List<String> getVoiceList() {
        return mVoiceList;
    }

    public String getCurrentVoiceUrl() {
        return mCurrentVoiceUrl;
    }

    /**
     * Returns false when the voice could not be loaded or prepared; play() then has nothing to
     * start.
     */
    public boolean setVoiceUrl(String url) {
        // A clip still playing is stopped before reset so the new source replaces it; prepare()
        // here blocks the calling thread.
        if (isPlaying()) {
            mMediaPlayer.stop();
        }
        try {
            mMediaPlayer.reset();
            //设置音频文件到MediaPlayer对象中
            mMediaPlayer.setDataSource(url);

            //让MediaPlayer对象准备
            mMediaPlayer.prepare();

            // The URL is stored only after prepare succeeds, so a failed load keeps the previous
            // value.
            this.mCurrentVoiceUrl = url;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Plays a URL from outside the list; onStartPlay gets -1 because there is no list position,
     * and mCurrentVoiceIndex is left unchanged.
     */
    public void play(String url) {
        if (mOnPlayListener != null) {
            mOnPlayListener.onStartPlay(-1);
        }

        // The progress views and the button change at once on the calling thread, before the
        // background load has finished.
        resetProgress();

        changePlayBtnWithPlaying();

        // Preparing and starting run off the main thread because prepare() blocks; onPrepared of
        // the listener is reported back on the main thread from onPostExecute, and only when the
        // voice could be loaded and started.
        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(String... strings) {
                String url = strings[0];
                if (isPlaying()) {
                    mMediaPlayer.stop();
                }
                try {
                    mMediaPlayer.reset();
                    //设置音频文件到MediaPlayer对象中
                    mMediaPlayer.setDataSource(url);

                    //让MediaPlayer对象准备
                    mMediaPlayer.prepare();

                    //开始播放
                    mMediaPlayer.start();

                    mCurrentVoiceUrl = url;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean prepared) {
                super.onPostExecute(prepared);
                // On failure only the button is reset; no listener callback reports it.
                if (!prepared) {
                    changePlayBtnWithStop();
                    return;
                }
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPrepared();
                }
            }
        }.execute(url);

    }

    public void play(int position) {
        if (mOnPlayListener != null) {
            mOnPlayListener.onStartPlay(position);
        }

        resetProgress();

        changePlayBtnWithPlaying();
        new AsyncTask<Integer, Void, Boolean>() {
            // Zero means no source error. A failing prepare leaves it at zero, so onPostExecute
            // then resets the button without calling onSourceError.
            private int sourceError = 0;

            @Override
            protected Boolean doInBackground(Integer... integers) {
                int currentPosition = integers[0];
                // The index is stored before the range checks, so it keeps the requested position
                // even when the list rejects it.
                mCurrentVoiceIndex = currentPosition;
                if (isPlaying()) {
                    mMediaPlayer.stop();
                }
                // The source errors are reported from onPostExecute on the main thread.
                if (mVoiceList == null || mVoiceList.size() == 0) {
                    sourceError = PlayError.EMPTY_VOICE_LIST;
                    return false;
                }
                if (currentPosition < 0 || currentPosition >= mVoiceList.size()) {
                    sourceError = PlayError.VOICE_NOT_FIND;
                    return false;
                }
                try {
                    mMediaPlayer.reset();


                    //设置音频文件到MediaPlayer对象中
                    mMediaPlayer.setDataSource(mVoiceList.get(currentPosition));

                    //让MediaPlayer对象准备
                    mMediaPlayer.prepare();

                    //开始播放
                    mMediaPlayer.start();

                    mCurrentVoiceUrl = mVoiceList.get(currentPosition);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean prepared) {
                super.onPostExecute(prepared);
                if (!prepared) {
                    if (sourceError != 0 && mOnPlayListener != null) {
                        mOnPlayListener.onSourceError(sourceError);
                    }
                    changePlayBtnWithStop();
                    return;
                }
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPrepared();
                }
            }
        }.execute(position);
    }

    /**
     * Resumes a clip that was loaded by setVoiceUrl or paused by pause(); the first progress tick
     * runs one second later and then repeats.
     */
    public void play() {
        //开始播放
        mMediaPlayer.start();
        changePlayBtnWithPlaying();
        mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
    }

    /**
     * Does nothing unless a clip is playing; pending ticks are removed so the views freeze at the
     * pause point.
     */
    public void pause() {
        //当前是否播放
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
            changePlayBtnWithStop();
        }
    }

    /**
     * Acts only while a clip is playing, so a paused clip keeps its player; the button is set back
     * to the pause icon.
     */
    public void stop() {
        //当前是否播放
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
            // The player is released here and a new one is created for later calls.
            mMediaPlayer.release();
            initMediaPlayer();
            changePlayBtnWithStop();
        }
    }

    public void playPrevious() {
        // Holds for any index above 0; for example, index 2 plays entry 1.
        if (hasPrevious()) {
            play(mCurrentVoiceIndex - 1);
        }
    }

    public void playNext() {
        // With three entries, index 1 plays entry 2; at index 2 hasNext is false and nothing
        // happens.
        if (hasNext()) {
            play(mCurrentVoiceIndex + 1);
        }
    }

    public void setAutoPlay(boolean isAutoPlay) {
        this.mIsAutoPlay = isAutoPlay;
    }

    public View getPlayBtn() {
        return mPlayBtn;
    }

    public void setPlayBtn(View playBtn, int playingIconId, int pauseIconId) {
        this.mPlayBtn = playBtn;
        this.mPlayingIconId = playingIconId;
        this.mPauseIconId = pauseIconId;
    }

    /**
     * 改变PlayBtn的背景资源
     */
    private void changePlayBtnWithStop() {
        if (mPlayBtn == null || mPlayingIconId == -1 || mPauseIconId == -1) {
            return;
        }
        mPlayBtn.setBackgroundResource(mPauseIconId);
    }

    private void changePlayBtnWithPlaying() {
        if (mPlayBtn == null || mPlayingIconId == -1 || mPauseIconId == -1) {
            return;
        }
        mPlayBtn.setBackgroundResource(mPlayingIconId);
    }

    public void setSeekBar(SeekBar seekBar) {
        this.mSeekBar = seekBar;
        if (mSeekBar != null) {
            // Wraps the caller's listener: a user drag seeks the player directly, and ticks are
            // stopped while the thumb is held so they do not overwrite the drag.
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        mMediaPlayer.seekTo(progress);
                    }
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTimerHandler.sendEmptyMessage(TIMER_STOP);
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Ticks resume only if the clip is still playing when the thumb is released.
                    if (isPlaying()) {
                        mTimerHandler.sendEmptyMessage(TIMER_START);
                    }
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    /**
     * Overloaded by type: a CircleProgressBar is kept apart from a plain ProgressBar, and both may
     * be set at the same time.
     */
    public void setProgressBar(CircleProgressBar progressBar) {
        this.mCircleProgressBar = progressBar;
    }

    /**
     * 进度还原
     */
    private void resetProgress() {
        // Each view is optional and is skipped when null; both time labels show formatTime(0),
        // which is "00:00".
        if (mVoiceCurrentProgressTv != null) {
            mVoiceCurrentProgressTv.setText(formatTime(0));
        }
        if (mVoiceDurationTv != null) {
            mVoiceDurationTv.setText(formatTime(0));
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
        }

        if (mCircleProgressBar != null) {
            mCircleProgressBar.setProgress(0);
        }
    }

    public void setVoiceDurationTv(TextView voiceDurationTv) {
        this.mVoiceDurationTv = voiceDurationTv;
    }

    public void setVoiceCurrentProgressTv(TextView voiceCurrentProgressTv) {
        this.mVoiceCurrentProgressTv = voiceCurrentProgressTv;
    }

    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    /**
     * 当前是否在播放
     */
    public boolean isPlaying() throws IllegalStateException {
        return mMediaPlayer.isPlaying();
    }

    public int getCurrentIndex() {
        return mCurrentVoiceIndex;
    }

    public boolean hasNext() {
        // Without a voice list there is no next entry.
        return mVoiceList != null && mCurrentVoiceIndex < mVoiceList.size() - 1;
    }

    public boolean hasPrevious() {
        // Does not look at mVoiceList, so it is true for any index above 0 even when no list is
        // set.
        return mCurrentVoiceIndex > 0;
    }

    /**
     * A custom max switches the progress views to a percentage of mMax, so onPrepared sets the
     * views' max to 100.
     */
    public void setMax(int max) {
        mMax = max;
        mIsMaxCustom = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Ticks are cancelled first. The bars then jump to their max only when it is a duration in
        // milliseconds; with a custom max, the last tick's percentage stays.
        if (mTimerHandler != null)
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
        if (mOnPlayListener != null) {
            mOnPlayListener.onPlayCompleted();
        }
        changePlayBtnWithStop();
        if (mSeekBar != null && !mIsMaxCustom) {
            mSeekBar.setProgress(mSeekBar.getMax());
        }
        if (mProgressBar != null && !mIsMaxCustom) {
            mProgressBar.setProgress(mProgressBar.getMax());
        }
        if (mCircleProgressBar != null && !mIsMaxCustom) {
            mCircleProgressBar.setProgress(mCircleProgressBar.getMax());
        }
        if (mVoiceCurrentProgressTv != null && !mIsMaxCustom) {
            // The elapsed label shows the full clip length at the end.
            mVoiceCurrentProgressTv.setText(formatTime(mp.getDuration()));
        }
        // Auto-play moves to the next entry only while one remains after the current index, for
        // example from 1 to 2 in a list of three.
        if (mVoiceList != null && mVoiceList.size() > 0 && mIsAutoPlay && mCurrentVoiceIndex < mVoiceList.size() - 1) {
            play(mCurrentVoiceIndex + 1);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion as
        // well.
        changePlayBtnWithStop();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ticking starts one second after preparation. Each bar's max becomes the duration in
        // milliseconds, or 100 when a custom max is in use, to match the values the ticks write.
        if (mTimerHandler != null)
            mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
        if (mSeekBar != null) {
            if (mIsMaxCustom) {
                mSeekBar.setMax(100);
            } else {
                mSeekBar.setMax(mp.getDuration());
            }
        }
        if (mProgressBar != null) {
            if (mIsMaxCustom) {
                mProgressBar.setMax(100);
            } else {
                mProgressBar.setMax(mp.getDuration());
            }
        }
        if (mCircleProgressBar != null) {
            if (mIsMaxCustom) {
                mCircleProgressBar.setMax(100);
            } else {
                mCircleProgressBar.setMax(mp.getDuration());
            }
        }

        if (mVoiceDurationTv != null) {
            mVoiceDurationTv.setText(formatTime(mp.getDuration()));
        }
    }

    /**
     * 追踪播放自动刷新
     */
    private Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that constructs this
            // object, so ticks and view updates run on that thread.
            if (msg.what == TIMER_STOP) {
                if (hasMessages(TIMER_START)) {
                    removeMessages(TIMER_START);
                }
            } else if (msg.what == TIMER_START) {
                // With a custom max of 60000 ms and a position of 15000 ms, the progress is 15000
                // * 100 / 60000 = 25; otherwise the raw milliseconds are written against the
                // duration max.
                int position = mMediaPlayer.getCurrentPosition();
                if (!mIsMaxCustom) {
                    if (mSeekBar != null) {
                        mSeekBar.setProgress(position);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(position);
                    }
                    if (mCircleProgressBar != null) {
                        mCircleProgressBar.setProgress(position);
                    }

                } else {
                    if (mSeekBar != null) {
                        mSeekBar.setProgress(position * 100 / mMax);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(position * 100 / mMax);
                    }

                    if (mCircleProgressBar != null) {
                        mCircleProgressBar.setProgress(position * 100 / mMax);
                    }

                }
                if (mVoiceCurrentProgressTv != null) {
                    mVoiceCurrentProgressTv.setText(formatTime(position));
                }

                // Each tick schedules the next one, so the loop runs until TIMER_STOP or
                // removeMessages clears the pending message.
                sendEmptyMessageDelayed(TIMER_START, 1000);
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Turns milliseconds into "mm:ss", or "hh:mm:ss" from one hour up: 3725000 gives 3725 s, 62
     * min, hour 1, second 5 and minute 2, so "01:02:05"; 65000 gives "01:05".
     */
    public static String formatTime(int time) {
        time /= 1000;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /***
     * 停止播放并停止进度刷新
     */
    public void release() {
        // Leaves mTimerHandler null and the player released; an IllegalStateException from the
        // player is printed and not rethrown.
        try {
            System.out.println("==VoicePlayerUtil.release");
            if (mMediaPlayer.isPlaying()) {
                System.out.println("==VoicePlayerUtil.release==isplaying");
                mMediaPlayer.stop();
            }
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
            // A tick already due would run after this and read the released player.
            mTimerHandler.removeMessages(TIMER_START);
            //释放
            mTimerHandler = null;
            mMediaPlayer.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private class PlayState {
        public static final String PLAYING = "PLAYING";
        public static final String PAUSE = "PAUSE";
        public static final String INIT = "INIT";
    }

    /**
     * Codes passed to OnPlayListener.onSourceError: 1 for a null or empty list, 2 for an index
     * outside the list.
     */
    private class PlayError {
        public static final int EMPTY_VOICE_LIST = 1;
        public static final int VOICE_NOT_FIND = 2;
    }

    private OnPlayListener mOnPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.mOnPlayListener = onPlayListener;
    }

    /**
     * onStartPlay is called directly from play(String) or play(int) with -1 or the index;
     * onSourceError and onPrepared come from onPostExecute on the main thread; onPlayCompleted
     * comes from onCompletion.
     */
    public interface OnPlayListener {
        void onStartPlay(int position);

        void onSourceError(int errorCode);

        void onPrepared();

        void onPlayCompleted();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Mirrors SeekBar.OnSeekBarChangeListener; each callback runs after this class has done its
     * own seeking and tick handling.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
