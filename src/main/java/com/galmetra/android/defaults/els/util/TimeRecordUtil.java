/*
 * Counts seconds on an Android Handler, driving two optional timers from one self-rescheduling
 * runnable: a heartbeat every 60 ticks and a countdown toward a target. Callers set the mode and
 * target with updateRecordTime, which also stops any pending tick, and then call startRecord. Each
 * tick reports to the listener and re-posts itself while either timer is still enabled.
 */
package com.galmetra.android.defaults.els.util;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

/**
 * 时间记录工具类
 */
public class TimeRecordUtil {

    private final String TAG = TimeRecordUtil.class.getSimpleName();

    /**
     * TICK 间隔时间
     */
    private final int delayMillis = 1000;

    /**
     * 目标时间
     */
    private long targetTime;

    /**
     * 记录时间
     */
    private long recordTime = 0;

    private long heartTime = 0;

    private boolean isOpenHeart;

    private boolean isOpenMinStudyTime;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "targetTime : " + targetTime + "  recordTime：" + recordTime + " heartTime: " + heartTime);


            // heartTime is 0 on the first tick, so onHeart fires at once and then every 60th tick.
            if (isOpenHeart && heartTime % 60 == 0) {
                Log.d(TAG, "onHeart");
                timeRecordListener.onHeart();
            }
            heartTime ++;

            if (isOpenMinStudyTime) {
                recordTime = recordTime + 1;
                // For example, with targetTime 5, the third tick reports 2.
                timeRecordListener.onTick(targetTime - recordTime);
                // If targetTime is zero or negative, the first tick completes at once and reports
                // a negative remaining time.
                if (recordTime >= targetTime) {
                    Log.d(TAG, "onComplete");
                    timeRecordListener.onComplete();
                    isOpenMinStudyTime = false;
                }
            }

            if (isOpenHeart || isOpenMinStudyTime) {
                final long start = SystemClock.uptimeMillis();
                // Rounds up to the next whole second of uptime. For example, start 12345 gives
                // next 13000.
                long next = start + (1000 - start % 1000);
                handler.postAtTime(this, next);
            }
        }
    };

    private final Handler handler;

    private final OnTimeRecordListener timeRecordListener;

    public TimeRecordUtil(OnTimeRecordListener timeRecordListener) {
        // The Handler uses the constructing thread's Looper, so the ticks and listener calls run
        // on that thread.
        handler = new Handler();
        this.timeRecordListener = timeRecordListener;
    }

    /**
     * 重设定时器
     *
     * @param currentTime 已经记录的时间，单位秒，如果设置 需要 积累的时间 要重新设置
     * @param minStudyTime 最短学习时间
     */
    public void updateRecordTime(boolean isOpenMinStudyTime, boolean isOpenHeart,long currentTime, long minStudyTime) {
        this.isOpenMinStudyTime = isOpenMinStudyTime;
        this.isOpenHeart = isOpenHeart;
        // Remaining seconds to count, e.g. minStudyTime 600 with currentTime 120 gives 480.
        this.targetTime = minStudyTime - currentTime;
        Log.d(TAG, "currentStudyTime : " + currentTime + "  minStudyTime：" + minStudyTime + "  剩余记录时间: " + targetTime);

        Log.d(TAG, "isOpenMinStudyTime： "+isOpenMinStudyTime +" isOpenHeart: "+isOpenHeart);

        // Any pending tick is removed, so startRecord must be called again.
        stopRecord();
        recordTime = 0;
        heartTime = 0;
    }

    public void syncRecordWithUpdate() {
        // Moves elapsed ticks into the target, e.g. 300 and 120 become 180 and 0.
        targetTime -= recordTime;
        recordTime = 0;
    }

    public void setOpenHeartState(boolean isOpenHeart) {
        this.isOpenHeart = isOpenHeart;
    }

    public void startRecord() {
        handler.postDelayed(runnable, delayMillis);
    }

    public void stopRecord() {
        handler.removeCallbacks(runnable);
    }

    public long getRecordTime() {
        Log.d(TAG, "getRecordTime : "+ recordTime);
        return recordTime;
    }

    public interface OnTimeRecordListener {
        void onTick(long remainingTime);

        void onHeart();

        void onComplete();
    }

}
