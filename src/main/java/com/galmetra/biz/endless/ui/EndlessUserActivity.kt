/*
 * Shows a user's profile screen: a collapsing header with avatar and name above two tabbed video
 * grids, one for the user's productions and one for liked videos, each with pull-to-refresh and
 * load-more. startLoad asks the presenter for both lists, and every answer comes back through
 * getUserVideoListResult. That method updates both tab counts, then either replaces or appends the
 * list for the given type and ends the matching refresh or load-more on that page. Each list has
 * its own PageBean. The refresh listeners set or advance its pageNo before asking, and the result
 * handler reads the same pageNo to choose between clearing and appending. The AppBarLayout
 * listener switches the title, back icon and status bar font once the header has scrolled past a
 * quarter of its range.
 */
package com.galmetra.biz.endless.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.contract.EndlessUserContract
import com.galmetra.biz.endless.mvp.model.bean.UserVideoListBean
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.biz.endless.mvp.presenter.EndlessUserPresenter
import com.galmetra.biz.endless.ui.adapter.EndlessUserVideoItemAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class EndlessUserActivity : BaseMvpActivity<EndlessUserPresenter>(), EndlessUserContract.View {

    companion object {
        /** 页签数量 **/
        const val PAGE_COUNT = 2

        /** 视频列表类型：作品 **/
        const val VIDEO_LIST_TYPE_PRODUCTION = 0

        /** 视频列表类型：点赞 **/
        const val VIDEO_LIST_TYPE_AGREE = 1
    }

    /** 用户id **/
    private val userId by lazy { intent.getStringExtra("userId").orEmpty() }

    /** 用户名称 **/
    private val userName by lazy { intent.getStringExtra("userName") }

    /** 用户头像 **/
    private val userAvatar by lazy { intent.getStringExtra("userAvatar") }

    /** 作品视频的列表 **/
    private val productionList by lazy { arrayListOf<VideoInfoBean>() }

    /** 作品视频的适配器 **/
    private val productionAdapter by lazy { EndlessUserVideoItemAdapter(productionList) }

    /** 点赞视频的列表 **/
    private val agreeList by lazy { arrayListOf<VideoInfoBean>() }

    /** 点赞视频的适配器 **/
    private val agreeAdapter by lazy { EndlessUserVideoItemAdapter(agreeList) }

    /** 作品分页信息 **/
    private val productionPageBean by lazy { PageBean() }

    /** 点赞分页信息 **/
    private val agreePageBean by lazy { PageBean() }

    /** 作品总数 **/
    private var productionCount = 0

    /** 点赞总数 **/
    private var agreeCount = 0

    /** 视频Tab的适配器 **/
    private val navigatorAdapter by lazy {
        // Titles are rebuilt each time notifyDataSetChanged is called on this adapter, which is
        // how the counts in the tab text refresh.
        object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleMagicIndicator = ColorTransitionPagerTitleView(context).apply {
                    // Half the screen width per title, so the two tabs fill the row.
                    width = ScreenUtils.getScreenWidth() / 2
                    normalColor = ResUtils.getColor(R.color.gray_6)
                    selectedColor = ResUtils.getColor(R.color.gray_3)
                    text = if (index == 0) {
                        ResUtils.getString(R.string.biz_endless_user_video_production_count, productionCount)
                    } else {
                        ResUtils.getString(R.string.biz_endless_user_video_agree_count, agreeCount)
                    }
                    // Clicking a title switches the pager to that tab's index. The indicator
                    // follows through the binding made in initView.
                    setOnClickListener { this@EndlessUserActivity.findViewById<ViewPager>(R.id.vpEndlessUserVideoTab).currentItem = index }
                }
                return titleMagicIndicator
            }

            override fun getCount(): Int {
                return PAGE_COUNT
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context).apply {
                    // MODE_EXACTLY keeps the underline at the fixed 20dp lineWidth instead of
                    // matching the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = SizeUtils.dp2px(20F).toFloat()
                    setColors(ResUtils.getColor(R.color.red_remind))
                }
                return linePagerIndicator
            }

        }
    }

    override fun createPresenter(): EndlessUserPresenter {
        return EndlessUserPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_endless_user_activity
    }

    override fun initImmersionBar() {
        // The header starts expanded over a dark area, so the status bar begins with light text.
        changeStatusBarMode(isDarkFont = false)
    }

    override fun initView() {
        // Starts with the expanded look: transparent bar, no title, white arrow. The offset
        // listener below changes these as the header collapses.
        setTitleLineVisible(false)
        getTitleLayout()?.setBackgroundColor(ResUtils.getColor(R.color.transparent))
        setActTitle("")
        setLeftViewShowAndListener(R.drawable.ic_arrow_left_white)

        val ivAvatar = findViewById<ImageView>(R.id.ivEndlessUserAvatar)
        ImageLoaderUtils.loadImageCircle(ivAvatar, userAvatar, R.drawable.ic_avatar_default)
        findViewById<TextView>(R.id.tvEndlessUserName).text = userName

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts at 0, so the first callback at offset 0 (fully expanded) returns early and
            // keeps the look set above. Repeated offsets also skip the toolbar and status bar
            // work.
            private var lastVerticalOffset = 0

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (lastVerticalOffset == verticalOffset) return
                lastVerticalOffset = verticalOffset

                // The threshold is a quarter of the scroll range. For example, with a range of 400
                // the threshold is 100: an offset of -99 counts as expanded and -100 counts as
                // collapsed.
                val totalRange = appBarLayout.totalScrollRange / 4
                val isDropDown = abs(verticalOffset) < totalRange
                if (isDropDown) {
                    // 用户头像没有折叠起来时
                    setActTitle("")
                    setLeftViewShowAndListener(R.drawable.ic_arrow_left_white)
                } else {
                    // 用户头像已经折叠起来时
                    setActTitle(userName)
                    setLeftViewShowAndListener(R.drawable.ic_arrow_left_black)
                }
                // Once collapsed, the bar shows a light background, so the status bar needs dark
                // text.
                changeStatusBarMode(isDarkFont = !isDropDown)
            }

        })


        // 视频Tab
        findViewById<MagicIndicator>(R.id.indicatorEndlessUserVideoTab).apply {
            // The navigator draws the tabs from navigatorAdapter. ViewPagerHelper.bind then passes
            // the pager's scroll and selection events to the indicator.
            val navigator = CommonNavigator(mContext)
            navigator.adapter = navigatorAdapter
            setNavigator(navigator)
        }
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.indicatorEndlessUserVideoTab),
            findViewById(R.id.vpEndlessUserVideoTab)
        )

        // 视频内容
        findViewById<ViewPager>(R.id.vpEndlessUserVideoTab).adapter = pagerAdapter

        // 设置Item点击事件
        productionAdapter.setOnItemClickListener { _, _, position ->
            // 跳转无垠视频页面
            startActivity(Intent(this, EndlessVideoActivity::class.java).putExtra("endless_video_resource_id", productionList[position].videoId))
        }
        agreeAdapter.setOnItemClickListener { _, _, position ->
            // 跳转无垠视频页面
            startActivity(Intent(this, EndlessVideoActivity::class.java).putExtra("endless_video_resource_id", agreeList[position].videoId))
        }
    }

    override fun startLoad() {
        // Both lists are requested with their PageBean as first created. Each answer arrives
        // separately through getUserVideoListResult.
        mPresenter.getUserVideoList(productionPageBean, VIDEO_LIST_TYPE_PRODUCTION, userId)
        mPresenter.getUserVideoList(agreePageBean, VIDEO_LIST_TYPE_AGREE, userId)
    }

    /**
     * Answers for the two types can arrive in any order. Each one sets both counts from its own
     * bean before its list is handled.
     */
    override fun getUserVideoListResult(type: Int, videoListBean: UserVideoListBean) {
        this.productionCount = videoListBean.productionCount
        this.agreeCount = videoListBean.agreeCount
        navigatorAdapter.notifyDataSetChanged()

        when (type) {
            VIDEO_LIST_TYPE_PRODUCTION -> {
                // pageNo 1 means a first load or a pull-to-refresh. The old items are cleared only
                // when the answer arrives, so they stay visible while the request runs.
                if (productionPageBean.pageNo == 1) {
                    // 下拉刷新时，清空原数据
                    productionList.clear()

                    // 作品页签结束刷新
                    pagerAdapter.getPagerView(type)?.findViewById<SmartRefreshLayout>(R.id.refreshEndlessUserVideoPager)?.apply {
                        finishRefresh()
                        // resetNoMoreData lets load-more work again after a previous page set the
                        // no-more state.
                        resetNoMoreData()
                    }
                } else {
                    // 上拉加载更多时，判断是否还有更多数据
                    pagerAdapter.getPagerView(type)?.findViewById<SmartRefreshLayout>(R.id.refreshEndlessUserVideoPager)?.apply {
                        finishLoadMore()
                        // A null list, or fewer items than pageSize, means this was the last page.
                        // For example, with pageSize 20, getting 12 items turns load-more off.
                        if (videoListBean.videoInfoList.let { it == null || it.size < productionPageBean.pageSize }) setNoMoreData(true)
                    }
                }

                // 加载数据
                videoListBean.videoInfoList?.let { productionList.addAll(it) }
                // The adapter is notified even when nothing was added, so a cleared list can show
                // its empty view.
                productionAdapter.notifyDataSetChanged()
            }
            else -> {
                // Every type other than VIDEO_LIST_TYPE_PRODUCTION is handled as the liked list.
                if (agreePageBean.pageNo == 1) {
                    // 下拉刷新时，清空原数据
                    agreeList.clear()

                    // 点赞页签结束刷新
                    pagerAdapter.getPagerView(type)?.findViewById<SmartRefreshLayout>(R.id.refreshEndlessUserVideoPager)?.apply {
                        finishRefresh()
                        resetNoMoreData()
                    }
                } else {
                    // 上拉加载更多时，判断是否还有更多数据
                    pagerAdapter.getPagerView(type)?.findViewById<SmartRefreshLayout>(R.id.refreshEndlessUserVideoPager)?.apply {
                        finishLoadMore()
                        // Same last-page rule as the production branch, checked against
                        // agreePageBean's pageSize.
                        if (videoListBean.videoInfoList.let { it == null || it.size < agreePageBean.pageSize }) setNoMoreData(true)
                    }
                }

                // 加载数据
                videoListBean.videoInfoList?.let { agreeList.addAll(it) }
                agreeAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Holds two fixed page views. instantiateItem adds the same View object each time and
     * destroyItem only detaches it, so each page keeps its RecyclerView, listeners and scroll
     * state.
     */
    private val pagerAdapter by lazy {
        object : PagerAdapter() {
            private val pagerList by lazy { arrayListOf<View>() }

            fun initPagerViewList() {
                // 作品
                pagerList.add(View.inflate(mContext, R.layout.biz_endless_user_video_pager_layout, null).apply {
                    // GridLayoutManager
                    findViewById<RecyclerView>(R.id.rvEndlessUserVideoPagerList).layoutManager = GridLayoutManager(mContext, 3)

                    // ItemDecoration
                    findViewById<RecyclerView>(R.id.rvEndlessUserVideoPagerList).addItemDecoration(RecycleViewDivider(
                        mutableDivider = SizeUtils.dp2px(5F),
                        mutableColor = ResUtils.getColor(R.color.transparent)
                    ))

                    // Adapter
                    productionAdapter.setEmptyView(View.inflate(mContext, R.layout.biz_endless_user_video_list_empty_layout, null).apply {
                        (this as TextView).setText(R.string.biz_endless_user_video_work_empty)
                    })
                    findViewById<RecyclerView>(R.id.rvEndlessUserVideoPagerList).adapter = productionAdapter

                    // SmartRefreshLayout
                    findViewById<SmartRefreshLayout>(R.id.refreshEndlessUserVideoPager).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                        override fun onRefresh(refreshLayout: RefreshLayout) {
                            // Setting pageNo back to 1 makes the result handler clear the list and
                            // finish the refresh.
                            mPresenter.getUserVideoList(productionPageBean.apply { pageNo = 1 }, VIDEO_LIST_TYPE_PRODUCTION, userId)
                        }

                        override fun onLoadMore(refreshLayout: RefreshLayout) {
                            // pageNo is advanced before the request. The answer then sees a value
                            // above 1 and appends.
                            mPresenter.getUserVideoList(productionPageBean.apply { pageNo += 1 }, VIDEO_LIST_TYPE_PRODUCTION, userId)
                        }
                    })
                })

                // 点赞
                pagerList.add(View.inflate(mContext, R.layout.biz_endless_user_video_pager_layout, null).apply {
                    // GridLayoutManager
                    findViewById<RecyclerView>(R.id.rvEndlessUserVideoPagerList).layoutManager = GridLayoutManager(mContext, 3)

                    // ItemDecoration
                    findViewById<RecyclerView>(R.id.rvEndlessUserVideoPagerList).addItemDecoration(RecycleViewDivider(
                        mutableDivider = SizeUtils.dp2px(5F),
                        mutableColor = ResUtils.getColor(R.color.transparent)
                    ))

                    // Adapter
                    agreeAdapter.setEmptyView(View.inflate(mContext, R.layout.biz_endless_user_video_list_empty_layout, null).apply {
                        (this as TextView).setText(R.string.biz_endless_user_video_like_empty)
                    })
                    findViewById<RecyclerView>(R.id.rvEndlessUserVideoPagerList).adapter = agreeAdapter

                    // SmartRefreshLayout
                    findViewById<SmartRefreshLayout>(R.id.refreshEndlessUserVideoPager).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                        override fun onRefresh(refreshLayout: RefreshLayout) {
                            mPresenter.getUserVideoList(agreePageBean.apply { pageNo = 1 }, VIDEO_LIST_TYPE_AGREE, userId)
                        }

                        override fun onLoadMore(refreshLayout: RefreshLayout) {
                            mPresenter.getUserVideoList(agreePageBean.apply { pageNo += 1 }, VIDEO_LIST_TYPE_AGREE, userId)
                        }
                    })
                })
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // instantiateItem returns the page View itself as the key, so identity is the
                // match.
                return view == `object`
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View?)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = pagerList[position]
                container.addView(view)
                return view
            }

            override fun getCount(): Int {
                return pagerList.size
            }

            fun getPagerView(index: Int): View? {
                // Returns null for an index past the pages, and the result handler's safe calls
                // then skip finishing the refresh.
                return if (index >= pagerList.size) null else pagerList[index]
            }
        }.apply { initPagerViewList() }
    }

    /**
     * 改变状态栏颜色模式
     */
    private fun changeStatusBarMode(isDarkFont: Boolean) {
        // The toolbar is set as the title bar and the setup is applied again on every call, so the
        // font change takes effect while the toolbar keeps its place under the status bar.
        ImmersionBar.with(this).apply {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(isDarkFont)
            init()
        }
    }
}
