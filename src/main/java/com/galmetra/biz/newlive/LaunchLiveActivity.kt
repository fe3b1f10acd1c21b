/*
 * Shows two ways to launch a live, quick launch and common create, as ViewPager2 pages, with two
 * choose-type views above acting as a radio group. A click on a type view and a swipe both end in
 * setRadioGroupViewsSelcted, so one type is marked selected and it matches the page. In both
 * lists, index 0 is the quick flow and index 1 the common one.
 */
package com.galmetra.biz.newlive

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.galmetra.biz.newlive.adapters.NewliveFragmentStateAdapter
import com.galmetra.biz.newlive.view.LaunchLiveChooseTypeView
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.base.BaseViewModelActivity
import com.galmetra.lib.base.utils.ResUtils

//发起直播
class LaunchLiveActivity : BaseViewModelActivity() {

    /**
     * Page shown when the screen opens; it is applied at the end of initView.
     */
    private var initalPageIndex: Int = 0

    private val fragments by lazy {
        arrayListOf<BaseFragment>(
            FastLaunchLiveFragment(),
            CommonCreateLiveFragment()
        )
    }

    private val fragmentAdapter by lazy {
        NewliveFragmentStateAdapter(mContext, fragments)
    }

    /**
     * Order must match fragments. The views are looked up by id on first use, so this list is read
     * only after the layout is set.
     */
    private val radioGroupViews by lazy {
        arrayListOf<View>(
            findViewById<LaunchLiveChooseTypeView>(R.id.clFastLaunchLive),
            findViewById<LaunchLiveChooseTypeView>(R.id.clCommonCreateLive)
        )
    }

    override fun layoutId() = R.layout.biz_newlive_launch_live


    override fun initView() {
        super.initView()

        setLeftViewShowAndListener()
        setActTitle(ResUtils.getString(R.string.biz_newlive_create_live))

        findViewById<ViewPager2>(R.id.viewPagerWithFragment).apply {
            adapter = fragmentAdapter
            // A swipe changes the page without a click, so the selected type follows the page.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setRadioGroupViewsSelcted(position)
                }
            })
        }

        findViewById<LaunchLiveChooseTypeView>(R.id.clFastLaunchLive).setOnClickListener(selectFragmetListener)
        findViewById<LaunchLiveChooseTypeView>(R.id.clCommonCreateLive).setOnClickListener(selectFragmetListener)

        setFragmentIndex(initalPageIndex)


    }


    /**
     * Marks the type directly as well as moving the pager, since setting currentItem to the page
     * already shown (0 at start) reports no page change.
     */
    private fun setFragmentIndex(position: Int) {
        findViewById<ViewPager2>(R.id.viewPagerWithFragment).apply {
            currentItem = position
        }

        setRadioGroupViewsSelcted(position)
    }

    private fun setRadioGroupViewsSelcted(position: Int) {
        radioGroupViews.forEachIndexed { index, view ->
            run {
                // Example: position 1 clears the quick view and selects the common view.
                view.isSelected = index == position
            }
        }
    }


    private val selectFragmetListener by lazy {
        SelectFragmentListener()
    }

    inner class SelectFragmentListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // v is asserted non-null; any view other than the quick type opens page 1.
            if (v!!.id == R.id.clFastLaunchLive) {
                setFragmentIndex(0)
            } else {
                setFragmentIndex(1)
            }
        }
    }


}
