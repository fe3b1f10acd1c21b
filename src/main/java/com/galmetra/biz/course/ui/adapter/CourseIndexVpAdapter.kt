/*
 * Feeds a ViewPager2 one CourseIndexListFragment per category, passing categoryId and categoryName
 * as fragment arguments.
 */
package com.galmetra.biz.course.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.ui.fragment.CourseIndexListFragment

class CourseIndexVpAdapter @JvmOverloads constructor(private val mData: ArrayList<CourseIndicatorBean>,
                                                     fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This snapshot of item ids is taken once at construction, and containsItem checks against it,
     * so it reflects mData as it was then.
     */
    private val ids = mData.map { it.hashCode().toLong() }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun createFragment(position: Int): Fragment {
        return CourseIndexListFragment().apply {
            arguments = Bundle().apply {
                putString("categoryId", mData[position].categoryId)
                putString("categoryName", mData[position].categoryName)
            }
        }
    }


    /**
     * The id is the bean's hashCode, matching the values stored in ids, which FragmentStateAdapter
     * uses to decide which fragments to keep.
     */
    override fun getItemId(position: Int): Long {
        return mData[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return ids.contains(itemId)
    }
}
