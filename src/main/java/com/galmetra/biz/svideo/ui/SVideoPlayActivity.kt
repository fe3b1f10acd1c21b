/*
 * Plays one video whose path arrives in the "video_source_url" intent extra. A play/pause button,
 * seek bar, time labels and a loading spinner are wired to a VideoPlayerUtil. The overridden hooks
 * split the work: the layout and status bar, reading the path, binding views, and starting
 * playback on load. The player helper is built lazily with findViewById, so it needs the layout in
 * place before first use.
 */
package com.galmetra.biz.svideo.ui

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import com.gyf.immersionbar.ImmersionBar
import com.galmetra.biz.svideo.R
import com.galmetra.biz.svideo.utils.VideoPlayerUtil
import com.galmetra.lib.base.base.BaseActivity

/**
 * 短视频播放
 */

class SVideoPlayActivity : BaseActivity() {

    // 网络视频地址
    private var videoUrl: String? = null

    // 本地视频地址
    private var videoLocalPath: String? = null

    // 是否自动播放视频
    private var mIsAutoPlay = true

    /**
     * The two icons are passed in pause-then-start order. Which one shows at a given moment is
     * decided inside VideoPlayerUtil.
     */
    private val mPlayerUtil: VideoPlayerUtil by lazy {
        VideoPlayerUtil(findViewById<VideoView>(R.id.videoView)).also {
            it.setPlayBtn(
                findViewById<ImageView>(R.id.ivVideoPlayStart),
                R.mipmap.biz_svideo_btn_play_pause,
                R.mipmap.biz_svideo_btn_play_start
            )
            it.setSeekBar(findViewById<SeekBar>(R.id.tvVideoPlaySeekbar))
            it.setVideoCurrentProgressTv(findViewById<TextView>(R.id.tvVideoPlayCurrentPlayTime))
            it.setVideoDurationTv(findViewById<TextView>(R.id.tvVideoPlayTotalPlayTime))
            it.setLoadingView(findViewById<ProgressBar>(R.id.pbVideoPlayLoading))
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.llSVideoPlayTitleBar)
            .init()
    }

    override fun layoutId(): Int {
        return R.layout.biz_svideo_play_activity
    }

    override fun initData() {
        // Only the local-path field is filled from the intent; the extra's value is stored as
        // given, null included.
        videoLocalPath = intent.getStringExtra("video_source_url")
    }

    override fun initView() {

        findViewById<ImageView>(R.id.return_btn).setOnClickListener {
            onBackPressedSupport()
        }

        // The path goes straight to the VideoView, so a missing extra reaches it as null.
        findViewById<VideoView>(R.id.videoView).setVideoPath(videoLocalPath)
        findViewById<ImageView>(R.id.ivVideoPlayStart).setOnClickListener {
            // Each tap toggles playback by asking the helper for its current state.
            if (mPlayerUtil.isPlaying()) {
                mPlayerUtil.pause()
            } else {
                mPlayerUtil.play()
            }
        }
    }

    override fun startLoad() {

        // mIsAutoPlay is never changed here, so playback always starts when loading begins.
        if (mIsAutoPlay) {
            mPlayerUtil.play()
        }
    }

}
