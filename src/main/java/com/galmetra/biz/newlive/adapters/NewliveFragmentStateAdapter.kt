/*
 * Feeds a ViewPager2 from a prepared list of fragments, returning the instance stored at each
 * position.
 */
package com.galmetra.biz.newlive.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.galmetra.lib.base.base.BaseFragment

import java.util.ArrayList

/**
 * The context is cast to FragmentActivity, so any other kind of context fails at construction.
 */
class NewliveFragmentStateAdapter(
    context: Context,
    private val listFragment: ArrayList<BaseFragment>
) : FragmentStateAdapter(context as FragmentActivity) {

    override fun getItemCount(): Int = listFragment.size

    override fun createFragment(position: Int): Fragment {
        return listFragment[position] as Fragment
    }
}
