/*
 * Lists course references and opens the chosen one in a web page, unless the lock icon is showing.
 * The references reach the fragment through its arguments bundle, and `data` reads them back
 * lazily. The adapter works over its own `listData`, which stays empty until the first onVisible
 * copies `data` into it. setUnlockStatus and the click handler share one piece of state, the lock
 * icon's visibility, and setUnlockStatus needs the layout's views to exist.
 */
package com.galmetra.android.defaults.els.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.app.mapper.CourseReferenceListItem
import com.galmetra.android.defaults.els.adapter.ElsDetailDataFragmentAdapter
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils

import kotlinx.android.synthetic.main.activity_els_data_fragment.*

class ElsDetailDataFragment() : BaseFragment() {

    // The references go in the arguments, so a fragment that the system restores lists them too.
    constructor(data : MutableList<CourseReferenceListItem>) : this() {
        // The list is wrapped in an ArrayList because the bundle needs a Serializable value.
        arguments = Bundle().apply { putSerializable("data", ArrayList(data)) }
    }

    // requireArguments throws if no arguments were set, as when only the no-arg constructor ran.
    @Suppress("UNCHECKED_CAST")
    val data by lazy { requireArguments().getSerializable("data") as MutableList<CourseReferenceListItem> }

    private var firstTimeVisible = true
    private val listData by lazy { arrayListOf<CourseReferenceListItem>() }
    private val elsDetailDataFragmentAdapter by lazy { ElsDetailDataFragmentAdapter(listData) }

    var onEslDetailDataClicked: (() -> Unit)? = null

    override fun initView() {
        // The count comes from data, so it is right even before listData is filled.
        tvElsDetailDataFragmentTextView.text = ResUtils.getString(R.string.els_course_detail_data_fragment_title_size, data.size)

        rvElsDetailDataFragment.layoutManager = LinearLayoutManager(mContext)
        rvElsDetailDataFragment.adapter = elsDetailDataFragmentAdapter

        elsDetailDataFragmentAdapter.setOnItemClickListener { adapter, _, position ->
            val obj = listData[position]

            // While the lock icon is visible a click does nothing; the callback fires only after
            // the page has been opened.
            if (ivElsDetailDataFragmentIconLock.visibility == View.GONE){
                mContext.intent2TbcWeb(obj.refName, WebUrlUtils.getElsDetailDataUrl(obj.courseId,obj.refId))
                onEslDetailDataClicked?.invoke()
            }
        }
    }

    fun setUnlockStatus(isLock :Boolean){
        ivElsDetailDataFragmentIconLock.visibility = if (isLock) View.VISIBLE else View.GONE
    }

    override fun layoutId() = R.layout.activity_els_data_fragment

    override fun onVisible() {
        // The references are copied only on the first visibility; later returns keep the list as
        // it is.
        if (firstTimeVisible) {
            listData.clear()
            listData.addAll(data)
            elsDetailDataFragmentAdapter.notifyDataSetChanged()

            firstTimeVisible = false
        }
    }
}
