/*
 * Shows a studio's poster above two swipeable tabs, a summary and a live list, with the studio id,
 * name and poster URL taken from intent extras. A MagicIndicator tab strip and a ViewPager2 are
 * kept in step in both directions. Tapping a title sets the pager's current item, and the pager's
 * page-change callback forwards every scroll and selection back to the indicator. Both the tab
 * titles and the fragment list depend on the fixed order summary first, live list second.
 */
package com.galmetra.biz.newlive

import android.content.Context
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.newlive.adapters.NewliveFragmentStateAdapter
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LiveRoomDetailActivity : BaseActivity() {

    /**
     * Tab order is fixed: index 0 is the summary fragment, which receives both studio id and name,
     * and index 1 is the live list, which receives only the id. The navigator's count of 2 and its
     * titles must stay aligned with this list. Building the list resolves the lazy studioId and
     * title from the intent.
     */
    private val fragments: ArrayList<BaseFragment> by lazy {
        arrayListOf<BaseFragment>(
            LiveRoomDetailSummaryFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "key_newlive_studio_id",
                        studioId
                    )
                    putString(
                        "key_newlive_studio_name",
                        title
                    )
                }
            },
            LiveRoomDetailLiveListFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "key_newlive_studio_id",
                        studioId
                    )
                }
            }
        )
    }

    private val title by lazy {
        intent.getStringExtra("key_newlive_studio_name")
    }

    private val adapter by lazy {
        NewliveFragmentStateAdapter(this, fragments)
    }

    private val studioId by lazy {
        intent.getStringExtra("key_newlive_studio_id")
    }

    private val navigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int = 2

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    this.textSize = 16F
                    val padding = SizeUtils.dp2px(12F)
                    // Horizontal padding is 12dp converted to pixels, while the vertical 10 is
                    // passed as raw pixels.
                    setPadding(padding, 10, padding, 10)
                    normalColor = ResUtils.getColor(R.color.gray_6)
                    selectedColor = ResUtils.getColor(R.color.gray_3)
                    text = when (index) {
                        0 -> ResUtils.getString(R.string.biz_newlive_detail)
                        1 -> ResUtils.getString(R.string.biz_newlive_live)
                        else -> ""
                    }
                    setOnClickListener {
                        // The click moves only the pager; the page-change callback registered in
                        // initView then updates the indicator.
                        this@LiveRoomDetailActivity.findViewById<ViewPager2>(R.id.viewpager_view).currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the underline at lineWidth, 20dp in pixels, rather than
                    // at the width of the title.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = SizeUtils.dp2px(20F).toFloat()
                    setColors(ResUtils.getColor(R.color.red_remind))
                }
            }

        }
    }

    override fun layoutId(): Int = R.layout.biz_newlive_liveroom_detail_activity

    override fun initView() {
        setActTitle(title)
        setLeftViewShowAndListener()

        findViewById<MagicIndicator>(R.id.magicIndicator).apply {
            val commonNavigator = CommonNavigator(mContext)
            commonNavigator.adapter = navigatorAdapter
            navigator = commonNavigator
        }

        findViewById<ViewPager2>(R.id.viewpager_view).apply {
            // The qualified reference picks the activity's lazy adapter rather than the pager's
            // own adapter property.
            adapter = this@LiveRoomDetailActivity.adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With only two pages, a limit of 1 keeps the other tab's fragment alive whichever tab
            // is shown.
            offscreenPageLimit = 1
            // Forwarding scroll, selection and state changes lets the indicator's highlight and
            // underline follow swipes as well as taps.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    this@LiveRoomDetailActivity.findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@LiveRoomDetailActivity.findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    this@LiveRoomDetailActivity.findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrollStateChanged(state)
                }
            })
        }

        // The poster URL is read directly from its intent extra and passed along with the default
        // cover as the placeholder.
        ImageLoaderUtils.loadImage(
            findViewById(R.id.ivPoster),
            url = intent.getStringExtra("key_newlive_studio_poster_url"),
            placeholder = R.drawable.biz_newlive_live_default_cover
        )
    }

}
