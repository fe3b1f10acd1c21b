/*
 * Every control is optional and held as a nullable field, so the player works with any subset of
 * them. The prepared and completion listeners are installed in the constructor. On prepare,
 * whatever views are registered at that moment get the seek range and total time, and a
 * main-looper Runnable starts refreshing the position. play and pause swap the icon and start or
 * stop that refresh, so the setters should run before the video prepares.
 */
package com.galmetra.biz.svideo.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.blankj.utilcode.util.TimeUtils

/**
 * 视频播放控制：播放/暂停按钮、进度条、当前时间与总时长、加载中
 */
class VideoPlayerUtil(private val videoView: VideoView) {

    private var playBtn: ImageView? = null
    private var pauseRes = 0
    private var startRes = 0
    private var seekBar: SeekBar? = null
    private var currentTv: TextView? = null
    private var durationTv: TextView? = null
    private var loadingView: ProgressBar? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every 500 ms only while the video is playing, so the run after a pause is the
     * last one.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            seekBar?.progress = videoView.currentPosition
            currentTv?.text = format(videoView.currentPosition)
            if (videoView.isPlaying) handler.postDelayed(this, 500)
        }
    }

    init {
        videoView.setOnPreparedListener {
            loadingView?.visibility = View.GONE
            seekBar?.max = videoView.duration
            durationTv?.text = format(videoView.duration)
            // Removing it first keeps a repeated prepare from leaving two refresh loops running at
            // once.
            handler.removeCallbacks(progressTask)
            handler.post(progressTask)
        }
        videoView.setOnCompletionListener {
            playBtn?.setImageResource(startRes)
            handler.removeCallbacks(progressTask)
        }
    }

    fun setPlayBtn(btn: ImageView, pauseRes: Int, startRes: Int) {
        playBtn = btn
        this.pauseRes = pauseRes
        this.startRes = startRes
    }

    fun setSeekBar(bar: SeekBar) {
        seekBar = bar
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; positions written by progressTask arrive with fromUser
                // false, so they never feed back into seekTo.
                if (fromUser) videoView.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setVideoCurrentProgressTv(tv: TextView) {
        currentTv = tv
    }

    fun setVideoDurationTv(tv: TextView) {
        durationTv = tv
    }

    fun setLoadingView(view: ProgressBar) {
        loadingView = view
    }

    fun isPlaying() = videoView.isPlaying

    fun play() {
        videoView.start()
        playBtn?.setImageResource(pauseRes)
        handler.post(progressTask)
    }

    fun pause() {
        videoView.pause()
        playBtn?.setImageResource(startRes)
        handler.removeCallbacks(progressTask)
    }

    private fun format(millis: Int) = TimeUtils.millis2String(millis.toLong(), "mm:ss")
}
