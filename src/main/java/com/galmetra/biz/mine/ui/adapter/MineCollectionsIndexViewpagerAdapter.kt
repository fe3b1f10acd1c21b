/*
 * Pages through a fixed list of fragments in list order; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the others stop at
 * started.
 */
package com.galmetra.biz.mine.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 我的收藏-分类页面适配器
 */
class MineCollectionsIndexViewpagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
