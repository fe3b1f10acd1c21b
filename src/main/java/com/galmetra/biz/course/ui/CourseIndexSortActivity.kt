/*
 * Shows course categories in a four-column grid where they can be dragged, then returns the
 * categories of type TYPE_MY to the caller. The presenter loads the list and calls showList, which
 * fills the adapter and passes the indices of recommended items to the drag callback. Both exit
 * paths upload the adapter's current list through the presenter and put a "selectedList" extra in
 * the result. Tapping an item returns code 21 with a position, while other exits return code 20.
 */
package com.galmetra.biz.course.ui

import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.CourseIndexSortContract
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.biz.course.mvp.presenter.CourseIndexSortPresenter
import com.galmetra.biz.course.ui.adapter.CourseIndexSortRcAdapter
import com.galmetra.biz.course.view.ItemDragHelperCallback
import com.galmetra.lib.base.base.BaseMvpActivity

class CourseIndexSortActivity : BaseMvpActivity<CourseIndexSortPresenter>(), CourseIndexSortContract.View {

    companion object {
        const val RESULT_CODE_NORMAL_BACK = 20   // 正常退出
        const val RESULT_CODE_SELECT_BACK = 21   // 用户点击退出

    }

    /**
     * The two header rows are shown only until showList gives the adapter a new list.
     */
    private val data: MutableList<CourseSortBean> by lazy {
        mutableListOf<CourseSortBean>().apply {
            add(CourseSortBean(type = CourseSortBean.Constants.TYPE_MY_HEADER))
            add(CourseSortBean(type = CourseSortBean.Constants.TYPE_OTHER_HEADER))
        }
    }

    /**
     * A missing extra becomes an empty string.
     */
    private val selectedId: String by lazy {
        intent.getStringExtra("selectedId") ?: ""
    }

    private val touchHelperCallback by lazy { ItemDragHelperCallback() }

    /**
     * The first access attaches the ItemTouchHelper to the RecyclerView, so the view must already
     * exist; initView is the first place that touches it.
     */
    private val rcAdapter by lazy {
        val helper = ItemTouchHelper(touchHelperCallback)
        helper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rcCourseIndexSort))
        CourseIndexSortRcAdapter(data, selectedId, helper)
    }

    override fun layoutId(): Int = R.layout.biz_course_index_sort_activity

    override fun createPresenter(): CourseIndexSortPresenter = CourseIndexSortPresenter()

    override fun startLoad() {
        mPresenter.getList()
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rlCourseIndexSortClose).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.rcCourseIndexSort).apply {
            val manager = GridLayoutManager(this@CourseIndexSortActivity.mContext, 4)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Item view types 2 and 4 take a single column; all other rows span the full width
                override fun getSpanSize(position: Int): Int =
                        when (rcAdapter.getItemViewType(position)) {
                            // With four spans, four single-column items fill one row.
                            2, 4 -> 1
                            else -> 4
                        }
            }
            layoutManager = manager
            adapter = rcAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    mPresenter.uploadList(rcAdapter.data)
                    intent.putExtra("selectedList", (getSelectedList()))
                    // Sends the adapter position minus one, so a tap at position 3 is sent as 2.
                    intent.putExtra("position", position - 1)
                    setResult(RESULT_CODE_SELECT_BACK, intent)
                    // Calling super skips the overridden finish, so the upload is not repeated and
                    // code 21 is not replaced by 20.
                    super@CourseIndexSortActivity.finish()
                }
            }
        }
    }

    /**
     * For example, if the items at indices 1 and 3 are recommended, the callback receives [1, 3].
     */
    override fun showList(data: MutableList<CourseSortBean>) {
        rcAdapter.setNewInstance(data)
        val recommendIndex = mutableListOf<Int>()
        data.forEachIndexed { index, courseSortBean ->
            if (courseSortBean.recommend) {
                recommendIndex.add(index)
            }
        }
        touchHelperCallback.setRecommendIndex(recommendIndex)
    }

    /**
     * The close button reaches this override, and so does the back key through the default
     * Activity.finish call.
     */
    override fun finish() {
        mPresenter.uploadList(rcAdapter.data)
        setResult(RESULT_CODE_NORMAL_BACK, intent.putExtra("selectedList", getSelectedList()))
        super.finish()
    }

    /**
     * Keeps only TYPE_MY rows, in the adapter's current order, so the dragged order is carried
     * into the result.
     */
    private fun getSelectedList() = arrayListOf<CourseIndicatorBean>().apply {
        rcAdapter.data.forEach {
            if (it.type == CourseSortBean.Constants.TYPE_MY) {
                add(CourseIndicatorBean(categoryId = it.categoryId,
                        categoryName = it.categoryName))
            }
        }
    }
}
