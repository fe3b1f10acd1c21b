/*
 * Runs the course home screen: a banner carousel above a ViewPager2 of primary course categories,
 * with a MagicIndicator tab strip that follows the pager. startLoad asks the presenter for banners
 * and categories, and the results come back through getCourseBannerResult and
 * getPrimarySortResult. primarySortData is the one list that both the pager adapter and the tab
 * adapter read, so it is changed in place and both adapters are then notified. Search, all-courses
 * and banner taps go through CC component calls. The sort button opens CourseIndexSortActivity for
 * a result, and onActivityResult sends the returned list back into getPrimarySortResult.
 */
package com.galmetra.biz.course.ui

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.billy.cc.core.component.CC
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.CourseIndexContract
import com.galmetra.biz.course.mvp.model.bean.CourseBannerBean
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.mvp.presenter.CourseIndexPresenter
import com.galmetra.biz.course.ui.adapter.CourseIndexVpAdapter
import com.galmetra.android.mc.comp.edit.EditTextWithClear
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.ResUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import kotlinx.android.synthetic.main.biz_course_index_activity.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CourseIndexActivity : BaseMvpActivity<CourseIndexPresenter>(), CourseIndexContract.View {
    companion object {
        /**
         * Used when starting the sort screen, and checked again in onActivityResult to pick out
         * its result.
         */
        const val REQUEST_CODE_COURSE_SORT: Int = 30
    }

    /**
     * Shared by vpAdapter and NavigatorAdapter by reference. Replace its contents with clear and
     * addAll, never reassign it, or the adapters would keep the old list.
     */
    internal val primarySortData by lazy { ArrayList<CourseIndicatorBean>() }

    private val vpAdapter: CourseIndexVpAdapter by lazy {
        CourseIndexVpAdapter(primarySortData, this)
    }

    private val navigatorAdapter: NavigatorAdapter by lazy {
        NavigatorAdapter()
    }

    /**
     * Category id from the launching intent, read once. Every call to getPrimarySortResult
     * compares it with categoryId to choose the opening tab.
     */
    private val selectType: String? by lazy {
        intent.getStringExtra("SELECT_TYPE")
    }

    override fun layoutId(): Int {
        return R.layout.biz_course_index_activity
    }

    override fun createPresenter(): CourseIndexPresenter {
        return CourseIndexPresenter()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.return_btn).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.llCourseIndexSearch).setOnClickListener {
            CC.obtainBuilder("biz_course_provider")
                .setActionName("course_intent_search_provide")
                .setContext(mContext)
                .build().call()
        }
        findViewById<EditTextWithClear>(R.id.etCourseIndexSearch).setOnClickListener {
            CC.obtainBuilder("biz_course_provider")
                .setActionName("course_intent_search_provide")
                .setContext(mContext)
                .build().call()
        }
        findViewById<TextView>(R.id.tvCourseIndexAllCourse).setOnClickListener {
            CC.obtainBuilder("biz_course_provider")
                .setActionName("course_intent_classify_provide")
                .setContext(mContext)
                .build().call()
        }
        findViewById<TextView>(R.id.tvCourseIndexMyCourse).setOnClickListener {
            startActivity(Intent(this, MyCourseActivity::class.java))
        }
        findViewById<ImageView>(R.id.ivCourseIndexEnterSort).setOnClickListener {
            // The list must be non-empty, because the next line indexes it by the pager's current
            // page.
            if (!FastClickUtil.isFastClick() && primarySortData.isNotEmpty()) {
                val intent = Intent(mContext, CourseIndexSortActivity::class.java)
                // Sends the category of the visible page so the sort screen knows which one is
                // current.
                intent.putExtra("selectedId", primarySortData[vpCourseIndex.currentItem].categoryId)
                startActivityForResult(intent, REQUEST_CODE_COURSE_SORT)
            }
        }

        indicatorCourseIndex.navigator = CommonNavigator(mContext).apply {
            adapter = navigatorAdapter
        }
        vpCourseIndex.adapter = vpAdapter
        // The indicator is not bound to the pager here, so each ViewPager2 callback is passed on
        // by hand to keep the line and titles in step with swiping.
        vpCourseIndex.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicatorCourseIndex.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicatorCourseIndex.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                indicatorCourseIndex.onPageSelected(position)
            }

        })
    }

    override fun startLoad() {
        // Two separate requests; each result arrives through its own callback.
        mPresenter.getCourseBanner()
        mPresenter.getPrimarySort()
    }

    override fun getPrimarySortResult(list: ArrayList<CourseIndicatorBean>) {
        // An empty result keeps whatever tabs are already shown instead of clearing them.
        if (list.size <= 0) return
        primarySortData.clear()
        primarySortData.addAll(list)
        navigatorAdapter.notifyDataSetChanged()
        vpAdapter.notifyDataSetChanged()
        // With selectType "12" and categoryIds ["5","12","9"], the pager jumps to index 1 without
        // animation.
        if (selectType != null) {
            primarySortData.forEachIndexed { index, bean ->
                if (selectType == bean.categoryId) {
                    vpCourseIndex.setCurrentItem(index, false)
                    // This return is non-local from the inline forEachIndexed, so it leaves
                    // getPrimarySortResult at the first match.
                    return
                }
            }
        }

    }

    override fun getCourseBannerResult(banner: ArrayList<CourseBannerBean.BannerBean>) {
        // An empty list hides the banner, but the adapter below is still set.
        bannerCourseIndex.visibility = if (banner.isEmpty()) View.GONE else View.VISIBLE
        (bannerCourseIndex as Banner<CourseBannerBean.BannerBean, BannerImageAdapter<CourseBannerBean.BannerBean>>).setAdapter(object : BannerImageAdapter<CourseBannerBean.BannerBean>(banner) {
            // Each page loads that item's originalImg into the holder's ImageView.
            override fun onBindView(holder: BannerImageHolder, data: CourseBannerBean.BannerBean, position: Int, size: Int) {
                ImageLoaderUtils.loadImage(imageView = holder.imageView, url = data.originalImg)
            }
        })
        // Ties the banner to this activity's lifecycle.
        bannerCourseIndex.addBannerLifecycleObserver(this)
        bannerCourseIndex.setIndicator(CircleIndicator(mContext))
        // position indexes the captured banner list, and that item's id is passed as
        // course_param_id.
        bannerCourseIndex.setOnBannerListener { data, position ->
            CC.obtainBuilder("biz_course_provider")
                .setActionName("course_intent_els_detail")
                .setContext(mContext)
                .setParams(mapOf("course_param_id" to banner[position].id))
                .build().call()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COURSE_SORT) {
            when (resultCode) {
                // RESULT_CODE_NORMAL_BACK replaces the categories only; RESULT_CODE_SELECT_BACK also
                // moves to the returned position. Any other code, or a missing list, leaves the
                // tabs as they are.
                CourseIndexSortActivity.RESULT_CODE_NORMAL_BACK -> (data?.getSerializableExtra("selectedList") as ArrayList<CourseIndicatorBean>?)?.let {
                    getPrimarySortResult(it)
                }
                CourseIndexSortActivity.RESULT_CODE_SELECT_BACK -> {
                    (data?.getSerializableExtra("selectedList") as ArrayList<CourseIndicatorBean>?)?.let {
                        getPrimarySortResult(it)
                    }
                    // getIntExtra falls back to 0 when the key is missing, which selects the first
                    // tab. This runs after the list is replaced, so it overrides any jump made for
                    // selectType.
                    data?.getIntExtra("position", 0)?.let {
                        vpCourseIndex.setCurrentItem(it, false)
                    }
                }
            }
        }
    }

    /**
     * Inner class, so it reads primarySortData and vpCourseIndex from the activity when the
     * navigator asks for views.
     */
    private inner class NavigatorAdapter : CommonNavigatorAdapter() {

        /**
         * These lazy resource values are resolved once, on the first title or indicator built, and
         * are then reused for every tab.
         */
        private val viewTextColor by lazy { ResUtils.getColor(R.color.gray_3) }

        private val viewTextSize by lazy { ResUtils.getDimension(R.dimen.mc_dp_14) }

        private val viewLineWidth by lazy { ResUtils.getDimension(R.dimen.mc_dp_24) }

        private val viewLineHeight by lazy { ResUtils.getDimension(R.dimen.mc_dp_3) }

        private val viewLineYOffset by lazy { ResUtils.getDimension(R.dimen.mc_dp_6) }

        private val viewLineStartColor by lazy { ResUtils.getColor(R.color.biz_course_index_indicator_start_color) }

        private val viewLineEndColor by lazy { ResUtils.getColor(R.color.biz_course_index_indicator_end_color) }

        override fun getIndicator(context: Context): IPagerIndicator {
            return createLinePagerIndicator(context)
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return createSimplePagerTitle(context, index)
        }

        // One extra trailing title with blank text
        override fun getCount(): Int {
            // With three categories there are four titles, and index 3 is the blank one.
            return primarySortData.size + 1
        }

        private fun createSimplePagerTitle(context: Context?, index: Int): SimplePagerTitleView =
                SimplePagerTitleView(context).apply {
                    // Limits the title to about five characters' width.
                    maxEms = 5
                    normalColor = viewTextColor
                    // Normal and selected colours are the same, so only the line indicator shows
                    // the selected tab.
                    selectedColor = viewTextColor
                    // Applied in pixel units, taking the value from getDimension as it is.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, viewTextSize)
                    setOnClickListener {
                        // Each title keeps its own index, so tapping it jumps the pager there
                        // without animation.
                        vpCourseIndex.setCurrentItem(index, false)
                    }
                    // The trailing title shows two ideographic spaces. This gives it width without
                    // visible text.
                    this.text = if (index == primarySortData.size) "\u3000\u3000" else primarySortData[index].categoryName
                }

        private fun createLinePagerIndicator(context: Context?): LinePagerIndicator =
                LinePagerIndicator(context).apply {
                    this.lineWidth = viewLineWidth
                    this.lineHeight = viewLineHeight
                    this.yOffset = viewLineYOffset
                    setColors(viewLineStartColor, viewLineEndColor)
                    // A radius far larger than the line height gives the line fully rounded ends.
                    this.roundRadius = 100f
                    // MODE_EXACTLY draws the line at lineWidth instead of stretching it to the
                    // title's width.
                    this.mode = LinePagerIndicator.MODE_EXACTLY
                }
    }
}
