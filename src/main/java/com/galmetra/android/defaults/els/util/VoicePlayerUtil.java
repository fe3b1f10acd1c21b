/*
 * Wraps one MediaPlayer to play either a single URL or an entry of a string list, and mirrors its
 * progress onto any attached seek bar, progress bars, time labels and play button. play(String)
 * and play(int) reset the views, then reset, prepare and start the player on an AsyncTask worker
 * and report the result on the UI thread. The player's prepared callback sizes the bars and starts
 * a one-second Handler tick that copies the position into the views, and pause, stop, completion
 * and release post TIMER_STOP to end it. Views, listeners and setMax should be set before playing,
 * and release() must be the last call.
 */
package com.galmetra.android.defaults.els.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmetra.android.defaults.els.widget.ElsSeekBar;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.map.util.CircleProgressBar;

import java.util.List;

public class VoicePlayerUtil implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener{



    /**
     * The only player; stop() releases it and builds a fresh one through initMediaPlayer, while
     * release() leaves it released.
     */
    private MediaPlayer mMediaPlayer;
    //播放路径
    private List<String> mVoiceList;
    private String mCurrentVoiceUrl;
    /**
     * Index into mVoiceList used by hasNext, hasPrevious, playNext, playPrevious and auto-play;
     * only play(int) changes it, and play(String) leaves it as it was.
     */
    private int mCurrentVoiceIndex = 0;
    private ElsSeekBar mSeekBar;
    private TextView mVoiceDurationTv;
    private TextView mVoiceCurrentProgressTv;
    private ProgressBar mProgressBar;
    private CircleProgressBar mCircleProgressBar;
    private View mPlayBtn;
    /**
     * -1 means no icon; the button background only changes when both icon ids differ from -1.
     */
    private int mPlayingIconId = -1;
    private int mPauseIconId = -1;
    /**
     * When true, onCompletion starts the next list entry until the last one finishes.
     */
    private boolean mIsAutoPlay = false;
    //定义进度条最大值
    private int mMax;
    /**
     * Switches bar scaling: false keeps bars in raw milliseconds, true shows a percentage of mMax,
     * e.g. mMax 60000 and position 15000 give 15000*100/60000 = 25.
     */
    private boolean mIsMaxCustom = false;


    private OnPlayListener mOnPlayListener;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    private OnPlayStateChangeListener onPlayStateChangeListener;

    public VoicePlayerUtil() {
        initMediaPlayer();
    }

    /**
     * Registers this object as completion, error and prepared listener, so every new player
     * instance feeds the same callbacks; any exception here is only printed.
     */
    private void initMediaPlayer() {
        try {
            mMediaPlayer = new MediaPlayer();
            // 设置音频流类型
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /***
     * 设置当前播放列表
     * @param voiceList 音乐列表
     */
    public void setVoiceList(List<String> voiceList) {
        this.mVoiceList = voiceList;
    }

    /***
     * 获取当前的播放列表
     * @return 播放列表
     */
    public List<String> getVoiceList() {
        return mVoiceList;
    }


    public String getCurrentVoiceUrl() {
        return mCurrentVoiceUrl;
    }

    /***
     * 当前不播放指定的音频而只是去准备指定的音频
     * @param voiceUrl 音频路径
     * @return false when the source could not be loaded or prepared; play() then has nothing to
     * start
     */
    public boolean setVoiceUrl(String voiceUrl) {
        // Prepares synchronously on the calling thread and does not start playback, so play() can
        // start it later; mCurrentVoiceUrl changes only when prepare() succeeds.
        if (isPlaying()) {
            mMediaPlayer.stop();
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(voiceUrl);
            mMediaPlayer.prepare();
            mCurrentVoiceUrl = voiceUrl;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 异步播放指定路径的音频
     * @param voiceUrl 音频路径
     */
    public void play(String voiceUrl) {
        // Index -1 tells the listener that the source is a URL rather than a list entry.
        if (mOnPlayListener != null) {
            mOnPlayListener.onStartPlay(-1);
        }
        this.resetProgress();
        // The playing icon is shown before preparation finishes; onPostExecute switches it back if
        // the worker fails.
        this.changePlayBtnWithPlaying();
        // doInBackground runs on a worker thread because prepare() blocks, and onPostExecute runs
        // on the UI thread, so listeners and views are only touched there.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                String voiceUrl = params[0];
                if (VoicePlayerUtil.this.isPlaying()) {
                    mMediaPlayer.stop();
                }
                try {
                    mMediaPlayer.reset();
                    mMediaPlayer.setDataSource(voiceUrl);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    mCurrentVoiceUrl = voiceUrl;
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
                    changePlayBtnWithStop();
                    if(onPlayStateChangeListener != null) {
                        onPlayStateChangeListener.onPlayChange(false);
                    }
                    return;
                }
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPrepared();
                }
                if(onPlayStateChangeListener != null) {
                    onPlayStateChangeListener.onPlayChange(true);
                }
            }
        }.execute(voiceUrl);
    }

    /***
     * 从当前列表按索引播放所选择的音频
     * @param voiceIndex 音频列表索引
     */
    public void play(int voiceIndex) {
        if (mOnPlayListener != null) {
            mOnPlayListener.onStartPlay(voiceIndex);
        }
        // Dragging is disabled until onPrepared makes the bar touchable again, so seeks cannot
        // reach a player that is still being reset.
        if (mSeekBar != null) {
            mSeekBar.setTouchable(false);
        }
        this.resetProgress();
        this.changePlayBtnWithPlaying();

        new AsyncTask<Integer, Void, Boolean>() {
            // Zero means no list error; only the two PlayError codes reach onSourceError, while
            // player exceptions leave it at zero and only revert the button and state.
            private int sourceError = 0;

            @Override
            protected Boolean doInBackground(Integer... ints) {
                int index = ints[0];
                VoicePlayerUtil.this.mCurrentVoiceIndex = index;
                if (isPlaying()) {
                    mMediaPlayer.stop();
                }
                // The index is stored before it is validated. An empty list or an out-of-range
                // index leaves mCurrentVoiceIndex at that value, which later changes hasNext and
                // hasPrevious. onSourceError is reported from onPostExecute on the UI thread.
                if (ListUtil.isEmptyList(mVoiceList)) {
                    sourceError = PlayError.EMPTY_VOICE_LIST;
                } else if (index < 0 || index >= mVoiceList.size()) {
                    sourceError = PlayError.VOICE_NOT_FIND;
                } else {
                    // Preparing runs on the background thread because prepare() blocks, which
                    // matters for network URLs. A failure in setDataSource, prepare or start is
                    // printed, and onPostExecute then reports a stopped state instead of
                    // onPrepared.
                    try {
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(mVoiceList.get(index));
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                        mCurrentVoiceUrl = mVoiceList.get(index);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
                    if(onPlayStateChangeListener != null) {
                        onPlayStateChangeListener.onPlayChange(false);
                    }
                    return;
                }
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPrepared();
                }
                if(onPlayStateChangeListener != null) {
                    onPlayStateChangeListener.onPlayChange(true);
                }
            }
        }.execute(voiceIndex);
    }

    /***
     * 播放
     */
    public void play() {
        // Resumes whatever source is currently prepared; the first progress tick follows one
        // second later and then repeats itself every second.
        if(onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onPlayChange(true);
        }
        mMediaPlayer.start();
        changePlayBtnWithPlaying();
        mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
    }

    /***
     * 暂停
     */
    public void pause() {
        // Does nothing unless playing; TIMER_STOP removes pending ticks so the views freeze at the
        // paused position.
        if (mMediaPlayer.isPlaying()) {
            if(onPlayStateChangeListener != null) {
                onPlayStateChangeListener.onPlayChange(false);
            }
            mMediaPlayer.pause();
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
            changePlayBtnWithStop();
        }
    }

    /***
     * 停止
     */
    public void stop() {
        // Only acts while playing, so a paused player is neither stopped nor recreated here.
        if (mMediaPlayer.isPlaying()) {
            if(onPlayStateChangeListener != null) {
                onPlayStateChangeListener.onPlayChange(false);
            }
            mMediaPlayer.stop();
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
            // After release() the MediaPlayer cannot be reused, so a new instance is created
            // here for later calls such as play(String) or setVoiceUrl.
            mMediaPlayer.release();
            initMediaPlayer();
            changePlayBtnWithStop();
        }
    }

    /***
     * 播放上一个音频
     */
    public void playPrevious() {
        if (hasPrevious()) {
            // E.g. index 3 plays index 2; hasPrevious only checks for an index above zero and not
            // the list itself.
            play(mCurrentVoiceIndex - 1);
        }
    }

    /***
     * 播放下一个音频
     */
    public void playNext() {
        if (hasNext()) {
            // E.g. with 5 entries index 3 plays 4, while at index 4 hasNext is false and nothing
            // happens.
            play(mCurrentVoiceIndex + 1);
        }
    }

    //=====================================================================================================================================================

    /***
     * 是否自动播放到播放列表末尾
     * @param autoPlay 是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.mIsAutoPlay = autoPlay;
    }

    //=====================================================================================================================================================

    /***
     * 获取PlayBtn
     * @return playBtn
     */
    public View getPlayBtn() {
        return mPlayBtn;
    }

    /***
     * 添加播放按钮
     * @param playBtn 按键
     * @param idStart 播放时的背景
     * @param idStop  停止时的背景
     */
    public void setPlayBtn(View playBtn, int idStart, int idStop) {
        // Passing -1 for either id turns button icon switching off entirely.
        this.mPlayBtn = playBtn;
        this.mPlayingIconId = idStart;
        this.mPauseIconId = idStop;
    }

    /***
     * 改变播放按钮的状态(播放->停止)
     */
    private void changePlayBtnWithStop() {
        if (mPlayBtn != null && mPlayingIconId != -1 && mPauseIconId != -1) {
        	mPlayBtn.setBackgroundResource(mPauseIconId);
        }
    }

    /***
     * 改变播放按钮的状态(暂停->播放)
     */
    private void changePlayBtnWithPlaying() {
        if (mPlayBtn != null && mPlayingIconId != -1 && mPauseIconId != -1) {
            mPlayBtn.setBackgroundResource(mPlayingIconId);
        }
    }

    //=====================================================================================================================================================

    /***
     * 添加拖拽条
     * @param seekBar 拖拽条
     */
    public void setSeekBar(ElsSeekBar seekBar) {
        this.mSeekBar = seekBar;
        if (seekBar != null) {
            // Only user drags seek the player, with the bar's progress as the position; updates
            // from the tick handler arrive with fromUser false and only reach the forwarded
            // listener.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        mMediaPlayer.seekTo(progress);
                    }
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Ticks are paused while dragging so the timer does not overwrite the thumb
                    // position. They restart on release only while playback is running.
                    mTimerHandler.sendEmptyMessage(TIMER_STOP);
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
                    }
                    if (onPlayStateChangeListener != null) {
                        onPlayStateChangeListener.onPlayChange(false);
                    }
                }

                // Ticks and the playing state resume only if the player is still running, so a
                // drag made while paused leaves it paused.
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (isPlaying()) {
                        mTimerHandler.sendEmptyMessage(TIMER_START);
                    }
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
                    }
                    if (onPlayStateChangeListener != null && isPlaying()) {
                        onPlayStateChangeListener.onPlayChange(true);
                    }
                }
            });
        }
    }

    /***
     * 添加ProgressBar 会根据音频进度自动设置进度
     * @param progressBar 进度条
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    public void setProgressBar(CircleProgressBar circleProgressBar){
        this.mCircleProgressBar = circleProgressBar;
    }

    /**
     * Zeroes every attached view before a new source loads, so values from the previous source are
     * not shown until onPrepared and the ticks fill them in.
     */
    private void resetProgress() {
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
        if(mCircleProgressBar != null){
            mCircleProgressBar.setProgress(0);
        }
    }

    //=====================================================================================================================================================

    /***
     * 添加时间显示器  会根据当前音频自动设置时长
     * @param tv TextView
     */
    public void setVoiceDurationTv(TextView tv) {
        this.mVoiceDurationTv = tv;
    }

    /***
     * 添加时间显示器  会根据音频进度和拖拽进度自动设置时长
     * @param tv TextView
     */
    public void setVoiceCurrentProgressTv(TextView tv) {
        this.mVoiceCurrentProgressTv = tv;
    }

    //=====================================================================================================================================================

    /***
     * 获取当前播放的位置（毫秒）
     * @return 当前播放位置（毫秒）
     */
    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    /***
     * 获取音频总时长（毫秒）
     * @return 音频总时长（毫秒）
     */
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    /***
     * 当前是否正在播放
     * @return 如果正在播放，则为true
     */
    public boolean isPlaying() {
    	// MediaPlayer.isPlaying throws IllegalStateException in invalid states such as after
    	// release; this returns false in that case, which play(String), play(int) and the seek bar
    	// handlers rely on.
    	try{
    		return mMediaPlayer.isPlaying();
    	}catch(Exception e){
    		e.printStackTrace();
    		return false;
    	}
    }

    //=====================================================================================================================================================

    /***
     * 返回处于播放列表中的位置
     * @return 当前列表中的位置
     */
    public int getCurrentIndex() {
        // May hold an invalid value after play(int) was given an out-of-range index.
        return mCurrentVoiceIndex;
    }

    /***
     * 是否有下一音频
     * @return 如果有下一个音频，则为true
     */
    public boolean hasNext() {
        // Without a list there is no next entry.
        return mVoiceList != null && mCurrentVoiceIndex < (mVoiceList.size() - 1);
    }

    /***
     * 是否有上一音频
     * @return 如果有上一个音频，则为true
     */
    public boolean hasPrevious() {
        // Unlike hasNext, this does not look at the list, so it can be true without any list.
        return mCurrentVoiceIndex > 0;
    }

    //=====================================================================================================================================================

    /**
     * 设置进度条最大值
     * @param max：最大值
     */
    public void setMax(int max) {
        // Nothing turns custom mode off again once this is called; onPrepared then sets the bars
        // to 0..100 and each tick computes position*100/mMax.
        this.mMax = max;
        this.mIsMaxCustom = true;
    }

    //=====================================================================================================================================================

    public void onCompletion(MediaPlayer mp) {
        // mTimerHandler is null after release(), hence the check before stopping ticks.
        if (mTimerHandler != null) {
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
        }
        if (mOnPlayListener != null) {
            mOnPlayListener.onPlayCompleted();
        }
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onPlayChange(false);
        }
        changePlayBtnWithStop();
        // In custom-max mode the bars and label keep their last tick value instead of jumping to
        // the end.
        if (mSeekBar != null && !mIsMaxCustom) {
            mSeekBar.setProgress(mSeekBar.getMax());
        }
        if (mProgressBar != null  && !mIsMaxCustom) {
            mProgressBar.setProgress(mProgressBar.getMax());
        }
        if(mCircleProgressBar != null && !mIsMaxCustom){
            mCircleProgressBar.setProgress(mCircleProgressBar.getMax());
        }
        if (mVoiceCurrentProgressTv != null && !mIsMaxCustom) {
            mVoiceCurrentProgressTv.setText(formatTime(mp.getDuration()));
        }
        // Auto-play stops after the last entry, e.g. with 3 entries the completion of index 2
        // plays nothing.
        if (ListUtil.isNotEmptyList(mVoiceList) && mIsAutoPlay) {
            if (mCurrentVoiceIndex < (mVoiceList.size() - 1)) {
                play(mCurrentVoiceIndex + 1);
            }
        }
    }

    /***
     * 播放出错时恢复按钮和播放状态
     */
    public boolean onError(MediaPlayer mp, int errorCode, int extra) {
        changePlayBtnWithStop();
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onPlayChange(false);
        }
        // Returning false makes MediaPlayer call onCompletion afterwards, so an error also runs
        // the completion steps, including auto-play of the next entry.
        return false;
    }

    /**
     * Bar maxima and the duration label are set here and not in play, because the duration is only
     * known once the source is prepared.
     */
    public void onPrepared(MediaPlayer mp) {
        if (mTimerHandler != null) {
            mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
        }
        // The bars' maximum is 100 with a custom max, as the tick handler then sets a percentage
        // of mMax, and otherwise the duration in ms, as it then sets raw milliseconds.
        if (mSeekBar != null) {
            if (mIsMaxCustom) {
                mSeekBar.setMax(100);
            } else {
                mSeekBar.setMax(mp.getDuration());
            }
            // Re-enables dragging that play(int) turned off.
            mSeekBar.setTouchable(true);
        }
        if (mProgressBar != null) {
            if (mIsMaxCustom){
                mProgressBar.setMax(100);
            }else{
                mProgressBar.setMax(mp.getDuration());
            }
        }
        if (mCircleProgressBar != null) {
            if (mIsMaxCustom){
                mCircleProgressBar.setMax(100);
            }else{
                mCircleProgressBar.setMax(mp.getDuration());
            }
        }
        if (mVoiceDurationTv != null) {
            mVoiceDurationTv.setText(formatTime(mp.getDuration()));
        }
    }

    //=====================================================================================================================================================
    // 定时器
    private final static int TIMER_START = 201;
    private final static int TIMER_STOP = 301;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that builds this object, normally the main thread, and ticks run there.
     */
    private Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removes every queued TIMER_START, which ends the self-rescheduling tick chain.
            if (msg.what == TIMER_STOP) {
                if (hasMessages(TIMER_START)) {
                    removeMessages(TIMER_START);
                }
            } else if (msg.what == TIMER_START) {
                // Position in milliseconds, written raw or as a percentage depending on
                // mIsMaxCustom.
                int currentPosition = mMediaPlayer.getCurrentPosition();
                if (!mIsMaxCustom) {
                    if (mSeekBar != null) {
                        mSeekBar.setProgress(currentPosition);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(currentPosition);
                    }
                    if(mCircleProgressBar != null){
                        mCircleProgressBar.setProgress(currentPosition);
                    }
                }else{
                    if (mSeekBar != null) {
                        // E.g. mMax 200000 and position 50000 give 50000*100/200000 = 25 on a
                        // 0..100 bar.
                        mSeekBar.setProgress(currentPosition * 100 / mMax);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(currentPosition * 100 / mMax);
                    }
                    if(mCircleProgressBar != null){
                        mCircleProgressBar.setProgress(currentPosition * 100 / mMax);
                    }
                }
                if (mVoiceCurrentProgressTv != null) {
                    mVoiceCurrentProgressTv.setText(formatTime(currentPosition));
                }
                // Each tick posts the next one, so ticks continue until TIMER_STOP or release
                // removes them.
                sendEmptyMessageDelayed(TIMER_START, 1000);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows hours only when at least one hour has passed, e.g. 125000 ms gives 125 s and "02:05",
     * while 3725000 ms gives 3725 s, 1 hour, 2 minutes and 5 seconds, or "01:02:05".
     */
    public static String formatTime(int duration) {
        int second = duration / 1000;
        int SECOND = second % 60;
        String mSECOND = String.format("%02d", SECOND);
        int MINUTE = (second / 60) % 60;
        String mMINUTE = String.format("%02d", MINUTE);
        int HOUR = second / 3600;
        String mHOUR = String.format("%02d", HOUR);
        return HOUR > 0 ? (mHOUR + ":" + mMINUTE + ":" + mSECOND) : (mMINUTE + ":" + mSECOND);
    }

    public void release() {
        try{
            // This method releases the native player and, unlike stop(), does not recreate it.
            System.out.println("==VoicePlayerUtil.release");
            // The state listener hears false only if playback was running when released.
            if (mMediaPlayer.isPlaying()) {
                if(onPlayStateChangeListener != null) {
                    onPlayStateChangeListener.onPlayChange(false);
                }
                System.out.println("==VoicePlayerUtil.release==isplaying");
                mMediaPlayer.stop();
            }
            mTimerHandler.sendEmptyMessage(TIMER_STOP);
            // A tick already due would run after this and read the released player.
            mTimerHandler.removeMessages(TIMER_START);
            // Setting the handler to null makes the later onCompletion or onPrepared calls skip
            // ticks, but play(), pause() and stop() use it without a check, so no playback call
            // may follow.
            mTimerHandler = null;
            mMediaPlayer.release();
        }catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    public void setOnPlayListener(OnPlayListener l) {
        this.mOnPlayListener = l;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.mOnSeekBarChangeListener = l;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener l) {
        this.onPlayStateChangeListener = l;
    }

    //=====================================================================================================================================================
    // 播放器状态
    private class PlayState {
        public final static String INIT = "INIT";
        public final static String PLAYING = "PLAYING";
        public final static String PAUSE = "PAUSE";
    }

    //=====================================================================================================================================================
    /**
     * 播放器错误码描述
     */
    private class PlayError {
        /**
         * Passed to OnPlayListener.onSourceError from play(int); zero is kept for no error.
         */
        public static final int EMPTY_VOICE_LIST = 1;
        public static final int VOICE_NOT_FIND = 2;
    }

    //=====================================================================================================================================================

    public interface OnPlayListener {

        /**
         * Receives the list index for play(int), or -1 for play(String).
         */
        public abstract void onStartPlay(int index);

        public abstract void onPrepared();

        public abstract void onPlayCompleted();

        /**
         * Only called for list problems found by play(int), never for failures inside the player.
         */
        public abstract void onSourceError(int errorType);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface OnPlayStateChangeListener {
        /**
         * True after a successful start, resume, or drag release while playing; false on failure,
         * pause, stop, error, completion, release and the start of a drag.
         */
        void onPlayChange(boolean isPlay);
    }
}
