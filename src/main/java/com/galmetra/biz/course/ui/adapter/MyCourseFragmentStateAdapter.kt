/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2, one page per list entry.
 */
package com.galmetra.biz.course.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galmetra.lib.base.base.BaseFragment
import java.util.ArrayList

/**
 * The context is cast to FragmentActivity, so any other Context throws ClassCastException.
 */
class MyCourseFragmentStateAdapter(context: Context, private val listFragment: ArrayList<BaseFragment>) :
    FragmentStateAdapter(context as FragmentActivity) {

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }
}
