/*
 * Base screen for community feed activities, handling a parallax header, title-bar transitions,
 * the background-change flow and publish entry points. Pull-to-refresh and load-more on the
 * refresh layout call the subclass's refreshList and loadMoreList. Pull offset and accumulated
 * list scroll are held in shared fields; together they set the background image's translation and
 * choose one of four header states in setHeaderBlockLayout. Changing the background goes through a
 * picture selector and a crop component, and the result arrives in onActivityResult, which invokes
 * the stored callback.
 */
package com.galmetra.biz.community.ui.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.galmetra.biz.community.R
import com.galmetra.biz.community.ui.CommunitySendActivity
import com.galmetra.biz.community.ui.popup.CommonListPopup
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.utils.pictureSelector
import com.galmetra.lib.base.utils.ResUtils

/**
 * initView looks up ivCommunityBgParallax, toolbar, refreshCommunity and rvCommunity, so a
 * subclass layout must contain all of them.
 */
abstract class BaseCommunityActivity<P : BasePresenter<*>> : BaseMvpActivity<P>() {

    companion object {
        private const val TYPE_RETURN_SYSTEM_ALBUM = "SYSTEM_ALBUM"
        private const val TYPE_RETURN_CAMERA = "CAMERA"
        private const val BACK_CAMERA_REQUEST_CODE = 0x64
        private const val BACK_SYSTEM_ALBUM_CODE = 0xc8
        private const val BACK_CROP_IMAGE = 0x12C
        private const val MODIFY_PORTRAIT = "MODIFY_PORTRAIT"

        /**
         * Header states are consecutive ints from 0 to 3; only DEFAULT and PUSH_UP are public, and
         * these are the only values passed to setRightView.
         */
        const val HEADER_BLOCK_DEFAULT = 0
        const val HEADER_BLOCK_PUSH_UP = HEADER_BLOCK_DEFAULT + 1
        private const val HEADER_BLOCK_GRADIENT_FROM_DEFAULT = HEADER_BLOCK_PUSH_UP + 1
        private const val HEADER_BLOCK_GRADIENT_TO_PUSH_UP = HEADER_BLOCK_GRADIENT_FROM_DEFAULT + 1
    }

    private var cameraPicPath: String? = null
    /**
     * Set by setBackgroundClickListener and invoked with the cropped path; a later registration
     * replaces the earlier one.
     */
    private var onBgChangedMethod: ((String) -> Unit)? = null

    /**
     * Inflated without a parent; its height is the scroll threshold, so it must be laid out before
     * the thresholds mean anything.
     */
    protected val headerView: View by lazy {
        View.inflate(mContext, R.layout.biz_community_header_layout, null)
    }

    /**
     * Position 0 starts the background change, and position 1 (cancel) does nothing.
     */
    private val changeBgPopup by lazy {
        CommonListPopup(mContext, mutableListOf(
                ResUtils.getString(R.string.biz_community_bg_change),
                ResUtils.getString(R.string.biz_community_cancel)
        ))
    }

    private val videoPopup by lazy {
        CommonListPopup(mContext, mutableListOf(
                ResUtils.getString(R.string.biz_community_video_record),
                ResUtils.getString(R.string.biz_community_video_local_upload)
        ))
    }

    /**
     * Subclasses overriding initView must call super, or the refresh and scroll listeners are
     * never attached.
     */
    override fun initView() {
        setTitleLayoutAndScrollEffect()
    }

    protected abstract val titleName: String

    protected abstract fun refreshList()

    protected abstract fun loadMoreList()

    /**
     * Runs on every header state update, including each frame of the gradient bands, so it should
     * be cheap.
     */
    protected abstract fun setRightView(mode: Int)

    protected open fun setHeaderPushView() {}

    protected open fun setHeaderDefaultView() {}

    protected fun View.setBackgroundClickListener(onBackgroundChanged: (path: String) -> Unit) {
        onBgChangedMethod = onBackgroundChanged

        setOnClickListener {
            changeBgPopup.showPopupWindow { _, position ->
                if (position == 0) {
                    intent2PicSelector()
                }
            }
        }
    }

    /**
     * Only the first selected path is used; an empty selection does nothing.
     */
    fun intent2PicSelector() {
        pictureSelector {
            it.firstOrNull()?.let { path ->
                CC.obtainBuilder("biz_community_provide")
                        .setActionName("community_intent_crop_image_provide")
                        .setContext(mContext)
                        .setParams(mutableMapOf("community_send_intent_crop_request_code" to BACK_CROP_IMAGE,
                                "RETURN_TYPE" to TYPE_RETURN_CAMERA,
                                "PHOTO_PATH" to path
                        ))
                        .build()
                        .call()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only crop results that carry an intent are handled; an intent with no extras is ignored.
        if (requestCode == BACK_CROP_IMAGE && null != intent) {
            intent.extras?.let {
                val modifyPath = it.getString(MODIFY_PORTRAIT)
                // Success needs MODIFY_PORTRAIT present and RETURN_TYPE absent; anything else
                // reopens the selector, so a failed crop loops back to selection.
                if (it.getString("RETURN_TYPE") == null && modifyPath != null) {
                    onBgChangedMethod?.invoke(modifyPath)
                } else {
                    // 失败重新选择
                    intent2PicSelector()
                }
            }
        }
    }

    fun intent2PicPublish() {
        mContext.startActivity(Intent(mContext, CommunitySendActivity::class.java)
                .apply {
                    putExtra("COMMUNITY_SEND_INTENT_DATA", Bundle().apply {
                        putInt("SEND_TYPE", 1)
                    })
                })
    }

    fun intent2AudioPublish() {
        CC.obtainBuilder("biz_community_provide")
                .setActionName("community_intent_audio_micro_provide")
                .setContext(mContext)
                .build()
                .call()
    }

    fun intent2VideoPublish() {
        // Position 0 opens the recorder; any other position opens import.
        videoPopup.showPopupWindow { _, position ->
            val actionName = if (position == 0) {
                "svideo_intent_to_recorder"
            } else {
                "svideo_intent_to_import"
            }
            CC.obtainBuilder("biz_svideo")
                    .setActionName(actionName)
                    .setContext(mContext)
                    .build()
                    .call()
        }
    }

    /**
     * mOffset is half the header pull offset, and mScrollY is the sum of every dy since creation
     * and is never reset.
     */
    private var mOffset = 0f
    private var mScrollY = 0f
    private fun setTitleLayoutAndScrollEffect() {
        val bgView = findViewById<ImageView>(R.id.ivCommunityBgParallax)
        val titleView = findViewById<ViewGroup>(R.id.toolbar)
        getTitleLayout()?.setBackgroundColor(ResUtils.getColor(R.color.transparent))
        setHeaderBlockLayout(HEADER_BLOCK_DEFAULT)

        findViewById<SmartRefreshLayout>(R.id.refreshCommunity).setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreList()
            }

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                // 下拉时头布局效果处理
                mOffset = offset / 2f
                bgView.translationY = mOffset - mScrollY
            }
        })
        findViewById<RecyclerView>(R.id.rvCommunity).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastScrollY = 0f
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 上滑和下滑都可能触发到
                lastScrollY = mScrollY
                // Positive dy means the content scrolled up, so mScrollY grows and the background
                // moves up with it.
                mScrollY += dy
                // 上下滑的动作，头布局都需要跟随RecyclerView变化进行变化
                bgView.translationY = mOffset - mScrollY
                // States change only while the previous position was inside the header; past it,
                // the last state set stays, and a fast fling crossing the header height lands in
                // PUSH_UP on that frame.
                if (lastScrollY < headerView.height) {
                    // Example with header 600 and title 150: topThreshold is 450. Above 600 the
                    // bar is pushed up; from 450 to 600 it fades in white with alpha
                    // (mScrollY-450)/150, so 525 gives 0.5; from 300 to 450 it fades out with
                    // alpha (450-mScrollY)/150; at 300 or below it is the default.
                    val topThreshold = headerView.height - titleView.height
                    if (mScrollY > topThreshold + titleView.height) {
                        // 上滑最大距离，将头部直接移动到顶部完全隐藏
                        setHeaderBlockLayout(HEADER_BLOCK_PUSH_UP, color = ResUtils.getColor(R.color.white))
                    } else if (mScrollY > topThreshold) {
                        // 上滑过程，头布局进行覆盖顶部过程
                        setHeaderBlockLayout(HEADER_BLOCK_GRADIENT_TO_PUSH_UP, (mScrollY - topThreshold.toFloat()) / titleView.height, ResUtils.getColor(R.color.white))
                    } else if (mScrollY > topThreshold - titleView.height) {
                        // 上滑过程，中间间隔
                        setHeaderBlockLayout(HEADER_BLOCK_GRADIENT_FROM_DEFAULT, (topThreshold - mScrollY.toFloat()) / titleView.height)
                    } else {
                        // 上滑过小距离
                        setHeaderBlockLayout(HEADER_BLOCK_DEFAULT)
                    }
                }
            }
        })
    }

    /**
     * 设置头部布局（区块）情况，以及透明度等等属性
     *
     * @param type HEADER_BLOCK_DEFAULT：恢复正常状态 HEADER_BLOCK_PUSH_UP：头部已上滑顶到顶部，HEADER_BLOCK_GRADIENT_FROM_DEFAULT：向上滑动
     * @param alpha 背景透明度
     * @param color 背景颜色值
     * @param titleView 标题栏所在布局对象
     */
    private fun setHeaderBlockLayout(type: Int, alpha: Float = 1f, color: Int = ResUtils.getColor(R.color.transparent), titleView: ViewGroup = findViewById(R.id.toolbar)) {
        // These are applied first, but the gradient branches recurse and reset them, so they set
        // alpha and colour again afterwards.
        getTitleLayout()?.alpha = alpha
        titleView.setBackgroundColor(color)
        when (type) {
            HEADER_BLOCK_DEFAULT -> {
                setTitleLineVisible(false)
                setActTitle("")
                setLeftViewShowAndListener(R.drawable.ic_arrow_left_white)
                setRightView(HEADER_BLOCK_DEFAULT)
                // Light status-bar text over the image; PUSH_UP switches to dark text because the
                // bar turns white.
                changeStatusBarMode( false)
                setHeaderDefaultView()
            }
            HEADER_BLOCK_PUSH_UP -> {
                setTitleLineVisible( true)
                setActTitle(titleName)
                setLeftViewShowAndListener(R.drawable.ic_arrow_left_black)
                setRightView(HEADER_BLOCK_PUSH_UP)
                changeStatusBarMode( true)
                setHeaderPushView()
            }
            HEADER_BLOCK_GRADIENT_FROM_DEFAULT -> {
                // Restores the default title, icon, right view and status bar, then fades the bar
                // out using the given alpha.
                setHeaderBlockLayout(HEADER_BLOCK_DEFAULT)
                getTitleLayout()?.alpha = alpha
                // The scaled alpha is clamped to the colour's own alpha, so a partly transparent
                // colour never becomes more opaque.
                titleView.setBackgroundColor(Color.argb((alpha*255).toInt().coerceAtMost(Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color)))
            }
            else -> {
                // HEADER_BLOCK_GRADIENT_TO_PUSH_UP
                setHeaderBlockLayout(HEADER_BLOCK_PUSH_UP, color = ResUtils.getColor(R.color.white))
                getTitleLayout()?.alpha = alpha
                titleView.setBackgroundColor(Color.argb((alpha*255).toInt().coerceAtMost(Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color)))
            }
        }
    }

    /**
     * ImmersionBar uses the toolbar as the title bar and sets the status-bar font colour.
     */
    fun changeStatusBarMode(isDarkFont: Boolean, titleView: ViewGroup = findViewById(R.id.toolbar)) {
        ImmersionBar.with(this)
                .titleBar(titleView)
                .statusBarDarkFont(isDarkFont)
                .keyboardEnable(true)
                .init()
    }

}
