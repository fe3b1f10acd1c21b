/*
 * Shows two live lists, all lives and live rooms, as ViewPager2 pages under a MagicIndicator tab
 * bar whose two titles each take half the screen width. Pager scroll and selection events are
 * forwarded to the indicator, and tapping a title sets the pager page, so the two stay in step.
 * The search button opens NewLiveSearchActivity with whether page 0 is shown and the status
 * reported by the current page's fragment. On every resume after the first, the all-lives fragment
 * is asked to refresh while it is the page in view.
 */
package com.galmetra.biz.newlive

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.newlive.adapters.NewliveFragmentStateAdapter
import com.galmetra.biz.newlive.viewmodels.LiveEntranceViewModel
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.ResUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LiveEntranceActivity : BaseActivity() {

    /**
     * Built on first read straight from the application's AndroidViewModelFactory, so each
     * activity instance creates its own one.
     */
    val mViewModel: LiveEntranceViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(LiveEntranceViewModel::class.java)
    }


    /**
     * Implemented by a page fragment to report its current status to the search screen.
     */
    interface StatusObtain {
        fun getStatus(): String
    }

    /**
     * Lets the activity ask the all-lives fragment to reload from onResume.
     */
    interface RefreshCallback {
        fun onRefresh()
    }

    /**
     * True until the first onResume has run.
     */
    private var first: Boolean = true
    private var refreshCallback: RefreshCallback? = null
    /**
     * Reading this list also stores the AllLiveFragment as refreshCallback, so refreshCallback
     * stays null until the adapter first touches fragments.
     */
    private val fragments by lazy {
        AllLiveFragment().let {
            refreshCallback = it
            arrayListOf<BaseFragment>(it, LiveRoomFragment())
        }
    }

    private val adapter by lazy {
        NewliveFragmentStateAdapter(this, fragments)
    }

    private val navigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // Two titles at half the screen width each fill the bar.
                colorTransitionPagerTitleView.width = ScreenUtils.getScreenWidth() / 2

                colorTransitionPagerTitleView.normalColor = ResUtils.getColor(R.color.gray_6)
                colorTransitionPagerTitleView.selectedColor = ResUtils.getColor(R.color.gray_3)

                // Titles follow the fragments order; any other index gets an empty title.
                val titleContent = when (index) {
                    0 -> {
                        ResUtils.getString(R.string.biz_newlive_total_live)
                    }
                    1 -> {
                        ResUtils.getString(R.string.biz_newlive_live_room)
                    }
                    else -> {
                        ""
                    }
                }

                colorTransitionPagerTitleView.text = titleContent
                // Only moves the pager; the page callback below then updates the indicator.
                colorTransitionPagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.viewPagerWithFragment).apply {
                        currentItem = index
                    }
                }

                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 20 dp rather than the
                // title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(20f).toFloat()
                indicator.setColors(ResUtils.getColor(R.color.red_remind))
                return indicator
            }

            /**
             * Must equal the number of fragments, 2.
             */
            override fun getCount(): Int {
                return 2
            }
        }
    }

    override fun layoutId() = R.layout.biz_newlive_entrance_activity

    override fun initView() {
        super.initView()

        setActTitle(R.string.biz_newlive_entrance_title)
        setLeftViewShowAndListener()

        setRightViewShowAndListener(R.mipmap.biz_newlive_search, object : View.OnClickListener {
            override fun onClick(v: View?) {
                mContext.startActivity(Intent(mContext, NewLiveSearchActivity::class.java).apply {
                    // True only when page 0, all lives, is shown.
                    putExtra(
                        "key_live_search_is_live",
                        findViewById<ViewPager2>(R.id.viewPagerWithFragment).currentItem == 0
                    )

                    // status of the fragment on the current page, empty if it has none
                    val status = fragments[0].let {
                        if (findViewById<ViewPager2>(R.id.viewPagerWithFragment).currentItem == 0) {
                            (it as StatusObtain).getStatus()
                        } else {
                            ""
                        }
                    }

                    // Page 1 takes fragment 1's status; otherwise the page-0 value above is kept.
                    // The cast throws if the fragment on the current page does not implement
                    // StatusObtain.
                    putExtra(
                        "key_live_search_live_status",
                        fragments[1].let {
                            if (findViewById<ViewPager2>(R.id.viewPagerWithFragment).currentItem == 1) {
                                (it as StatusObtain).getStatus()
                            } else {
                                status
                            }
                        }
                    )


                })

            }

        })


        findViewById<MagicIndicator>(R.id.magicIndicator).also {
            val navigator = CommonNavigator(mContext)
            navigator.adapter = navigatorAdapter
            it.setNavigator(navigator)
        }

        findViewById<ViewPager2>(R.id.viewPagerWithFragment).apply {

            adapter = this@LiveEntranceActivity.adapter

            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With two pages, a limit of 1 keeps the page not in view created as well.
            offscreenPageLimit = 1

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The indicator moves only through these forwarded calls, which slide its line
                    // during a swipe.
                    this@LiveEntranceActivity.findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@LiveEntranceActivity.findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    this@LiveEntranceActivity.findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrollStateChanged(state)
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        // Example: coming back from search with page 0 shown calls onRefresh; with page 1 shown
        // nothing reloads.
        if (findViewById<ViewPager2>(R.id.viewPagerWithFragment).currentItem == 0) {
            if (!first) {
                refreshCallback?.onRefresh()
            }
        }
        // Cleared after the check, so only the resume that follows creation is skipped.
        if (first) {
            first = false
        }
    }


}
