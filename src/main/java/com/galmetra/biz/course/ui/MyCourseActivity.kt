/*
 * A screen with three course pages in a swipeable pager, a title indicator above it and a search
 * box. The indicator is driven from both sides: tapping a title moves the pager, and the pager's
 * scroll and selection callbacks are forwarded so the indicator line follows swipes. A search
 * action goes to whichever page is current, and the starting page comes from the SELECT_TYPE
 * intent extra.
 */
package com.galmetra.biz.course.ui

import android.content.Context
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.viewpager2.widget.ViewPager2
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.MyCourseContract
import com.galmetra.biz.course.mvp.presenter.MyCoursePresenter
import com.galmetra.biz.course.ui.adapter.MyCourseFragmentStateAdapter
import com.galmetra.biz.course.ui.fragment.CourseArrangeListFragment
import com.galmetra.biz.course.ui.fragment.CourseMapIndexFragment
import com.galmetra.biz.course.ui.fragment.CourseSelfChooseListFragment
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_course_my_course_activity.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 我的课程：课程安排(0) / 学习地图(1) / 自选课程(2)，SELECT_TYPE 选中页签
 */
class MyCourseActivity : BaseMvpActivity<MyCoursePresenter>(), MyCourseContract.View {

    /**
     * The same list goes to the pager adapter and is indexed by the pager's current item when
     * searching, so its order must match the titles.
     */
    private val fragments by lazy {
        arrayListOf<BaseFragment>(CourseArrangeListFragment(), CourseMapIndexFragment(), CourseSelfChooseListFragment())
    }

    private val titles by lazy {
        listOf(R.string.biz_course_my_arrange, R.string.biz_course_my_map, R.string.biz_course_my_self_choose).map { ResUtils.getString(it) }
    }

    override fun layoutId(): Int = R.layout.biz_course_my_course_activity

    override fun createPresenter(): MyCoursePresenter = MyCoursePresenter()

    override fun initView() {
        ivMyCourseBack.setOnClickListener { finish() }
        // The cast below is unchecked, so every page fragment must implement
        // UpdateRecyclerViewList or a search throws ClassCastException.
        etMyCourseSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (fragments[vpMyCourse.currentItem] as UpdateRecyclerViewList)
                    .updateRecyclerViewListAndVisibleOfRadioGroup(v.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            false
        }
        indicatorMyCourse.navigator = CommonNavigator(mContext).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = titles[index]
                        normalColor = ResUtils.getColor(R.color.gray_6)
                        selectedColor = ResUtils.getColor(R.color.gray_3)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.mc_dp_14))
                        // Tapping a title only moves the pager; the indicator then updates through
                        // the page callbacks registered below.
                        setOnClickListener { vpMyCourse.currentItem = index }
                    }

                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at lineWidth instead of stretching it to the
                        // title width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = ResUtils.getDimension(R.dimen.mc_dp_24)
                        lineHeight = ResUtils.getDimension(R.dimen.mc_dp_3)
                        setColors(ResUtils.getColor(R.color.biz_course_index_indicator_end_color))
                    }
            }
        }
        vpMyCourse.adapter = MyCourseFragmentStateAdapter(this, fragments)
        // Each pager event is passed on unchanged, so the indicator's line and title colors follow
        // both swipes and taps.
        vpMyCourse.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicatorMyCourse.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicatorMyCourse.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicatorMyCourse.onPageScrollStateChanged(state)
            }
        })
        // This runs after the adapter and callback are set, so the page exists and the indicator
        // is told about it; false jumps without animation, and a missing extra opens the first
        // page.
        vpMyCourse.setCurrentItem(intent.getIntExtra("SELECT_TYPE", 0), false)
    }
}
