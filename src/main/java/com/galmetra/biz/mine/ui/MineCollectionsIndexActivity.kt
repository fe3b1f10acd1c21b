/*
 * Shows the user's collected items on five pages that can be switched by tapping a one-row grid of
 * tab titles or by swiping a ViewPager. initData fills tabList and fgList in parallel, so tab i
 * always names page i. initView reads those lists, so they must be filled before it runs. Tab taps
 * move the pager, and page changes move the tab highlight back. A manage toggle flips one flag and
 * pushes the matching edit mode to all five fragments.
 */
package com.galmetra.biz.mine.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.TabBean
import com.galmetra.biz.mine.ui.adapter.MineCollectionsIndexTabsAdapter
import com.galmetra.biz.mine.ui.adapter.MineCollectionsIndexViewpagerAdapter
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_mine_collections_index_activity.*

class MineCollectionsIndexActivity : BaseActivity() {

    private val tabList by lazy { arrayListOf<TabBean>() }
    private val tabAdapter by lazy { MineCollectionsIndexTabsAdapter(tabList) }
    private val fgList by lazy { arrayListOf<Fragment>() }
    // The fragments are kept as fields so that setManageMode reaches the same instances that
    // initData puts into fgList.
    private val mineCollectedCourseFragment by lazy { MineCollectedCourseFragment() }
    private val mineCollectedKmFragment by lazy { MineCollectedKmFragment() }
    private val mineCollectedQaFragment by lazy { MineCollectedQaFragment() }
    private val mineCollectedSvFragment by lazy { MineCollectedSvFragment() }
    private val mineCollectedTopicFragment by lazy { MineCollectedTopicFragment() }
    // Defaults to 0 when the extra is absent. Its values follow initData's order: 0 course, 1 km,
    // 2 qa, 3 topic, 4 sv.
    private val startIndex: Int by lazy { intent.getIntExtra(KEY_START_INDEX, 0) }

    override fun layoutId(): Int = R.layout.biz_mine_collections_index_activity

    // Starts false and changes only when the manage button is clicked.
    private var mInManageMode = false

    companion object {
        const val KEY_START_INDEX = "start_index"
    }

    // Topic is added before sv, so topic is page 3 and sv is page 4, whatever order the fields are
    // declared in.
    override fun initData() {
        tabList.add(TabBean(ResUtils.getString(R.string.biz_mine_collocation_course_tab_title)))
        fgList.add(mineCollectedCourseFragment)
        tabList.add(TabBean(ResUtils.getString(R.string.biz_mine_collocation_km_tab_title)))
        fgList.add(mineCollectedKmFragment)
        tabList.add(TabBean(ResUtils.getString(R.string.biz_mine_collocation_qa_tab_title)))
        fgList.add(mineCollectedQaFragment)
        tabList.add(TabBean(ResUtils.getString(R.string.biz_mine_colletion_topic_tab_title)))
        fgList.add(mineCollectedTopicFragment)
        tabList.add(TabBean(ResUtils.getString(R.string.biz_mine_collocation_sv_tab_title)))
        fgList.add(mineCollectedSvFragment)
    }

    override fun initView() {
        ivMineCollectionBack.setOnClickListener {
            finish()
        }

        rvMineCollectionTabList.isFocusable = false
        // The span count equals the tab count, so all five titles share a single row.
        rvMineCollectionTabList.layoutManager = GridLayoutManager(mContext, tabList.size)
        rvMineCollectionTabList.adapter = tabAdapter.apply {
            // The clicked position doubles as the page index because both lists are built in step.
            // Changing currentItem fires onPageSelected, which moves the highlight.
            setOnItemClickListener { _, _, i ->
                vpMineCollectionResults.currentItem = i
            }
        }
        // The tab highlight and the pager both start at startIndex.
        tabAdapter.setSelected(startIndex)
        // The adapter is set before currentItem, so the start page exists to be selected.
        vpMineCollectionResults.adapter = MineCollectionsIndexViewpagerAdapter(supportFragmentManager, fgList)
        vpMineCollectionResults.currentItem = startIndex
        // The listener is added after the start page is set, so it never sees that first
        // selection. This is why setSelected is called directly above.
        vpMineCollectionResults.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tabAdapter.setSelected(position)
            }
        })
        // With a limit of 3, a page four away (4 from 0, 0 from 4) is not attached; its fragment
        // still takes setEditMode and applies the mode when its view is made.
        vpMineCollectionResults.offscreenPageLimit = 3

        tvMineCollectionManage.setOnClickListener {
            // For example, the first tap turns edit mode on, and the second tap turns it off.
            mInManageMode = !mInManageMode
            setManageMode(mInManageMode)
        }
    }

    // Both branches touch the same five fragments, so all of them stay in one mode. While editing,
    // the button reads cancel.
    private fun setManageMode(isManageMode: Boolean) {
        if (isManageMode) {
            tvMineCollectionManage.text = ResUtils.getString(R.string.cancel)
            mineCollectedCourseFragment.setEditMode(true)
            mineCollectedKmFragment.setEditMode(true)
            mineCollectedQaFragment.setEditMode(true)
            mineCollectedTopicFragment.setEditMode(true)
            mineCollectedSvFragment.setEditMode(true)
        } else {
            tvMineCollectionManage.text = ResUtils.getString(R.string.biz_mine_app_manage)
            mineCollectedCourseFragment.setEditMode(false)
            mineCollectedKmFragment.setEditMode(false)
            mineCollectedQaFragment.setEditMode(false)
            mineCollectedTopicFragment.setEditMode(false)
            mineCollectedSvFragment.setEditMode(false)
        }
    }

}
