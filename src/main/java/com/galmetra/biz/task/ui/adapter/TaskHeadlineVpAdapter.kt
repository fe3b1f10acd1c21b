/*
 * Gives ViewPager2 one TaskHeadlineListFragment per channel, passing the channelId and any cached
 * news list for that channel as arguments. Every fragment gets the same callback, which stores its
 * loaded list in cacheMap under the channelId. A fragment recreated later for that channel then
 * starts from the stored list. Item ids are channel hash codes, fixed in ids when the adapter is
 * built.
 */
package com.galmetra.biz.task.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.ui.fragment.TaskHeadlineListFragment

class TaskHeadlineVpAdapter(
    private val mData: ArrayList<HeadlineChannel>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    // Item ids are the channels' hash codes
    private val ids: List<Long> = mData.map { it.hashCode().toLong() }

    /**
     * Entries are keyed by channelId, and a later update for the same channel replaces the earlier
     * list.
     */
    internal val cacheMap by lazy {
        hashMapOf<String, ArrayList<HeadlineNewsBean>>()
    }

    /**
     * A single callback instance, created on first use, is shared by every fragment the adapter
     * creates.
     */
    private val mCallback by lazy {
        object : CacheCallback {
            override fun updateData(channelId: String, data: ArrayList<HeadlineNewsBean>) {
                cacheMap[channelId] = data
            }
        }
    }

    override fun getItemCount(): Int = mData.size

    override fun createFragment(position: Int): Fragment {
        val fragment = TaskHeadlineListFragment()
        val bundle = Bundle()
        bundle.putString("channelId", mData[position].channelId)
        // Before a channel has reported any data, the lookup yields null, so the "data" argument
        // is null.
        bundle.putParcelableArrayList("data", cacheMap[mData[position].channelId])
        fragment.arguments = bundle
        fragment.setCacheCallback(mCallback)
        return fragment
    }

    /**
     * getItemId and containsItem must agree for FragmentStateAdapter to keep existing fragments,
     * and both derive the id from hashCode. Two channels with equal hash codes would therefore
     * share an id.
     */
    override fun getItemId(position: Int): Long = mData[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)

    interface CacheCallback {
        fun updateData(channelId: String, data: ArrayList<HeadlineNewsBean>)
    }
}
