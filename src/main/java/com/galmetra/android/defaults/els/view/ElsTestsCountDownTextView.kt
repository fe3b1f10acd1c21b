/*
 * A text view that counts down from a number of minutes, one second per tick, and reports start
 * and end to an OnTimeViewListener. A java.util.Timer drives the ticks on its own thread. Each
 * tick steps the hour, minute and second fields in ComputeTime and sends the formatted text
 * through mhandler, which sets it on the thread that built the view. Each start cancels any
 * running timer first, and hiding the view or calling stopTime halts the countdown without an end
 * callback.
 */
package com.galmetra.android.defaults.els.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.galmetra.lib.base.constant.CommonConstant

import java.util.Timer
import java.util.TimerTask

/**
 * 在线考试 倒数计时
 */
class ElsTestsCountDownTextView : AppCompatTextView {


    companion object{
        const val TAG = "ElsTestsCountDownText"
    }

    private var mHour :Long = 0L //时
    private var mMin :Long = 0L //分
    private var mSecond :Long = 0L //秒

    private var timeViewListener : OnTimeViewListener ?= null
    constructor(context:Context,attrs:AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr)
    constructor(context:Context,attrs: AttributeSet?):super(context,attrs)
    constructor(context: Context):super(context)

    /**
     * Display format: "2" gives padded hh:mm:ss, and any other value gives hours, minutes and
     * seconds with Chinese unit labels. An empty mode passed to startTime keeps the previous
     * format.
     */
    private var MODE = "1"
    private var timer : Timer ?= null
    private var timerTask : TimerTask ?= null

    interface OnTimeViewListener{
        fun onTimeStart()
        fun onTimeEnd()
    }

    fun setTimeViewListener(timeViewListener: OnTimeViewListener?){
        this.timeViewListener = timeViewListener
    }

    fun startTime(timeCount:Long,mode:String){
        initTime()
        if (!TextUtils.isEmpty(mode)) {
            MODE = mode
        }
        //时间格式:分钟
        startTimeInMinuteFormat(timeCount)
    }

    /**
     * Takes minutes, so 90 splits into 1 hour, 30 minutes and 0 seconds.
     */
    fun startTimeInMinuteFormat(timeCount : Long){
        initTime()
        mHour = timeCount/60
        mMin = timeCount%60
        mSecond = 0L
        // After a cancel the fields are null, and a cancelled Timer or TimerTask can't be
        // scheduled again, so each start builds new ones.
        if (timer == null){
            timer = Timer()
        }
        if (timerTask == null){
            timerTask = object: TimerTask(){
                override fun run() {
                    // The task runs on the Timer thread, so onTimeEnd is posted to the main
                    // thread.
                    if (mHour +mMin+mSecond > 0){
                        ComputeTime()
                    }else{
                        stopTime()
                        mhandler.post {
                            timeViewListener?.apply {
                                this.onTimeEnd()
                            }
                        }
                    }
                }
            }
        }
        // There is no delay, so the first tick runs at once: from 1:30:00 the view first shows
        // 1:29:59. onTimeEnd fires one tick after 0:0:0 is shown, and a count of 0 ends on the
        // first tick without setting any text.
        timer?.schedule(timerTask,0,1000)
        // Runs on the caller's thread and may come after the first tick.
        timeViewListener?.apply {
            this.onTimeStart()
        }
    }

    fun stopTime(){
        try {
            if (timerTask != null) {
                timerTask?.cancel() // remove original timer task
                timerTask = null
            }
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Does the same cancelling as stopTime; both start methods use it to clear a running countdown
     * before restarting.
     */
    fun initTime(){
        try {
            if (timerTask != null) {
                timerTask?.cancel()
                timerTask = null
            }
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    /**
     * Borrows from the next larger unit when a unit hits zero, so 1:00:00 becomes 0:59:59. The
     * task only calls this while some field is above zero.
     */
    private fun ComputeTime(){
        if (mSecond == 0L){
            if (mMin == 0L){
                if (mHour == 0L){
                    Log.e("mcy--","时间结束")
                }else{
                    mHour = mHour-1
                    mMin = 59
                    mSecond = 59
                }
            }else{
                mMin = mMin-1
                mSecond = 59
            }
        }else{
            mSecond = mSecond-1
        }
        var showTime = ""
        when(MODE){
            "1"-> showTime = "$mHour"+"时"+"$mMin"+"分"+"$mSecond"+"秒"
            "2"->{
                // Mode "2" pads each part below 10, so 1, 5 and 9 give 01:05:09.
                var hour = "$mHour"
                if (mHour < 10){
                    hour = "0$mHour"
                }
                var min = "$mMin"
                if (mMin < 10){
                    min = "0$mMin"
                }
                var second = "$mSecond"
                if (mSecond < 10){
                    second = "0$mSecond"
                }
                showTime = "$hour"+":"+min+":"+second
            }
            else -> {
                showTime = "$mHour"+"时"+"$mMin"+"分"+"$mSecond"+"秒"
            }
        }

        val message = Message.obtain()
        message.obj = showTime
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "ComputeTime $showTime")
        }
        mhandler.sendMessage(message)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view, so text is
     * set there rather than on the Timer thread.
     */
    private val mhandler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            text = msg.obj as String
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        when(visibility){
            // Hiding the view stops the countdown without calling onTimeEnd, and showing it again
            // does not resume it.
            View.INVISIBLE,View.GONE -> {
                stopTime()
            }
        }

    }
}
