/*
 * Runs a combined user and video keyword search screen. The search field and history tags call
 * loadData, which asks the presenter for both lists at once with type 1. The presenter's two
 * result callbacks then rebuild a ViewPager of result pages and its tab strip: getVideoListResult
 * clears all pages and titles and adds the video page, while getUserListResult appends the user
 * page and refreshes the tabs, so the video callback has to run first for both tabs to survive a
 * new search. Each page has its own refresh and load-more listeners, which re-query only that
 * page's list with SMART_SEARCH so the tabs are left alone. Page counters, adapters and backing
 * lists are fields shared by the listeners and the callbacks.
 */
package com.galmetra.biz.endless.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.contract.EndlessSearchVideoUserContract
import com.galmetra.biz.endless.mvp.model.bean.UserBean
import com.galmetra.biz.endless.mvp.model.bean.UserListBean
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.biz.endless.mvp.model.bean.VideoListBean
import com.galmetra.biz.endless.mvp.presenter.EndlessSearchVideoUserPresenter
import com.galmetra.biz.endless.ui.adapter.EndlessSearchUserAdapter
import com.galmetra.biz.endless.ui.adapter.EndlessUserVideoItemAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

import kotlinx.android.synthetic.main.biz_endless_search_video_user_activity.*
import kotlinx.android.synthetic.main.biz_endless_user_video_pager_layout.view.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 搜索视频,用户
 */
class EndlessSearchVideoUserActivity : BaseMvpActivity<EndlessSearchVideoUserPresenter>(),
    EndlessSearchVideoUserContract.View {

    companion object {
        /**
         * Request type sent by the per-page refresh and load-more listeners; the result callbacks
         * skip the tab and page rebuild whenever they receive this value.
         */
        const val SMART_SEARCH = 0x00

        /**
         * Tags set on the two inflated pages so that getPagerView can find a page's refresh layout
         * again by tag.
         */
        const val USER_LIST = "user_list"
        const val VIDEO_LIST = "video_list"
    }

    /**
     * Keyword that the paging listeners send; loadData sets it on every new search so that later
     * pages always continue the latest query.
     */
    private lateinit var mStringSmartRefresh: String

    private val tagJson: String by lazy { "" }
    private val mTagList: ArrayList<String> by lazy {
        GsonUtils.fromJson(
            tagJson,
            object : TypeToken<ArrayList<String>>() {}.type
        ) ?: ArrayList()
    }

    //用户列表
    private val userList: ArrayList<UserBean> by lazy { ArrayList<UserBean>() }

    /**
     * The adapter wraps userList itself, so the callbacks change the results by clearing or adding
     * to that list and then calling notifyDataSetChanged; item clicks index the same list by
     * position.
     */
    private val userAdapter: EndlessSearchUserAdapter by lazy {
        EndlessSearchUserAdapter(
            userList
        )
    }

    //视频列表
    private val videoList: ArrayList<VideoInfoBean> by lazy { ArrayList<VideoInfoBean>() }

    private val videoAdapter: EndlessUserVideoItemAdapter by lazy {
        EndlessUserVideoItemAdapter(
            videoList
        )
    }

    /**
     * Page counter for the user list: loadData and onRefresh set pageNo to 1, onLoadMore
     * increments it, and getUserListResult reads it to decide between replacing and appending
     * results.
     */
    private val userPageBean: PageBean by lazy { PageBean() }

    private val videoPageBean: PageBean by lazy { PageBean() }

    /**
     * Tab titles, which must be kept in the same order as the pages added to pagerAdapter because
     * a title click selects the page with the same index.
     */
    internal val titleNavList: ArrayList<String> by lazy { ArrayList<String>() }

    @OptIn(ExperimentalStdlibApi::class)
    private val navigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleNavList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ColorTransitionPagerTitleView(context)
                // Splits the screen width evenly across the tabs, for example 540 px each with two
                // tabs on a 1080 px screen; getTitleView is only called for an index below count,
                // so count is at least 1 here.
                commonPagerTitleView.width = ScreenUtils.getScreenWidth() / count
                commonPagerTitleView.normalColor =
                    ResUtils.getColor(com.galmetra.biz.endless.R.color.gray_6)
                commonPagerTitleView.selectedColor =
                    ResUtils.getColor(com.galmetra.biz.endless.R.color.gray_3)
                commonPagerTitleView.text = titleNavList[index]
                // Tapping a title moves the ViewPager, and ViewPagerHelper.bind in initView keeps
                // the indicator in step when the user swipes instead.
                commonPagerTitleView.setOnClickListener {
                    vpEndlessSearchUserVideoTab.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val badgePagerTitleView = LinePagerIndicator(context)
                badgePagerTitleView.mode = 2
                badgePagerTitleView.lineWidth = SizeUtils.dp2px(20f).toFloat()
                badgePagerTitleView.setColors(ResUtils.getColor(com.galmetra.biz.endless.R.color.red_remind))
                return badgePagerTitleView
            }

        }
    }

    private val pagerAdapter by lazy {
        object : PagerAdapter() {

            /**
             * The pages live only in this list, and the ViewPager reads count and positions from
             * it.
             */
            private val pagerList: ArrayList<View> by lazy { ArrayList<View>() }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return pagerList.size
            }

            /**
             * Returning POSITION_NONE for a view that is no longer in pagerList makes the
             * ViewPager destroy it on the next notifyDataSetChanged instead of keeping a stale
             * page.
             */
            override fun getItemPosition(obj: Any): Int {
                val indexOf = pagerList.indexOf(obj)
                if (indexOf == -1) {
                    return POSITION_NONE
                }
                return indexOf
            }

            fun addView(view: View): Int {
                return addView(view, pagerList.size)
            }

            /**
             * Inserts at the given index and notifies at once, so the returned position is already
             * valid in the pager.
             */
            fun addView(view: View, position: Int): Int {
                pagerList.add(position, view)
                notifyDataSetChanged()
                return position
            }

            /**
             * Detaching the adapter first makes the ViewPager drop every page it currently holds;
             * the list is then cleared and the adapter is attached again with a count of 0.
             */
            fun removeViewAll(pager: ViewPager) {
                pager.adapter = null
                pagerList.clear()
                pager.adapter = this
                notifyDataSetChanged()
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pagerView = pagerList[position]
                container.addView(pagerView)
                return pagerView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View?)
            }

            /**
             * Returns null when no page has the tag, for example when the last search built no
             * user page, so callers skip finishing refresh on it.
             */
            fun getPagerView(tag: String): View? {
                for (view in pagerList) {
                    if (view.tag == tag) {
                        return view
                    }
                }
                return null
            }
        }
    }

    /**
     * Builds the user result page: a vertical list with dividers, an empty view, and paging
     * listeners that query users only.
     */
    private fun userViewPage(): View {
        val pager = View.inflate(
            mContext,
            com.galmetra.biz.endless.R.layout.biz_endless_user_video_pager_layout,
            null
        )
        pager.tag = USER_LIST
        pager.rvEndlessUserVideoPagerList.layoutManager = LinearLayoutManager(mContext)
        pager.rvEndlessUserVideoPagerList.addItemDecoration(RecycleViewDivider())
        pager.rvEndlessUserVideoPagerList.adapter = userAdapter.apply {
            this.setEmptyView(View.inflate(mContext, R.layout.biz_endless_search_list_empty_layout, null))
        }
        pager.refreshEndlessUserVideoPager.setOnRefreshLoadMoreListener( object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Increments the shared counter before the request, so getUserListResult sees
                // pageNo above 1 and appends instead of replacing.
                mPresenter.getUserList(userPageBean.apply { this.pageNo++ }, mStringSmartRefresh, SMART_SEARCH)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes getUserListResult clear userList and reset the no-more-data
                // state.
                mPresenter.getUserList(userPageBean.apply { this.pageNo = 1 }, mStringSmartRefresh, SMART_SEARCH)
            }
        })
        return pager
    }

    /**
     * Builds the video result page: a three-column grid with a transparent 5 dp gap, its own empty
     * text, and paging listeners that query videos only.
     */
    private fun videoViewPage(): View {
        val pager = View.inflate(
            mContext,
            com.galmetra.biz.endless.R.layout.biz_endless_user_video_pager_layout,
            null
        )
        // This literal matches VIDEO_LIST, which getVideoListResult passes to getPagerView.
        pager.tag = "video_list"
        pager.rvEndlessUserVideoPagerList.layoutManager = GridLayoutManager(mContext, 3)
        pager.rvEndlessUserVideoPagerList.addItemDecoration(
            RecycleViewDivider(
                mutableDivider = SizeUtils.dp2px(5f),
                mutableColor = ResUtils.getColor(com.galmetra.biz.endless.R.color.transparent)
            )
        )
        pager.rvEndlessUserVideoPagerList.adapter = videoAdapter.apply {
            this.setEmptyView(View.inflate(mContext, R.layout.biz_endless_user_video_list_empty_layout, null).apply {
                // The cast works only if the root of the empty layout is a TextView; setText
                // depends on it.
                this as TextView
                this.setText(R.string.biz_endless_user_video_work_empty)
            })
        }

        pager.refreshEndlessUserVideoPager.setOnRefreshLoadMoreListener( object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.getVideoList(videoPageBean.apply { this.pageNo++ }, mStringSmartRefresh,  SMART_SEARCH)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.getVideoList(videoPageBean.apply { this.pageNo = 1 }, mStringSmartRefresh, SMART_SEARCH)
            }
        })

        return pager
    }

    override fun layoutId(): Int = R.layout.biz_endless_search_video_user_activity

    override fun createPresenter(): EndlessSearchVideoUserPresenter {
        return EndlessSearchVideoUserPresenter()
    }

    @ExperimentalStdlibApi
    override fun initView() {
        //键盘
        etEndlessSearch.post {
            KeyboardUtils.showSoftInput(etEndlessSearch)
        }
        etEndlessSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(view)
                view.clearFocus()
                search()
            }
            // Returning false lets the editor's default action handling go ahead after the search
            // starts.
            return@setOnEditorActionListener false
        }
        // Gaining focus switches back to the history view and hides the results and empty message;
        // losing focus changes nothing, so results stay hidden until a search result callback
        // shows them again.
        etEndlessSearch.setOnFocusChangeListener { view, b ->
            if (b) {
                llEndlessSearchHistory.visibility = View.VISIBLE
                viewLine.visibility = View.GONE
                indicatorEndlessSearchUserVideoTab.visibility = View.GONE
                vpEndlessSearchUserVideoTab.visibility = View.GONE
                search_main_search_empty_textview.visibility = View.GONE
            }
        }
        tvEndlessSearchCancel.setOnClickListener { finish() }

        //历史标签
        search_main_history_tag.setTags(mTagList)
        // A history tag fills the field and runs loadData directly, so the history order is not
        // changed.
        search_main_history_tag.setOnTagClickListener { position ->
            etEndlessSearch.setText(mTagList[position])
            loadData()
        }
        //tab
        indicatorEndlessSearchUserVideoTab.navigator = CommonNavigator(mContext).apply {
            this.adapter = navigatorAdapter
        }
        ViewPagerHelper.bind(indicatorEndlessSearchUserVideoTab, vpEndlessSearchUserVideoTab)
        //vp
        vpEndlessSearchUserVideoTab.adapter = pagerAdapter
        // Opens the video screen for the tapped item, read from videoList at the adapter position.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, EndlessVideoActivity::class.java)
            intent.putExtra("endless_video_resource_id", videoList[position].videoId)
            mContext.startActivity(intent)
        }
        userAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, EndlessUserActivity::class.java)
            intent.putExtra("userId", userList[position].userId)
            intent.putExtra("userName", userList[position].userName)
            intent.putExtra("userAvatar", userList[position].faceUrl)
            mContext.startActivity(intent)
        }

    }


    /**
     * On each touch down outside the focused EditText, focus is cleared and the keyboard hidden;
     * the touch is still passed on to the normal dispatch either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v: View? = currentFocus
            if (v is EditText) {
                val w = Rect()
                v.getGlobalVisibleRect(w)
                // Raw coordinates are used because getGlobalVisibleRect gives the field's bounds
                // in screen coordinates.
                if (!w.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The empty check uses the raw text, so a keyword made only of spaces passes it and is stored
     * in history. loadData then saves it as the paging keyword like any other.
     */
    private fun search() = if (StringUtils.isEmpty(etEndlessSearch.text)) {
        showToast("关键词不能为空")
    } else {
        //开始搜索
        val searchStr = etEndlessSearch.text.toString()
        // A keyword already in history keeps its position and is not moved to the front.
        if (!mTagList.contains(searchStr)) {
            // Keeps at most 10 entries: with 10 stored, the oldest at the end is removed, leaving
            // 9, and the new keyword goes to the front, making 10 again.
            if (mTagList.size > 9) {
                mTagList.removeAt(mTagList.size - 1)
            }
            mTagList.add(0, searchStr)
            search_main_history_tag.setTags(mTagList)
            search_main_history_tag.invalidate()
            // Stores the whole list as JSON under the key search_main_history after each change.
            TbcSPUtils.getSP().put("search_main_history", Gson().toJson(mTagList))
        }
        loadData()
    }

    /**
     * mStringSmartRefresh is updated to the keyword sent with every search, so the paging
     * listeners always page the results of the latest search. The initial request
     * always resets both page counters to 1 and passes type 1, which is what triggers the tab
     * rebuild in the result callbacks.
     */
    private fun loadData() {
        mStringSmartRefresh = etEndlessSearch.text.toString()
        KeyboardUtils.hideSoftInput(etEndlessSearch)
        mPresenter.getUserVideoList(
            videoPageBean.apply { this.pageNo = 1 },
            userPageBean.apply { this.pageNo = 1 },
            etEndlessSearch.text.toString(),
            1
        )
    }

    /**
     * Adds the user tab and page only for a new search (type other than SMART_SEARCH) that
     * returned a non-null user list; paging results skip that step.
     */
    override fun getUserListResult(userListBean: UserListBean?, type: Int) {
        //动态增减视图,因为一次返回
        if (type != SMART_SEARCH && userListBean?.userList != null) {
            titleNavList.add(ResUtils.getString(com.galmetra.biz.endless.R.string.biz_endless_search_user_tab))
            pagerAdapter.addView(userViewPage())
        }

        // Page 1 means a new search or a refresh, so old users are dropped and any earlier
        // no-more-data mark is cleared before adding the new results.
        if (userPageBean.pageNo == 1) {
            userList.clear()
            pagerAdapter.getPagerView(USER_LIST)?.let {
                val refresh = it.refreshEndlessUserVideoPager
                if (refresh != null) {
                    refresh.finishRefresh()
                    refresh.resetNoMoreData()
                }
            }
        } else {
            pagerAdapter.getPagerView(USER_LIST)?.let {
                val refresh = it.refreshEndlessUserVideoPager
                if (refresh != null) {
                    refresh.finishLoadMore()
                    //是否显示全部
                    if (userListBean?.userList == null || userListBean.userList!!.size < userPageBean.pageSize) {
                        refresh.setNoMoreData(true)
                    }
                }
            }
        }
        userListBean?.userList?.let { userList.addAll(it) }
        if (type != SMART_SEARCH) {
            // Tab titles are refreshed only here, after getVideoListResult has rebuilt
            // titleNavList and the user title has been appended.
            navigatorAdapter.notifyDataSetChanged()
        }
        videoAdapter.notifyDataSetChanged()
        userAdapter.notifyDataSetChanged()
        // Results are shown whenever at least one page exists; with no pages, the empty message is
        // shown instead. This switch is made only in this callback.
        if (pagerAdapter.count != 0) {
            llEndlessSearchHistory.visibility = View.GONE
            viewLine.visibility = View.VISIBLE
            indicatorEndlessSearchUserVideoTab.visibility = View.VISIBLE
            vpEndlessSearchUserVideoTab.visibility = View.VISIBLE
        } else {
            llEndlessSearchHistory.visibility = View.GONE
            viewLine.visibility = View.GONE
            search_main_search_empty_textview.visibility = View.VISIBLE
        }
    }

    /**
     * For a new search, clears every tab title and page and adds the video page only if the video
     * list is non-null, so a null list leaves no video tab.
     */
    override fun getVideoListResult(userVideoListBean: VideoListBean?, type: Int) {
        //动态增减视图,因为一次返回
        if (type != SMART_SEARCH) {
            titleNavList.clear()
            pagerAdapter.removeViewAll(vpEndlessSearchUserVideoTab)
            if (userVideoListBean?.videoList != null) {
                titleNavList.add(ResUtils.getString(com.galmetra.biz.endless.R.string.biz_endless_search_video_tab))
                pagerAdapter.addView(videoViewPage())
            }
        }

        // As with users, page 1 replaces the list and resets paging, while a later page appends
        // and may end paging.
        if (videoPageBean.pageNo == 1) {
            videoList.clear()
            pagerAdapter.getPagerView(VIDEO_LIST)?.let {
                val refresh = it.refreshEndlessUserVideoPager
                if (refresh != null) {
                    refresh.finishRefresh()
                    refresh.resetNoMoreData()
                }
            }
        } else {
            pagerAdapter.getPagerView(VIDEO_LIST)?.let {
                val refresh = it.refreshEndlessUserVideoPager
                if (refresh != null) {
                    refresh.finishLoadMore()
                    //是否显示全部
                    if (userVideoListBean?.videoList == null || userVideoListBean.videoList!!.size < videoPageBean.pageSize) {
                        refresh.setNoMoreData(true)
                    }
                }
            }
        }
        userVideoListBean?.videoList?.let { videoList.addAll(it) }
        videoAdapter.notifyDataSetChanged()

    }

}
