/*
 * Shows a vertically paged feed of videos where one shared player view is moved into whichever
 * list item is current, while a single list player plays that item's video. startLoad asks the
 * presenter for either one video by resourceId or the first page of the list. The result callbacks
 * register each URL with the player and append it to the adapter's list. Page callbacks from
 * PagerLayoutManager then drive startPlay, stopPlay and requests for further pages when few items
 * remain. mCurrentPosition, isChangedConfiguration, isLoadingData, isLastPage and the per-second
 * videoViewedTime counter are shared across these callbacks.
 */
package com.galmetra.biz.endless.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.contract.EndlessVideoContract
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.biz.endless.mvp.presenter.EndlessVideoPresenter
import com.galmetra.biz.endless.ui.adapter.EndlessVideoAdapter
import com.galmetra.biz.endless.widget.LoadingRippleView
import com.galmetra.biz.endless.widget.PagerLayoutManager
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.EventEndlessData
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.bean.PendingTransition
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.OrientationDetectorUtils
import com.galmetra.lib.base.utils.FastClickUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EndlessVideoActivity : BaseMvpActivity<EndlessVideoPresenter>(), EndlessVideoContract.View {

    /**
     * Set once a page comes back shorter than pageSize or after a by-id load, and from then on
     * blocks every further page request.
     */
    private var isLastPage = false
    /**
     * Guards against sending a second page request while one is pending; it is cleared only in
     * getVideoInfoListResult.
     */
    private var isLoadingData = false
    /**
     * Set in onConfigurationChanged and cleared in onInitComplete. While it is true, onPageRelease
     * does not stop playback and startPlay only re-attaches the view without calling moveTo.
     */
    private var isChangedConfiguration = false

    private var mCurrentPosition = 0
    /**
     * Counted in whole seconds by timeRunnable, only while the activity is resumed, and reset to 0
     * on each page change.
     */
    private var videoViewedTime = 0

    /**
     * Read by the single-tap handler to decide between pausing and resuming, and kept in step by
     * startPlay, resumePlay and pausePlay.
     */
    var isPlaying = false

    /**
     * 指定播放的视频资源id，为空时走普通列表流程
     */
    private val resourceId by lazy {
        // An absent extra becomes an empty string, which selects the paged list mode in initView
        // and startLoad.
        intent.getStringExtra("endless_video_resource_id") ?: ""
    }

    /**
     * Rv布局管理器，分页滑动并回调当前位置
     */
    private val pagerLayoutManager by lazy {
        PagerLayoutManager(mContext)
    }

    /**
     * 列表播放器
     */
    val aliyunListPlayer by lazy {
        AliPlayerFactory.createAliListPlayer(mContext).run {
            // Keeps two neighbouring sources preloaded so that swiping to the next page can start
            // quickly.
            setPreloadCount(2)

            // Enables the disk cache in CommonConstant.TBC_ENDLESS_DIR with a 60 s duration limit
            // and a 200 MB size limit.
            setCacheConfig(CacheConfig().apply {
                mEnable = true
                mMaxDurationS = 60L
                mDir = CommonConstant.TBC_ENDLESS_DIR
                mMaxSizeMB = 200
            })

            // With autoplay on, moveTo in startPlay starts the selected video on its own, and
            // looping replays it until the page changes.
            isLoop = true
            isAutoPlay = true

            config = config.apply {
                // Clears the surface on stop so the view, once moved to another item, does not
                // show the previous video's last frame.
                mClearFrameWhenStop = true
            }

            // Once a source is prepared, resumePlay hides the play icon, marks isPlaying and
            // starts playback.
            setOnPreparedListener {
                resumePlay()
            }

            // The spinner shown by startLoad or by buffering is hidden once the first frame
            // renders.
            setOnRenderingStartListener {
                stopVideoLoading()
            }

            setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingProgress(percent: Int, kbps: Float) {

                }

                override fun onLoadingEnd() {
                    stopVideoLoading()
                }

                override fun onLoadingBegin() {
                    startVideoLoading()
                }

            })

            setOnStateChangedListener {
                if (it == 1) {
                    startVideoLoading()
                }
            }

            // Returns the configured player itself as the lazy value.
            return@run this
        }
    }

    /**
     * 记录切屏配置发生改变，避免重绘时立刻重新播放
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isChangedConfiguration = true
    }

    /**
     * 播放器视图布局
     */
    private val playerLayout by lazy {
        // Inflated once and then reused: startPlay moves this single view into the current item's
        // container.
        val playerLayoutResult = View.inflate(mContext, R.layout.biz_endless_video_player_layout, null)

        val mGestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            var scrollX: Float = 0.toFloat()
            var scrollY: Float = 0.toFloat()
            // Both scroll sums reset at each new touch. Returning false when the layout is not
            // shown means the touch listener declines the gesture, so its later events are not
            // delivered here.
            override fun onDown(e: MotionEvent): Boolean {
                scrollX = 0f
                scrollY = 0f
                return playerLayoutResult.isShown
            }

            // Fires only after the double-tap timeout passes, so a double tap does not also toggle
            // playback.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                //检测快速点击，以免快速点击后引起一些不可控异常
                if (!FastClickUtil.isFastClick()) {
                    if (isPlaying) {
                        pausePlay()
                    } else {
                        resumePlay()
                    }
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Sets the praise state on the current item's holder; nothing happens when that
                // holder is not available.
                val viewHolder = videoAdapter.getViewHolder(mCurrentPosition)
                viewHolder?.changePraiseState(true)
                return true
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceX is the previous x minus the current x, so a finger moving left adds
                // positive values. For example, three moves of 40 px left with 10 px of vertical
                // drift give scrollX 120 and scrollY 30, which triggers the About view.
                scrollX = scrollX + distanceX
                scrollY = scrollY + distanceY
                // Total horizontal scroll over 100 px with vertical drift under 100 px counts as a
                // swipe and opens the About view; both sums then reset. The sums also reset at the
                // start of each gesture.
                if (scrollX > 100 && Math.abs(scrollY) < 100) {
                    val viewHolder = videoAdapter.getViewHolder(mCurrentPosition)
                    viewHolder?.performClickAbout()
                    scrollX = 0f
                    scrollY = 0f
                }
                return true
            }
        })

        // The detector's result decides whether this view consumes each touch event.
        playerLayoutResult.setOnTouchListener { _, event -> mGestureDetector.onTouchEvent(event) }

        val surfaceHolder = playerLayoutResult.findViewById<SurfaceView>(R.id.surfaceEndlessVideoPlayer).holder

        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The display is bound whenever the surface is created, which happens each time
                // the layout is attached to a new item, and is redrawn at once.
                aliyunListPlayer.setDisplay(holder)
                aliyunListPlayer.redraw()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                aliyunListPlayer.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Detaches the player from a surface that is going away, so the player keeps no
                // reference to it.
                aliyunListPlayer.setDisplay(null)
            }
        })

        return@lazy playerLayoutResult
    }


    /**
     * Backs the adapter, so list indices equal adapter positions; onPageRelease and startPlay
     * index it by position.
     */
    private val videoList by lazy {
        arrayListOf<VideoInfoBean>()
    }

    /**
     * 列表适配器
     */
    val videoAdapter by lazy {
        // Shares the same list instance, so appended videos appear after notifyDataSetChanged.
        EndlessVideoAdapter(videoList)
    }

    /**
     * 分页数据
     */
    private val pageBean by lazy {
        // The first request in startLoad sends the initial pageNo. Each later request increments
        // pageNo on this same object before sending it.
        PageBean(pageSize = 20)
    }

    /**
     * 用户看了多少时间视频，每秒累加一次
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            // Reposts itself every second until onPause removes it.
            videoViewedTime++
            mHandler.postDelayed(this, MS_ONE_SECOND)
        }
    }

    /**
     * 监听屏幕方向的监听器
     */
    private val orientationEventListener by lazy {
        OrientationDetectorUtils(this)
    }

    override fun createPresenter(): EndlessVideoPresenter = EndlessVideoPresenter()

    override fun layoutId(): Int {
        return R.layout.biz_endless_video_list_activity
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(findViewById<LinearLayout>(R.id.llEndlessVideoTitleLayout))
            .init()
    }

    override fun initView() {

        findViewById<ImageView>(R.id.ivEndlessVideoClose).setOnClickListener {
            onBackPressedSupport()
        }

        findViewById<ImageView>(R.id.ivEndlessVideoUserSearch).run {
            // The search and mine buttons appear only in list mode, not when a single video is
            // opened by id.
            visibility = if (StringUtils.isEmpty(resourceId)) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivity(Intent(this@EndlessVideoActivity, EndlessSearchVideoUserActivity::class.java))
            }
        }

        findViewById<ImageView>(R.id.ivEndlessVideoMine).run {
            visibility = if (StringUtils.isEmpty(resourceId)) View.VISIBLE else View.GONE
            setOnClickListener {
                // Does nothing when no user info is stored.
                GlobalData.getInstance().userInfo?.let {
                    startActivity(Intent(this@EndlessVideoActivity, EndlessUserActivity::class.java).also { intent ->
                        intent.putExtra("userId", it.userId)
                        intent.putExtra("userName", it.userName)
                        intent.putExtra("userAvatar", it.faceUrl)
                    })
                }
            }
        }

        findViewById<RecyclerView>(R.id.rvEndlessVideoList).run {
            setHasFixedSize(true)
            layoutManager = pagerLayoutManager.apply {
                this.isItemPrefetchEnabled = true
                setOnViewPagerListener(object : PagerLayoutManager.OnViewPagerListener {
                    private var mLastStopPosition = -1

                    override fun onPageSelected(position: Int, isBottom: Boolean) {
                        // Handles a real page change, and also re-selecting the page that was last
                        // stopped. For example, if page 3 is released (mLastStopPosition = 3) and
                        // then selected again, it replays even though mCurrentPosition is still 3.
                        if (mCurrentPosition != position || mLastStopPosition == position) {
                            // Requests the next page when fewer than DEFAULT_PRELOAD_NUMBER items
                            // remain. For example, with 20 items at position 16, 20 - 16 = 4 < 5,
                            // so pageNo goes to 2 and a request is sent.
                            if (videoAdapter.itemCount - position < DEFAULT_PRELOAD_NUMBER && !isLoadingData && !isLastPage) {
                                isLoadingData = true
                                mPresenter.getVideoInfoList(
                                    pageBean.apply {
                                        pageNo++
                                    }
                                )
                            }
                            // startPlay runs before mCurrentPosition is updated. Resetting the
                            // counter starts viewing time afresh for the new video.
                            startPlay(position)
                            mCurrentPosition = position
                            videoViewedTime = 0
                        }
                    }

                    override fun onPageRelease(isNext: Boolean, position: Int) {
                        // Skipped during a rotation so the relayout does not stop the current
                        // video.
                        if (!isChangedConfiguration) {
                            if (mCurrentPosition == position) {
                                mLastStopPosition = position
                                stopPlay()
                                //大于5秒后方可上传浏览记录
                                if (videoViewedTime > 5) {
                                    // position equals mCurrentPosition here, so this records the
                                    // video that was just stopped.
                                    mPresenter.saveVideoViewedAndTime(videoViewedTime, videoList[position].videoId)
                                }
                            }
                        }
                    }

                    override fun onInitComplete() {
                        if (isChangedConfiguration) {
                            // isChangedConfiguration is still true during this call, so startPlay
                            // only re-attaches the player view and playback continues without
                            // moveTo. The flag is cleared afterwards.
                            startPlay(mCurrentPosition)
                            isChangedConfiguration = false
                        } else {
                            // Returns -1 when nothing is visible. In that case mCurrentPosition
                            // keeps its value, and startPlay ignores any position outside the
                            // list.
                            findFirstVisibleItemPosition().run {
                                if (this != -1) {
                                    mCurrentPosition = this
                                }
                                if (videoAdapter.itemCount - this < DEFAULT_PRELOAD_NUMBER && !isLoadingData && !isLastPage) {
                                    isLoadingData = true
                                    mPresenter.getVideoInfoList(
                                        pageBean.apply {
                                            pageNo++
                                        }
                                    )
                                }
                                startPlay(mCurrentPosition)
                                mLastStopPosition = -1
                                videoViewedTime = 0
                            }
                        }
                    }
                })
            }
            adapter = videoAdapter
        }
    }

    override fun startLoad() {
        //有资源id时只加载该视频，否则分页加载列表
        if (StringUtils.isEmpty(resourceId)) {
            // Sends pageBean unchanged for the first page.
            mPresenter.getVideoInfoList(pageBean)
        } else {
            mPresenter.getVideoInfoById(resourceId)
        }

        // Stays visible until the first frame renders or buffering ends.
        startVideoLoading()

        //检查、激活视频方向监听器
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        } else {
            orientationEventListener.disable()
        }
    }

    override fun getVideoInfoListResult(list: List<VideoInfoBean>) {
        // For example, with pageSize 20, a page of 12 marks the end. A full page of 20 does not;
        // an empty page returned later will set the flag.
        if (list.size < pageBean.pageSize) {
            isLastPage = true
        }
        list.forEach { videoInfoBean ->
            aliyunListPlayer.addUrl(videoInfoBean.videoUrl, videoInfoBean.videoId)
        }
        videoList.addAll(list)
        videoAdapter.notifyDataSetChanged()
        // Cleared here so onPageSelected can request the next page.
        isLoadingData = false
    }

    override fun getVideoInfoByIdResult(videoInfo: VideoInfoBean?) {
        videoInfo?.let {
            aliyunListPlayer.addUrl(videoInfo.videoUrl, videoInfo.videoId)
            videoList.add(videoInfo)
            videoAdapter.notifyDataSetChanged()
        }
        // By-id mode never pages, even when no video was returned and the list stays empty.
        isLastPage = true
    }

    fun startVideoLoading() {
        playerLayout.findViewById<LoadingRippleView>(R.id.loadingEndlessVideo).setVisibility(View.VISIBLE)
        playerLayout.findViewById<LoadingRippleView>(R.id.loadingEndlessVideo).start()
    }

    fun stopVideoLoading() {
        playerLayout.findViewById<LoadingRippleView>(R.id.loadingEndlessVideo).setVisibility(View.GONE)
        playerLayout.findViewById<LoadingRippleView>(R.id.loadingEndlessVideo).stop()
    }

    private fun startPlay(position: Int) {
        // Ignores -1 and any position not yet loaded.
        if (position in 0 until videoList.size) {
            // A view can have only one parent, so the layout is detached from the previous item
            // before addView, which would otherwise throw.
            if (playerLayout.parent != null && playerLayout.parent is ViewGroup) {
                (playerLayout.parent as ViewGroup).removeView(playerLayout)
            }
            videoAdapter.getViewHolder(position)?.run {
                // Inserted at index 0 so the video is drawn beneath the item's other children. If
                // no holder is bound for the position, the layout stays detached.
                getContainerView().addView(playerLayout, 0)
            }
            //如果旋转屏幕接口回调不立刻触发播放
            if (!isChangedConfiguration) {
                playerLayout.findViewById<ImageView>(R.id.ivEndlessVideoPlay).setVisibility(View.GONE)
                isPlaying = true
                // Selects the source by videoId; autoplay then starts it.
                aliyunListPlayer.moveTo(videoList[position].videoId)
            }
        }
    }

    private fun stopPlay() {
        // Only a FrameLayout parent is detached here. Stopping and clearing the display leaves the
        // player free for the next startPlay.
        if (playerLayout.parent != null && playerLayout.parent is FrameLayout) {
            (playerLayout.parent as FrameLayout).removeView(playerLayout)
        }
        aliyunListPlayer.stop()
        aliyunListPlayer.setDisplay(null)
    }

    fun resumePlay() {
        isPlaying = true
        playerLayout.findViewById<ImageView>(R.id.ivEndlessVideoPlay).setVisibility(View.GONE)
        // Used by the prepared callback, single taps and onResume.
        aliyunListPlayer.start()
    }

    fun pausePlay() {
        isPlaying = false
        playerLayout.findViewById<ImageView>(R.id.ivEndlessVideoPlay).setVisibility(View.VISIBLE)
        aliyunListPlayer.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndlessData(event: EventEndlessData) {
        // Updates only the first item whose videoId matches and refreshes that one row. The return
        // exits onEventEndlessData entirely, because forEachIndexed is inline.
        videoList.forEachIndexed { index, bean ->
            if (bean.videoId == event.videoId) {
                bean.commentCount = event.commentCount
                bean.collectCount = event.collectCount
                bean.likeCount = event.likeCount
                bean.shareCount = event.shareCount
                bean.isCollection = event.isCollection
                bean.isAgree = event.isAgree
                videoAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_VIEW_ALL_REPLY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing Intent or extra yields null, so no update is made.
                    val commentItem = data?.getSerializableExtra("CommentListBean") as CommentInfoBean.CommentListBean?
                    commentItem?.run {
                        val viewHolder = videoAdapter.getViewHolder(mCurrentPosition)
                        // The update targets the current page's holder, skipping it if that holder
                        // is not bound.
                        viewHolder?.updateCommentItem(this)
                    }
                }
            }
            REQUEST_CODE_SHARE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val viewHolder = videoAdapter.getViewHolder(mCurrentPosition)
                    // Counts a share only when the share screen returned RESULT_OK.
                    viewHolder?.countShare()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumePlay()
        // Restarts the seconds counter; the first tick comes one second after resuming.
        mHandler.postDelayed(timeRunnable, MS_ONE_SECOND)
    }

    override fun onPause() {
        super.onPause()
        pausePlay()
        // Stops counting without resetting, so time viewed before a pause carries over.
        mHandler.removeCallbacks(timeRunnable)
    }

    override fun finish() {
        super.finish()
        // 0 is the default when no exit animation was passed, and it leaves the transition
        // unchanged.
        val pendingTransitionCode = intent.getIntExtra("pending_transition_exit_anim", 0)
        //若有设定退出动画则进行
        if (pendingTransitionCode != 0) {
            overridePendingTransition(PendingTransition.SLIDE_CENTER.value, pendingTransitionCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here; the orientation listener is also disabled.
        aliyunListPlayer.release()
        orientationEventListener.disable()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        private const val MS_ONE_SECOND = 1_000L
        //预加载条数
        private const val DEFAULT_PRELOAD_NUMBER = 5
        //跳转查看所有评论请求码
        const val REQUEST_CODE_VIEW_ALL_REPLY = 10001
        //跳转分享请求码
        const val REQUEST_CODE_SHARE = 10002
    }
}
